/*
 * Shows the vendor's subscription plans as a horizontal carousel of plans_item pages. onCreateView
 * calls init to look up the views and then data. For the "author" user type, data shows a no-data
 * animation and coming-soon text without contacting the server. Any other type requests planList,
 * copies the plans into arrayList1 and, if any arrived, hands them to setCorousel. The carousel
 * binds each page by index into that list. An empty result or a null body shows the looping
 * no-data animation.
 */
package com.apps.nybizz.vendorFrgment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Adapters.SearchAdapter;
import com.apps.nybizz.Adapters.VendorFollowListAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.VendorPlansResponse;
import com.apps.nybizz.Utils.ApiUtils;
import com.bumptech.glide.Glide;
import com.jama.carouselview.CarouselView;
import com.jama.carouselview.CarouselViewListener;
import com.jama.carouselview.enums.IndicatorAnimationType;
import com.jama.carouselview.enums.OffsetType;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorPlansListFragment extends Fragment {


    /**
     * Root of the inflated layout; init looks up every child view through it.
     */
    View view;
    ImageView img_back, img_mic;
    RecyclerView recycle_view, recycle_view_follow;
    private SearchAdapter adapters;
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Filled by PlanListData and read by index in onBindView; the carousel size is taken from it,
     * so each bound position is in range only while it keeps that size.
     */
    ArrayList<VendorPlansResponse.PlansData> arrayList1 = new ArrayList<>();

    VendorFollowListAdapter recyclerViewAdapter;
    /**
     * Not cancelable; it is dismissed first in both callbacks.
     */
    ProgressDialog progressDialog;
    private final int REQ_CODE_SPEECH_INPUT = 100;
    int[] animationList = {R.anim.layout_animation_up_to_down, R.anim.layout_animation_up_to_down,
            R.anim.layout_animation_up_to_down, R.anim.layout_animation_up_to_down};
    private LottieAnimationView image;

    /**
     * Hidden until setCorousel runs, which happens only after at least one plan arrives.
     */
    CarouselView carouselView;
    TextView text_comingSoon;


    /**
     * Local images for carousel positions 0 to 2 only.
     */
    private int[] images = {R.drawable.img01, R.drawable.img02, R.drawable.img03};

    public interface OnItemClickListenerSeearch {
        void onItemClick(int position, String text);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.vendor_plan_list_fragment, null);
        init();
        // Must follow init, because data uses image and text_comingSoon, which init finds.
        data();
        return view;
    }

    public void init() {
        image = view.findViewById(R.id.image);
        text_comingSoon = view.findViewById(R.id.text_comingSoon);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        recycle_view = view.findViewById(R.id.recycle_view);
        recycle_view_follow = view.findViewById(R.id.recycle_view_follow);
        img_mic = view.findViewById(R.id.img_mic);
        adapters = new SearchAdapter(getContext(), arrayList);
        carouselView = view.findViewById(R.id.carouselView);
    }


    private void data() {
        String userType = SharedPrefsUtils.getSharedPreferenceString(getContext(), "userTupe");
        // Only the exact value "author" skips the request; equals is called on the stored value
        // directly, so it must be non-null.
        if (userType.equals("author")){
            image.setAnimation("nodata.json");
            image.playAnimation();
            image.loop(true);
            image.setVisibility(View.VISIBLE);
            text_comingSoon.setVisibility(View.VISIBLE);
            arrayList1.clear();
        }
        else {
        PlanListData();
       }


    }


    private void PlanListData() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            view = new View(getContext());
        }
        // Hides the soft keyboard; when nothing has focus, a new unattached View supplies the
        // token.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        progressDialog.show();
        ApiUtils.getClientNew(getContext()).planList().enqueue(new Callback<VendorPlansResponse>() {
            @Override
            public void onResponse(Call<VendorPlansResponse> call, Response<VendorPlansResponse> response) {
                progressDialog.dismiss();
                // Cleared on every response before the body is checked.
                arrayList1.clear();
                if (response.body() != null) {
                    // A body whose status is not 1 changes nothing beyond clearing the list; the
                    // carousel and animation keep their state.
                    if (response.body().getStatus() == 1) {
                        if (response.body().getData() != null) {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                arrayList1.add(response.body().getData().get(i));

                            }
                        }

                        // For example, 4 plans give a carousel of 4 pages, positions 0 to 3.
                        if (arrayList1.size() != 0) {
                            setCorousel();

                        } else {
                            image.setAnimation("nodata.json");
                            image.playAnimation();
                            image.loop(true);
                            image.setVisibility(View.VISIBLE);
                            arrayList1.clear();
                            // recyclerViewAdapter is never assigned in this class, so the null
                            // check keeps notify from being called on null.
                            if (recyclerViewAdapter != null) {
                                recyclerViewAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }else {
                    image.setAnimation("nodata.json");
                    image.playAnimation();
                    image.loop(true);
                    image.setVisibility(View.VISIBLE);
                    arrayList1.clear();
                    if (recyclerViewAdapter != null) {
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<VendorPlansResponse> call, Throwable t) {
                progressDialog.dismiss();
                // The fragment may be detached by the time the request fails, leaving no context
                // for the toast.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Sets the page count to the list size at the time of the call, then attaches a listener that
     * fills each page on demand from arrayList1.
     */
    private void setCorousel() {
        carouselView.setVisibility(View.VISIBLE);
        carouselView.setSize(arrayList1.size());
        carouselView.setResource(R.layout.plans_item);
        carouselView.setAutoPlay(false);
        carouselView.setIndicatorAnimationType(IndicatorAnimationType.THIN_WORM);
        carouselView.setCarouselOffset(OffsetType.CENTER);
        carouselView.setCarouselViewListener(new CarouselViewListener() {
            @Override
            public void onBindView(View view, int position) {
                ImageView imageView = view.findViewById(R.id.img_1);
                TextView text_name = view.findViewById(R.id.txt_productname);
                TextView text_packageStatus = view.findViewById(R.id.text_packageStatus);
                TextView text_value = view.findViewById(R.id.tvPrice);
                TextView text_product = view.findViewById(R.id.txt_product);
                TextView text_livestream = view.findViewById(R.id.txt_livestream);
                TextView no_profile_view = view.findViewById(R.id.txt_noProductView);
                TextView text_description = view.findViewById(R.id.txt_description);


                // Local drawables exist only for the first few plans
                if (position < images.length) {
                    // Glide loads the plan banner into the same ImageView straight afterwards,
                    // showing placer_holder while loading and on error.
                    imageView.setImageDrawable(getResources().getDrawable(images[position]));
                }
                Glide.with(getContext()).load(arrayList1.get(position).getPackage_banner())
                        .placeholder(R.drawable.placer_holder)
                        .error(R.drawable.placer_holder)
                        .into(imageView);
                text_name.setText(arrayList1.get(position).getPackage_name());
                text_packageStatus.setText(arrayList1.get(position).getPackage_vendor_status());
                // For example, a product value of 10 shows as "10 Products".
                text_product.setText(arrayList1.get(position).getProduct() + " Products");
                // Only the exact value "no" gets the cross icon; any other value, "yes" included,
                // gets the tick. The value must be non-null because equals is called on it.
                if (arrayList1.get(position).getProfile_view().equals("no")) {
                    no_profile_view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orrange_cross, 0, 0, 0);
                } else {
                    no_profile_view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grren_tik, 0, 0, 0);

                }
                no_profile_view.setText(arrayList1.get(position).getProfile_view() + " Profile  view");
                // For example, a duration of 30 reads "30 minutes Live Stream".
                text_livestream.setText(arrayList1.get(position).getLive_stream_duration() + " minutes Live Stream");
                // The description is parsed as HTML, and the scrolling movement method lets long
                // text scroll inside its TextView.
                text_description.setText(Html.fromHtml(arrayList1.get(position).getPackage_description()));
                text_description.setMovementMethod(new ScrollingMovementMethod());
                // The price appears only when a time period is present, for example price 499 with
                // period "month" gives the rupees string followed by "499/month". INVISIBLE keeps
                // its space so the page layout does not shift.
                if (arrayList1.get(position).getTime_period() != null) {
                    text_value.setVisibility(View.VISIBLE);
                    text_value.setText(getContext().getString(R.string.rupees) + arrayList1.get(position).getPrice() + "/" +  arrayList1.get(position).getTime_period() );
                } else {
                    text_value.setVisibility(View.INVISIBLE);
                }

            }
        });

        // Called last, once the size, page layout and bind listener are all set.
        carouselView.show();


    }

}
