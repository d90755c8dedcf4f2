/*
 * Runs a product search screen: the user types a query and presses the keyboard search action, or
 * speaks one, and `queryData` sends it to the `WebApi.search` endpoint. The response's product,
 * category, subcategory and vendor suggestions are flattened, in that order, into `arrayList1`.
 * That list feeds a two-column grid through `RecyclerViewAdapterSearch`. A tap reports a position
 * and a type string, which the click listener uses to pick the next activity and the id to pass
 * on. `onCreate` must run `init()` before `data()`, and `data()` before the listener is attached,
 * because each step creates objects the next one uses.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Adapters.RecyclerViewAdapterSearch;
import com.apps.nybizz.Adapters.SearchAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.Profiles.VideoPostFragment;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.SearchNewResponse;
import com.apps.nybizz.Response.SearchNewResponseAdapter;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;
import java.util.Locale;

public class SearchActivity extends AppCompatActivity {
    /**
     * Holds the query text; `queryData` reads it on the search key and after speech input fills it
     * in.
     */
    EditText edit_search;
    RecyclerView recycle_view, recycle_view_bought;
    ProgressDialog progressDialog;
    ImageView img_mic, img_back;
    /**
     * Data for the horizontal `SearchAdapter` list; `data()` fills it with five empty strings, so
     * that list shows five rows.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * The flattened search results. The click listener treats adapter positions as indices into
     * this list, so its order must match what the grid shows.
     */
    ArrayList<SearchNewResponseAdapter> arrayList1 = new ArrayList<>();
    private SearchAdapter adapters;
    /**
     * Tags the speech recognizer request so `onActivityResult` can tell its result apart from any
     * other.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private LottieAnimationView image;
    RecyclerViewAdapterSearch recyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_fragment);
        // `init()` creates `adapters`, which `data()` uses. `data()` creates
        // `recyclerViewAdapter`, which the next statement dereferences, so reordering these calls
        // gives a NullPointerException.
        init();
        data();
        recyclerViewAdapter.setOnItemClickListener(new OnItemClickListenerSeearch() {
            @Override
            public void onItemClick(int position, String type) {
                // These type strings must match exactly the ones `queryData` stores with
                // `setType`. A type that matches no branch does nothing on tap.
                if (type.equals("product_suggestions")) {
                    // Products pass their id through shared preferences under "id" rather than as
                    // an intent extra, so the next screen has to read it from there.
                    SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "id", arrayList1.get(position).getId() + "");
                    Intent intent = new Intent(SearchActivity.this, VideoPostFragment.class);
                    startActivity(intent);
                } else if (type.equals("category_suggestions")) {
                    // Categories and subcategories pass both the id, converted to a String, and
                    // the display name as extras.
                    startActivity(new Intent(SearchActivity.this, CatActivity.class).putExtra("cat_id", arrayList1.get(position).getId() + "").putExtra("name", arrayList1.get(position).getName()));
                } else if (type.equals("subcategory_suggestions")) {
                    Intent intent = new Intent(SearchActivity.this, CatVideoListingActivity.class);
                    intent.putExtra("subcat_id", arrayList1.get(position).getId() + "");
                    intent.putExtra("name", arrayList1.get(position).getName());
                    startActivity(intent);

                } else if (type.equals("vendor_suggestions")) {
                    // Vendors store the id in shared preferences under "v_id" and also send it as
                    // an extra. The extra carries the raw `getId()` value, while the preference
                    // holds its String form.
                    SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "v_id", arrayList1.get(position).getId() + "");
                    Intent intent = new Intent(SearchActivity.this, VendorProfileActivity.class);
                    intent.putExtra("v_id", arrayList1.get(position).getId());
                    startActivity(intent);


                }

            }
        });

        img_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });
    }

    /**
     * Looks up the views and sets up a non-cancelable "Loading" dialog that `queryData` shows
     * during each request. It also wires the back button to `finish()` and the keyboard action to
     * a search.
     */
    public void init() {
        image = findViewById(R.id.image);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");

        edit_search = findViewById(R.id.edit_search);
        recycle_view = findViewById(R.id.recycle_view);
        recycle_view_bought = findViewById(R.id.recycle_view_bought);
        img_mic = findViewById(R.id.img_mic);
        adapters = new SearchAdapter(getApplicationContext(), arrayList);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action starts a query. Returning true consumes it; any other
                // action returns false and gets its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    queryData(edit_search.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sets up the horizontal list with `adapters` and creates the grid adapter over `arrayList1`.
     * The grid adapter is not attached to `recycle_view_bought` until a search returns results.
     */
    private void data() {
        for (int i = 0; i < 5; i++) {

            arrayList.add("");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recycle_view.setLayoutManager(layoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        adapters.notifyDataSetChanged();
        recycle_view.setAdapter(adapters);

        recyclerViewAdapter = new RecyclerViewAdapterSearch(arrayList1, getApplicationContext());
    }

    /**
     * Hides the soft keyboard, shows the progress dialog and sends the query asynchronously.
     * Retrofit runs the callbacks on the main thread on Android, so they update views directly and
     * dismiss the dialog on both success and failure.
     */
    private void queryData(String query) {
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        // With nothing focused, a new `View` stands in so that `getWindowToken()` has an object to
        // call on.
        if (v == null) v = new View(getApplicationContext());
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

        progressDialog.show();
        WebApi apiInterface = ApiUtils.getClient().create(WebApi.class);
        retrofit2.Call<SearchNewResponse> call = apiInterface.search(query);


        call.enqueue(new retrofit2.Callback<SearchNewResponse>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<SearchNewResponse> call, @NonNull retrofit2.Response<SearchNewResponse> response) {
                progressDialog.dismiss();

                // If the body is missing or its status is not 1, nothing below runs. The dialog is
                // still dismissed, but `arrayList1` and the grid keep the previous query's
                // results.
                if (response.body() != null && response.body().getStatus() == 1) {
                    // Drop the results of the previous query
                    arrayList1.clear();
                    // Each suggestion group becomes `SearchNewResponseAdapter` rows tagged with
                    // its group's type. For example, 2 products and 1 vendor give positions 0 and
                    // 1 as "product_suggestions" and position 2 as "vendor_suggestions". A null or
                    // empty group adds nothing.
                    if (response.body().getProduct_suggestions().getData() != null && response.body().getProduct_suggestions().getData().size() != 0) {
                        for (int i = 0; i < response.body().getProduct_suggestions().getData().size(); i++) {

                            SearchNewResponseAdapter searchNewResponseAdapter = new SearchNewResponseAdapter();
                            searchNewResponseAdapter.setId(response.body().getProduct_suggestions().getData().get(i).getId());
                            searchNewResponseAdapter.setType("product_suggestions");
                            searchNewResponseAdapter.setName(response.body().getProduct_suggestions().getData().get(i).getProductname());
                            searchNewResponseAdapter.setImg(response.body().getProduct_suggestions().getData().get(i).getThumbnail());

                            arrayList1.add(searchNewResponseAdapter);

                        }
                    }

                    if (response.body().getCategory_suggestions().getData() != null && response.body().getCategory_suggestions().getData().size() != 0) {
                        for (int i = 0; i < response.body().getCategory_suggestions().getData().size(); i++) {

                            SearchNewResponseAdapter searchNewResponseAdapter = new SearchNewResponseAdapter();
                            searchNewResponseAdapter.setId(response.body().getCategory_suggestions().getData().get(i).getId());
                            searchNewResponseAdapter.setType("category_suggestions");
                            searchNewResponseAdapter.setName(response.body().getCategory_suggestions().getData().get(i).getCategory());
                            searchNewResponseAdapter.setImg(response.body().getCategory_suggestions().getData().get(i).getImage());

                            arrayList1.add(searchNewResponseAdapter);

                        }
                    }

                    if (response.body().getSubcategory_suggestions().getData() != null && response.body().getSubcategory_suggestions().getData().size() != 0) {
                        for (int i = 0; i < response.body().getSubcategory_suggestions().getData().size(); i++) {

                            SearchNewResponseAdapter searchNewResponseAdapter = new SearchNewResponseAdapter();
                            searchNewResponseAdapter.setId(response.body().getSubcategory_suggestions().getData().get(i).getId());
                            // Only subcategory rows also record their parent category id.
                            searchNewResponseAdapter.setCatid(response.body().getSubcategory_suggestions().getData().get(i).getCategory_id());
                            searchNewResponseAdapter.setType("subcategory_suggestions");
                            searchNewResponseAdapter.setName(response.body().getSubcategory_suggestions().getData().get(i).getSubcategory());
                            searchNewResponseAdapter.setImg(response.body().getSubcategory_suggestions().getData().get(i).getImage());

                            arrayList1.add(searchNewResponseAdapter);

                        }
                    }
                    if (response.body().getVendor_suggestions().getData() != null && response.body().getVendor_suggestions().getData().size() != 0) {
                        for (int i = 0; i < response.body().getVendor_suggestions().getData().size(); i++) {

                            SearchNewResponseAdapter searchNewResponseAdapter = new SearchNewResponseAdapter();
                            searchNewResponseAdapter.setId(response.body().getVendor_suggestions().getData().get(i).getId());
                            searchNewResponseAdapter.setType("vendor_suggestions");
                            searchNewResponseAdapter.setName(response.body().getVendor_suggestions().getData().get(i).getName());
                            searchNewResponseAdapter.setImg(response.body().getVendor_suggestions().getData().get(i).getImage());

                            arrayList1.add(searchNewResponseAdapter);

                        }
                    }

                    // With results, a two-column grid is set up and the adapter is attached. The
                    // up-to-down layout animation is scheduled so the rows animate in on each
                    // successful search, and the no-data animation is hidden.
                    if (arrayList1.size() != 0) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                        recycle_view_bought.setLayoutManager(gridLayoutManager);
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), animationList[0]);
                        recycle_view_bought.setLayoutAnimation(controller);
                        recycle_view_bought.setAdapter(recyclerViewAdapter);
                        recycle_view_bought.scheduleLayoutAnimation();
                        image.setVisibility(View.GONE);
                    } else {
                        // With no results in any group, the looping "nodata.json" Lottie animation
                        // is shown. The adapter is notified so a grid left from an earlier search
                        // shows the now-empty list.
                        image.setAnimation("nodata.json");
                        image.playAnimation();
                        image.loop(true);
                        image.setVisibility(View.VISIBLE);
                        arrayList1.clear();
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<SearchNewResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                // Any transport or parsing failure shows the same "Server Error" toast and leaves
                // the current results on screen.
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Launches the system speech recognizer in free-form mode using the device's default locale.
     * The result comes back through `onActivityResult` under `REQ_CODE_SPEECH_INPUT`.
     */
    private void promptSpeechInput() {

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search anything");

        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(), "Speech not supported", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * `queryData` loads the layout animation from index 0 of this array.
     */
    int[] animationList = {
            R.anim.layout_animation_up_to_down,
            R.anim.layout_animation_up_to_down,
            R.anim.layout_animation_up_to_down,
            R.anim.layout_animation_up_to_down};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT:
                // A cancelled recognition or null data skips the search. Otherwise the first,
                // top-ranked transcription is put into the search box and searched, just as if it
                // had been typed.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    edit_search.setText(result.get(0));

                    queryData(edit_search.getText().toString());

                }
                break;
        }
    }


    /**
     * Callback that `RecyclerViewAdapterSearch` uses to report a tapped row's position in
     * `arrayList1` and the type string stored for that row.
     */
    public interface OnItemClickListenerSeearch {
        void onItemClick(int position, String type);
    }
}
