/*
 * Shows the signed-in user's product list as a two-column grid, fetched from the server each time
 * the fragment's view is created. onCreateView inflates the layout and calls init, which builds
 * the progress dialog and the grid, and then starts ProductListData. The stored "userTupe"
 * preference decides which list is requested: the author list when it equals "author", the vendor
 * list otherwise. The callback refills arrayList, tells the adapter and shows a looping no-data
 * animation when nothing arrived.
 */
package com.apps.nybizz.vendorFrgment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Adapters.CatVideoListingAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.GetAllVideoResponbse;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorProductListFragment extends Fragment {
    View view;
    RecyclerView recycle_view;
    /**
     * Shared with the adapter, which gets this same instance in init, so the callback changes the
     * list in place instead of handing over a new one.
     */
    ArrayList<GetAllVideoResponbse.Datum> arrayList = new ArrayList<>();
    CatVideoListingAdapter recyclerViewAdapter;
    ProgressDialog progressDialog;
    private LottieAnimationView image;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the layout is inflated without being attached here; the returned view
        // is what the fragment shows.
        view = inflater.inflate(R.layout.vendor_product_list_fragment, null);
        init();
        return view;
    }

    /**
     * Must run after view is assigned, because every lookup here goes through view, and the
     * adapter must be set before ProductListData fills arrayList.
     */
    public void init() {
        image = view.findViewById(R.id.image);
        recycle_view = view.findViewById(R.id.recycle_view);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        recycle_view.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewAdapter = new CatVideoListingAdapter(arrayList, getContext());
        recycle_view.setAdapter(recyclerViewAdapter);
        ProductListData();
    }

    private void ProductListData() {
        progressDialog.show();
        Call<GetAllVideoResponbse> call;
        // Exact, case-sensitive match: any other stored value, including another role, falls
        // through to the vendor list. Both requests pass an empty string as their argument.
        if (SharedPrefsUtils.getSharedPreferenceString(getContext(), "userTupe").equals("author")) {
            call = ApiUtils.getClientNew(getContext()).getAuthorproductlist("");
        } else {
            call = ApiUtils.getClientNew(getContext()).getVendorproductlist("");
        }
        call.enqueue(new Callback<GetAllVideoResponbse>() {
            @Override
            public void onResponse(Call<GetAllVideoResponbse> call, Response<GetAllVideoResponbse> response) {
                progressDialog.dismiss();
                // Clearing before adding keeps repeated loads from piling up rows, and it also
                // empties the grid when the reply carries no usable data.
                arrayList.clear();
                // Rows are added only when the reply has a body, status 1 and non-null data; an
                // HTTP error body or any other status leaves the list empty.
                if (response.body() != null && response.body().getStatus() == 1 && response.body().getData() != null) {
                    arrayList.addAll(response.body().getData());
                }
                recyclerViewAdapter.notifyDataSetChanged();
                // An empty list, whether from no products or a rejected reply, plays "nodata.json"
                // on a loop; any row hides the animation again.
                if (arrayList.size() == 0) {
                    image.setAnimation("nodata.json");
                    image.playAnimation();
                    image.loop(true);
                    image.setVisibility(View.VISIBLE);
                } else {
                    image.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GetAllVideoResponbse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
