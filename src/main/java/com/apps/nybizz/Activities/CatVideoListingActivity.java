package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Adapters.CatVideoListingAdapter;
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

public class CatVideoListingActivity extends AppCompatActivity {
    TextView txt_title;
    RecyclerView recycle_view;
    ProgressDialog progressDialog;
    ArrayList<GetAllVideoResponbse.Datum> arrayList = new ArrayList<>();
    CatVideoListingAdapter adapter;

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
        adapter = new CatVideoListingAdapter(arrayList, CatVideoListingActivity.this);
        recycle_view.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new CatVideoListingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "id", arrayList.get(pos).getId() + "");
                startActivity(new Intent(CatVideoListingActivity.this, VideoPostFragment.class));
            }
        });
    }

    private void getProducts() {
        progressDialog.show();
        ApiUtils.getClient().create(WebApi.class).getproductlistSub(getIntent().getStringExtra("subcat_id")).enqueue(new Callback<GetAllVideoResponbse>() {
            @Override
            public void onResponse(Call<GetAllVideoResponbse> call, Response<GetAllVideoResponbse> response) {
                progressDialog.dismiss();
                if (response.body().getStatus() == 1) {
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
