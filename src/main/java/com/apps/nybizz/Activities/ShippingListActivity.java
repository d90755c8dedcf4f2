/*
 * Shows the shipping list: init() sets up a vertical RecyclerView and a non-cancelable progress
 * dialog, then getShippingList() fetches the list and, on HTTP 200, attaches a new
 * ShippingListAdapter over the response's data.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Adapters.ShippingListAdapter;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.ShippingConfirmResponse;
import com.apps.nybizz.Utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShippingListActivity extends AppCompatActivity {
    RecyclerView recycle_view;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipping_list_activity);
        init();
    }

    public void init() {
        recycle_view = findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        // Not cancelable, so the dialog stays up until one of the request's callbacks dismisses
        // it.
        progressDialog.setCancelable(false);
        getShippingList();
    }

    private void getShippingList() {
        progressDialog.show();
        ApiUtils.getClientNew(getApplicationContext()).getShippingList().enqueue(new Callback<ShippingConfirmResponse>() {
            @Override
            public void onResponse(Call<ShippingConfirmResponse> call, Response<ShippingConfirmResponse> response) {
                // The dialog is dismissed first in both callbacks so it never stays up after the
                // request ends.
                progressDialog.dismiss();
                // A response code other than 200 leaves the list empty and shows no message; only
                // a transport failure shows "Server Error".
                if (response.code() == 200) {
                    recycle_view.setAdapter(new ShippingListAdapter(response.body().getData(), ShippingListActivity.this));
                }
            }

            @Override
            public void onFailure(Call<ShippingConfirmResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
