/*
 * Shows the items of one rejected order, picked by the order id passed in the launching intent. It
 * shows a blocking progress dialog, then asks the server for the order history with Retrofit. It
 * keeps only the rejected orders whose id matches and collects their items into a list. It also
 * collects a status list that runs in step with the items and gives both to the RecyclerView
 * adapter.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Adapters.OrderRefundableViewAdapter;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.OrderHistoryResponse;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderViewRefundableActivity extends AppCompatActivity {
    ImageView img_back;
    TextView txt_id;
    RecyclerView recycle_view;
    String order_id;
    /**
     * Item rows for the matching order, filled in the response callback; kept in step with
     * order_status by index.
     */
    ArrayList<OrderHistoryResponse.OrderItem_> arrayList = new ArrayList<>();
    OrderRefundableViewAdapter adapters;
    ProgressDialog progressDialog;
    /**
     * One status entry per collected item, so the adapter can read the status at the same position
     * as the item.
     */
    ArrayList<String> order_status = new ArrayList<>();
    public OrderViewRefundableActivity() {

    }

    /**
     * Presets the item list; any items passed here stay in front of the ones added from the
     * response.
     */
    public OrderViewRefundableActivity(ArrayList<OrderHistoryResponse.OrderItem_> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_view_activity);
        // The caller must pass an order_id extra, since the toString calls below need it to be
        // non-null.
        order_id = getIntent().getStringExtra("order_id");
        Log.w("order_id", order_id.toString());
        txt_id = findViewById(R.id.txt_id);
        txt_id.setText("Order id #" + order_id.toString());
        recycle_view = findViewById(R.id.recycle_view);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the screen stays blocked until a callback dismisses the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        progressDialog.show();
        ApiUtils.getClientNew(getApplicationContext()).cart_order().enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                progressDialog.dismiss();
                // A status of 1 means success; any other value shows the server's message instead.
                if (response.body().getStatus() == 1) {
                    for (int i = 0; i < response.body().getOrders().getOrdersRejected().size(); i++) {
                        for (int j = 0; j < response.body().getOrders().getOrdersRejected().get(i).getOrderItems().size(); j++) {
                            // The order id is turned into text so it can be compared with the
                            // string extra.
                            if (response.body().getOrders().getOrdersRejected().get(i).getOrderId().toString().equals(order_id)) {
                                arrayList.add(response.body().getOrders().getOrdersRejected().get(i).getOrderItems().get(j));
                                if (response.body().getOrders().getOrdersRejected().size() != 0) {
                                    // Added once per item, so an order with 3 items adds its
                                    // status 3 times.
                                    order_status.add(response.body().getOrders().getOrdersRejected().get(i).getOrderStatus());
                                }
                            }
                        }
                    }
                    adapters = new OrderRefundableViewAdapter(getApplicationContext(), arrayList,order_status);
                    LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                    recycle_view.setLayoutManager(manager);
                    recycle_view.setAdapter(adapters);
                    adapters.notifyDataSetChanged();


                } else {
                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                // Dismissed here too, so a failed request does not leave the screen blocked.
                progressDialog.dismiss();
            }
        });
    }
}
