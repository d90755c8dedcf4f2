/*
 * Home tab with a search field and a notification icon, which open SearchActivity and
 * NotificationActivity, above a two-column grid of products from the no-argument getproductlist.
 * init finds the views, wires the two taps, binds CatVideoListingAdapter to arrayList and sends
 * the request. The response appends into that list and redraws the grid. A product tap writes its
 * id to preference "id" and opens VideoPostFragment, the same handoff CatActivity and
 * VendorProfileActivity use.
 */
package com.apps.nybizz.Profiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Activities.NotificationActivity;
import com.apps.nybizz.Activities.SearchActivity;
import com.apps.nybizz.Adapters.CatVideoListingAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.GetAllVideoResponbse;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    View view;
    TextView txt_search;
    ImageView img_notification;
    RecyclerView recycle_view;
    /**
     * Shared with the adapter and filled in place by the response.
     */
    ArrayList<GetAllVideoResponbse.Datum> arrayList = new ArrayList<>();
    CatVideoListingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);
        init();
        return view;
    }

    private void init() {
        txt_search = view.findViewById(R.id.txt_search);
        img_notification = view.findViewById(R.id.img_notification);
        recycle_view = view.findViewById(R.id.recycle_view);
        // The search text only serves as a tap target that opens SearchActivity. Nothing typed
        // here is read.
        txt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NotificationActivity.class));
            }
        });
        adapter = new CatVideoListingAdapter(arrayList, getActivity());
        recycle_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new CatVideoListingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The product id reaches VideoPostFragment only through the "id" preference. The
                // intent carries no extra.
                SharedPrefsUtils.setSharedPreferenceString(getActivity(), "id", arrayList.get(pos).getId() + "");
                startActivity(new Intent(getActivity(), VideoPostFragment.class));
            }
        });

        // Uses the getproductlist overload without a category, unlike CatActivity, which passes
        // "cat_id".
        ApiUtils.getClient().create(WebApi.class).getproductlist().enqueue(new Callback<GetAllVideoResponbse>() {
            @Override
            public void onResponse(Call<GetAllVideoResponbse> call, Response<GetAllVideoResponbse> response) {
                // A missing body or a status other than 1 leaves the grid empty. Only a network
                // failure shows a toast.
                if (response.body() != null && response.body().getStatus() == 1) {
                    arrayList.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GetAllVideoResponbse> call, Throwable t) {
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
