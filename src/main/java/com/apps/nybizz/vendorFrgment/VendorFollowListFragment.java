/*
 * Shows the signed-in user's followers as a two-column grid, above a horizontal strip of five
 * blank SearchAdapter items. The flow is onCreateView, then init, then data, which picks one of
 * two follower requests from the "userTupe" shared preference. Both requests share the same
 * response handling. The response refills arrayList1, the list VendorFollowListAdapter was built
 * on. A non-empty result attaches the adapter with a layout animation, and an empty one plays a
 * looping Lottie "nodata.json" animation instead. The progress dialog is shown before each request
 * and dismissed first in every callback.
 */
package com.apps.nybizz.vendorFrgment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Adapters.SearchAdapter;
import com.apps.nybizz.Adapters.VendorFollowListAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.FollowerListResonse;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorFollowListFragment extends Fragment {

    /**
     * Root of the inflated layout; init looks up every child view through it, so it must be
     * assigned before init runs.
     */
    View view;
    ImageView img_back, img_mic;
    RecyclerView recycle_view, recycle_view_follow;
    private SearchAdapter adapters;
    /**
     * Backing list of the horizontal SearchAdapter strip; data() fills it with five empty strings,
     * so the strip always shows five items with no text.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * The same list object is handed to VendorFollowListAdapter in data(), and the callbacks clear
     * and refill it in place, so the adapter sees new rows without being rebuilt.
     */
    ArrayList<FollowerListResonse.FollowData> arrayList1 = new ArrayList<>();

    VendorFollowListAdapter recyclerViewAdapter;
    ProgressDialog progressDialog;
    /**
     * Request code passed to startActivityForResult so the speech result can be told apart from
     * other activity results.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * All four entries are the same animation and only index 0 is read.
     */
    int[] animationList = {R.anim.layout_animation_up_to_down, R.anim.layout_animation_up_to_down,
            R.anim.layout_animation_up_to_down, R.anim.layout_animation_up_to_down};
    private LottieAnimationView image;

    public interface OnItemClickListenerSeearch {
        void onItemClick(int position, String text);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the view is not attached here; the fragment manager attaches the
        // returned view itself.
        view = inflater.inflate(R.layout.vendor_follow_list_fragment, null);
        // Runs after view is assigned, because init calls findViewById on it.
        init();
        return view;
    }

    public void init() {
        image = view.findViewById(R.id.image);
        // Not cancelable, so the user cannot dismiss it with back while a request is pending; only
        // the callbacks dismiss it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        recycle_view = view.findViewById(R.id.recycle_view);
        recycle_view_follow = view.findViewById(R.id.recycle_view_follow);
        img_mic = view.findViewById(R.id.img_mic);
        // Built over arrayList while it is still empty; data() fills the list and notifies
        // afterwards.
        adapters = new SearchAdapter(getContext(), arrayList);
        data();
    }


    private void data() {
        // Clearing first keeps the strip at exactly five items if data() runs more than once.
        arrayList.clear();
        for (int i = 0; i < 5; i++) {
            arrayList.add("");
        }
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recycle_view.setLayoutManager(manager2);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        adapters.notifyDataSetChanged();
        recycle_view.setAdapter(adapters);

        recyclerViewAdapter = new VendorFollowListAdapter(arrayList1, getContext());
        // equals is called on the result directly, so the stored value must be non-null; only the
        // exact, case-sensitive value "author" picks the author request, and any other value picks
        // the general one.
        String userType = SharedPrefsUtils.getSharedPreferenceString(getContext(), "userTupe");
        if (userType.equals("author")){
            FollowListDataAuthor();
        }else {
            FollowListData();
        }

    }


    private void FollowListData() {
        // Hides the soft keyboard before loading; when nothing has focus, a new unattached View
        // supplies the window token so the call still has a view to read.
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            view = new View(getContext());
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        progressDialog.show();
        // enqueue runs the request off the main thread; Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views directly.
        ApiUtils.getClientNew(getContext()).followerList().enqueue(new Callback<FollowerListResonse>() {
            @Override
            public void onResponse(Call<FollowerListResonse> call, Response<FollowerListResonse> response) {
                progressDialog.dismiss();
                // Cleared on every response, so rows from an earlier load never mix with new ones.
                arrayList1.clear();
                // Only a non-null body with status 1 counts as success; any other status or a null
                // body leaves every view as it was.
                if (response.body() != null && response.body().getStatus() == 1) {
                    if (response.body().getData() != null) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            arrayList1.add(response.body().getData().get(i));

                        }
                    }

                    // Layout manager, animation and adapter are set anew on each non-empty result,
                    // for example a reply of 3 followers gives a grid of two rows, 2 and 1.
                    if (arrayList1.size()!=0) {
                        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                        recycle_view_follow.setLayoutManager(manager);
                        LayoutAnimationController controller =
                                AnimationUtils.loadLayoutAnimation(getContext(), animationList[0]);
                        recycle_view_follow.setLayoutAnimation(controller);
                        recycle_view_follow.setAdapter(recyclerViewAdapter);
                        // Makes the layout animation play on the next layout pass, so the rows
                        // animate in each time data arrives.
                        recycle_view_follow.scheduleLayoutAnimation();
                        image.setVisibility(View.GONE);
                    } else {
                        // With zero followers the looping no-data animation is shown and the
                        // adapter is notified, so a grid filled by an earlier load is emptied.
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
            public void onFailure(Call<FollowerListResonse> call, Throwable t) {
                // On failure only the dialog and a toast change; the list and views keep their
                // previous state.
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow and result handling as FollowListData, but calls followerListAuthor and checks the
     * null body and status 1 as separate nested conditions.
     */
    private void FollowListDataAuthor() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            view = new View(getContext());
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        progressDialog.show();
        ApiUtils.getClientNew(getContext()).followerListAuthor().enqueue(new Callback<FollowerListResonse>() {
            @Override
            public void onResponse(Call<FollowerListResonse> call, Response<FollowerListResonse> response) {
                progressDialog.dismiss();
                arrayList1.clear();
                if (response.body()!=null) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getData() != null) {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                arrayList1.add(response.body().getData().get(i));

                            }
                        }

                        if (arrayList1.size() != 0) {
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                            recycle_view_follow.setLayoutManager(manager);
                            LayoutAnimationController controller =
                                    AnimationUtils.loadLayoutAnimation(getContext(), animationList[0]);
                            recycle_view_follow.setLayoutAnimation(controller);
                            recycle_view_follow.setAdapter(recyclerViewAdapter);
                            recycle_view_follow.scheduleLayoutAnimation();
                            image.setVisibility(View.GONE);
                        } else {
                            image.setAnimation("nodata.json");
                            image.playAnimation();
                            image.loop(true);
                            image.setVisibility(View.VISIBLE);
                            arrayList1.clear();
                            recyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FollowerListResonse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds a free-form speech recognition intent in the device's default locale; when no
     * installed activity can handle it, the ActivityNotFoundException is caught and a toast is
     * shown instead.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search anything");
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Speech not supported", Toast.LENGTH_SHORT).show();
        }
    }

}
