/*
 * Shows the products of one category in a two-column grid, titled from the "name" extra and loaded
 * with the "cat_id" extra. onCreate runs init first, so the list, adapter and dialog exist before
 * getProducts enqueues the request. The response appends to arrayList, which the adapter holds,
 * and notifyDataSetChanged redraws the grid. Tapping a cell stores that product's id in shared
 * preferences under "id" and opens VideoPostFragment. The id travels only through the preference,
 * not through the intent.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Adapters.CatAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.Profiles.VideoPostFragment;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.GetAllVideoResponbse;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatActivity extends AppCompatActivity {
    TextView txt_title;
    RecyclerView recycle_view;
    ProgressDialog progressDialog;
    /**
     * The adapter is given this same list object, so items are appended in place and the list is
     * never replaced.
     */
    ArrayList<GetAllVideoResponbse.Datum> arrayList = new ArrayList<>();
    RecyclerView.Adapter<?> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cat_activity);
        init();
        getProducts();
    }

    private void init() {
        txt_title = findViewById(R.id.txt_title);
        recycle_view = findViewById(R.id.recycle_view);
        txt_title.setText(getIntent().getStringExtra("name"));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        // Built before setAdapter. The click listener that adapter() attaches indexes arrayList,
        // so adapter positions must match list positions.
        adapter = adapter();
        recycle_view.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recycle_view.setAdapter(adapter);
    }

    RecyclerView.Adapter<?> adapter() {
        CatAdapter adapter = new CatAdapter(CatActivity.this, arrayList, "");
        adapter.setOnItemClickListener(new CatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                openProduct(pos);
            }
        });
        return adapter;
    }

    void openProduct(int pos) {
        // pos indexes the same list the adapter shows, so it names the tapped cell. Concatenating
        // with "" stores the id as a string.
        SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "id", arrayList.get(pos).getId() + "");
        startActivity(new Intent(CatActivity.this, VideoPostFragment.class));
    }

    Call<GetAllVideoResponbse> products() {
        // getStringExtra returns null when the intent has no "cat_id", and that null is passed on
        // to the request.
        return ApiUtils.getClient().create(WebApi.class).getproductlist(getIntent().getStringExtra("cat_id"));
    }

    private void getProducts() {
        progressDialog.show();
        products().enqueue(new Callback<GetAllVideoResponbse>() {
            @Override
            public void onResponse(Call<GetAllVideoResponbse> call, Response<GetAllVideoResponbse> response) {
                progressDialog.dismiss();
                // A missing body or a status other than 1 leaves the grid empty with no message.
                // Only onFailure shows a toast.
                if (response.body() != null && response.body().getStatus() == 1) {
                    // addAll appends, so a second getProducts call would add the same products
                    // again.
                    arrayList.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GetAllVideoResponbse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
