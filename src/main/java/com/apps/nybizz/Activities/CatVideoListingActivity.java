/*
 * Fills in the two hooks CatActivity asks for: a CatVideoListingAdapter over the inherited
 * arrayList whose item taps go to the inherited openProduct, and the WebApi call that loads that
 * list for the subcategory id passed in the "subcat_id" intent extra.
 */
package com.apps.nybizz.Activities;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Adapters.CatVideoListingAdapter;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.Response.GetAllVideoResponbse;
import com.apps.nybizz.Utils.ApiUtils;

import retrofit2.Call;

public class CatVideoListingActivity extends CatActivity {

    @Override
    RecyclerView.Adapter<?> adapter() {
        CatVideoListingAdapter adapter = new CatVideoListingAdapter(arrayList, CatVideoListingActivity.this);
        adapter.setOnItemClickListener(new CatVideoListingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                openProduct(pos);
            }
        });
        return adapter;
    }

    @Override
    Call<GetAllVideoResponbse> products() {
        return ApiUtils.getClient().create(WebApi.class).getproductlistSub(getIntent().getStringExtra("subcat_id"));
    }
}
