/*
 * Loads the vendor home feed with one request and shows it as a vertical list of exactly two
 * sections built for HomeCategoryAdapter. Items whose category is "images", "banner" or "adbanner"
 * go to a banner group and everything else to an item group. Each group is wrapped in a
 * HomeVendorAdapterModel labelled "Banner" or "Item", in that order. The flow is onCreateView,
 * then init, then HomeVendorListData, whose callback builds the sections and attaches a new
 * adapter.
 */
package com.apps.nybizz.vendorFrgment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Adapters.HomeCategoryAdapter;
import com.apps.nybizz.Adapters.SearchAdapter;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.HomeVendorAdapterModel;
import com.apps.nybizz.Response.HomeVendorResponse;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorHomeFragment extends Fragment {
    /**
     * Root of the inflated layout; init finds home_rv through it, so it is assigned before init
     * runs.
     */
    View view;
    ImageView img_back, img_mic;
    RecyclerView home_rv;
    private SearchAdapter adapters;

    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Always holds the two section models after a successful load, banner section first.
     */
    ArrayList<HomeVendorAdapterModel> arrayList1 = new ArrayList<>();
    /**
     * Items whose category is exactly "images", "banner" or "adbanner".
     */
    ArrayList<HomeVendorResponse.HomeItem> homeItemsBanner = new ArrayList<>();
    /**
     * Items of every other category, in the order the server sent them.
     */
    ArrayList<HomeVendorResponse.HomeItem> homeItems = new ArrayList<>();
    /**
     * Recreated on each successful response rather than reused.
     */
    HomeCategoryAdapter recyclerViewAdapter;
    ProgressDialog progressDialog;
    private final int REQ_CODE_SPEECH_INPUT = 100;
    int[] animationList = {R.anim.layout_animation_up_to_down, R.anim.layout_animation_up_to_down,
            R.anim.layout_animation_up_to_down, R.anim.layout_animation_up_to_down};
    private LottieAnimationView image;

    public interface OnItemClickListenerSeearch {
        void onItemClick(int position, String text);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.vendor_home_fragment, null);
        init();
        return view;
    }

    public void init() {
        // Not cancelable, so it stays until a callback dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        home_rv = view.findViewById(R.id.home_rv);
        HomeVendorListData();


    }

    private void HomeVendorListData() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            view = new View(getContext());
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        progressDialog.show();
        ApiUtils.getClientNew(getContext()).homeVendorList().enqueue(new Callback<HomeVendorResponse>() {
            @Override
            public void onResponse(Call<HomeVendorResponse> call, Response<HomeVendorResponse> response) {
                progressDialog.dismiss();
                // All three lists are emptied at the start of each response, so repeated loads
                // never accumulate items.
                arrayList1.clear();
                homeItemsBanner.clear();
                homeItems.clear();


                // Only status 1 with a body builds the sections; any other response leaves the
                // list unchanged.
                if (response.body() != null && response.body().getStatus() == 1) {
                    if (response.body().getData() != null) {
                        // Category matching is exact and case-sensitive; for example an item with
                        // category "Banner" fails all three tests and lands in homeItems.
                        for (int j = 0; j < response.body().getData().getBody().size(); j++) {
                            if (response.body().getData().getBody().get(j).getCategory().equals("images")){
                                homeItemsBanner.add(response.body().getData().getBody().get(j));

                            }else
                            if (response.body().getData().getBody().get(j).getCategory().equals("banner")){
                                homeItemsBanner.add(response.body().getData().getBody().get(j));

                            }else if (response.body().getData().getBody().get(j).getCategory().equals("adbanner")){
                                homeItemsBanner.add(response.body().getData().getBody().get(j));
                            }
                            else {
                                homeItems.add(response.body().getData().getBody().get(j));
                            }
                        }
                    }

                    // Runs for i = 0 and i = 1 only, so two models are always added even when a
                    // group is empty; index 0 becomes the "Banner" section and index 1 the "Item"
                    // section.
                    for (int i = 0; i <=1  ; i++) {
                        HomeVendorAdapterModel homeVendorAdapterModel = new HomeVendorAdapterModel();
                        if (i == 0){
                            homeVendorAdapterModel.setCategory("Banner");
                            homeVendorAdapterModel.setHomeItems(homeItemsBanner);
                        } else {
                            homeVendorAdapterModel.setCategory("Item");
                            homeVendorAdapterModel.setHomeItems(homeItems);
                        }
                        arrayList1.add(homeVendorAdapterModel);

                    }
                    // The layout manager and a fresh adapter are attached on every successful
                    // load, replacing whatever was shown before.
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    home_rv.setLayoutManager(manager);
                    recyclerViewAdapter = new HomeCategoryAdapter(arrayList1, getContext());
                    home_rv.setAdapter(recyclerViewAdapter);

                }

            }

            @Override
            public void onFailure(Call<HomeVendorResponse> call, Throwable t) {
                progressDialog.dismiss();
                // The fragment may already be detached when the request fails, and then there is
                // no context for the toast.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
