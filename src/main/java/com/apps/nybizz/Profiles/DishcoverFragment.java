/*
 * Shows every vendor from vendorList in a two-column grid and opens the tapped vendor's profile.
 * Each vendor row is copied into a SearchNewResponseAdapter item holding id, name and image,
 * because RecyclerViewAdapterSearch is built on a list of that type. The list is shared with the
 * adapter and filled in place. A tap saves the vendor id in preference "v_id" and also puts it as
 * the "v_id" extra, which VendorProfileActivity reads as an int.
 */
package com.apps.nybizz.Profiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Activities.SearchActivity;
import com.apps.nybizz.Activities.VendorProfileActivity;
import com.apps.nybizz.Adapters.RecyclerViewAdapterSearch;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.SearchNewResponseAdapter;
import com.apps.nybizz.Response.VendorListModel;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DishcoverFragment extends Fragment {
    View view;
    RecyclerView recycle_view;
    /**
     * The adapter holds this same list, so items added in onResponse appear after
     * notifyDataSetChanged.
     */
    ArrayList<SearchNewResponseAdapter> arrayList = new ArrayList<>();
    RecyclerViewAdapterSearch adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dishcover_fragment, container, false);
        init();
        return view;
    }

    private void init() {
        recycle_view = view.findViewById(R.id.recycle_view);
        adapter = new RecyclerViewAdapterSearch(arrayList, getActivity());
        recycle_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycle_view.setAdapter(adapter);
        // The listener type comes from SearchActivity. The type argument it passes is not used
        // here.
        adapter.setOnItemClickListener(new SearchActivity.OnItemClickListenerSeearch() {
            @Override
            public void onItemClick(int position, String type) {
                // The preference gets the id as a string through concatenation with "", while the
                // extra below gets the value from getId as is.
                SharedPrefsUtils.setSharedPreferenceString(getActivity(), "v_id", arrayList.get(position).getId() + "");
                Intent intent = new Intent(getActivity(), VendorProfileActivity.class);
                intent.putExtra("v_id", arrayList.get(position).getId());
                startActivity(intent);
            }
        });

        // The request is sent from init, so it starts as soon as the view is created.
        ApiUtils.getClient().create(WebApi.class).vendorList().enqueue(new Callback<VendorListModel>() {
            @Override
            public void onResponse(Call<VendorListModel> call, Response<VendorListModel> response) {
                // A missing body or a status other than 1 leaves the grid empty with no message.
                if (response.body() != null && response.body().getStatus() == 1) {
                    for (VendorListModel.VendorData vendor : response.body().getData()) {
                        SearchNewResponseAdapter item = new SearchNewResponseAdapter();
                        item.setId(vendor.getId());
                        item.setName(vendor.getName());
                        item.setImg(vendor.getImage());
                        arrayList.add(item);
                    }
                    // A single notifyDataSetChanged after the loop redraws all added vendors at
                    // once.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<VendorListModel> call, Throwable t) {
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
