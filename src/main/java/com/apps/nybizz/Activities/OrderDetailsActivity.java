/*
 * Shows one order's details on a screen. It reads the "order_id" extra, asks the server for the
 * user's whole order history, and keeps only the items of the order whose id matches. setUI then
 * renders the first matching item: its image, name, description, price and optional product
 * fields. It also marks the single SequenceStep that matches the order's status text. The item
 * list and the status list are filled together in the response callback, and setUI runs only after
 * that filtering has found at least one item.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.nybizz.R;
import com.apps.nybizz.Response.OrderHistoryResponse;
import com.apps.nybizz.Utils.ApiUtils;
import com.bumptech.glide.Glide;
import com.transferwise.sequencelayout.SequenceStep;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsActivity extends AppCompatActivity {
    /**
     * Progress steps for the order; setUI activates at most one of them, chosen by exact status
     * text.
     */
    SequenceStep inprogressstate,newstate,readyState,onthewayState,delivered;
  TextView txt_Delivery_charge,txt_Stock,txt_qun_count,txt_warranty,txt_variation_details;
    TextView tvOrderId,tvProductName,tvProductDescription,tvProductPrice,txt_delivery_details,txt_vendor_name;
/**
 * Filled in step with order_status: index k in both lists refers to the same item, and only index
 * 0 is ever displayed.
 */
ArrayList<OrderHistoryResponse.OrderItem> arrayList=new ArrayList<>();
    ImageView demo;
    ArrayList<String> order_status=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        initView();
    }

    /**
     * Binds every view before any request, because setUI later writes into these fields from the
     * network callback.
     */
    private void initView()
    {
        newstate=findViewById(R.id.newstate);
        inprogressstate=findViewById(R.id.inprogressstate);
        readyState=findViewById(R.id.readyState);
        onthewayState=findViewById(R.id.onthewayState);
        delivered=findViewById(R.id.delivered);

        tvOrderId=findViewById(R.id.tvOrderId);
        tvProductName=findViewById(R.id.tvProductName);
        tvProductDescription=findViewById(R.id.tvProductDescription);
        txt_variation_details=findViewById(R.id.txt_variation_details);
        txt_warranty=findViewById(R.id.txt_warranty);
        txt_Delivery_charge=findViewById(R.id.txt_Delivery_charge);
        txt_Stock=findViewById(R.id.txt_Stock);
        txt_qun_count=findViewById(R.id.txt_qun_count);
        tvProductPrice=findViewById(R.id.tvProductPrice);
        demo=findViewById(R.id.demo);
        txt_delivery_details=findViewById(R.id.txt_delivery_details);
        txt_vendor_name=findViewById(R.id.txt_vendor_name);

        // The extra must be present, since calling toString() on a null value throws before the
        // request is made.
        String orderId=getIntent().getStringExtra("order_id");
        tvOrderId.setText("Order id: #"+orderId.toString());
        getorderDetails(orderId);
    }

    /**
     * Sends no order id to the server; the full history comes back and is filtered on the client
     * against order_id.
     */
    private void getorderDetails(String order_id)
    {
        // The dialog cannot be cancelled, and both callbacks dismiss it, so the screen stays
        // blocked until the request ends.
        ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.show();

        ApiUtils.getClientNew(getApplicationContext()).cart_order().enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                progressDialog.dismiss();

                // A status of 1 is treated as success; a null body or any other status falls
                // through to the toast.
                if(response.body()!=null && response.body().getStatus()==1)
                {
                    for(int i=0;i<response.body().getOrders().getOrdersHistory().size();i++)
                    {
                        for(int j=0;j<response.body().getOrders().getOrdersHistory().get(i).getOrderItems().size();j++)
                        {
                            // The id is compared as text, so an order id of 42 matches the extra
                            // "42". Because the test sits inside the item loop, an order with 3
                            // items adds 3 items and 3 copies of its status.
                            if(response.body().getOrders().getOrdersHistory().get(i).getOrderId().toString().equals(order_id))
                            {
                                arrayList.add(response.body().getOrders().getOrdersHistory().get(i).getOrderItems().get(j));
                                order_status.add(response.body().getOrders().getOrdersHistory().get(i).getOrderStatus());

                            }
                        }
                    }
                    // When no order matches, nothing is rendered and only the id header stays,
                    // with the dialog already dismissed.
                    if(arrayList.size()>0)
                    {
                        setUI();
                    }


                }
                else
                {
                    // Uses the server's message when a body exists, and otherwise falls back to a
                    // fixed text.
                    Toast.makeText(getApplicationContext(), response.body()!=null ? response.body().getMessage() : "Server Error", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Reads only element 0 and relies on the caller's non-empty check for both lists.
     */
    private void setUI() {
        if(arrayList.get(0).getProductDetails().getThumbnail()!= null)
        {
            Glide.with(this).load(arrayList.get(0).getProductDetails().getThumbnail()).placeholder(R.drawable.placer_holder).error(R.drawable.placer_holder).into(demo);
        }
        // The match is exact and case-sensitive, so a status such as "new" or any unlisted value
        // leaves every step inactive.
        if (order_status.get(0).equals("New"))
        {
            newstate.setActive(true);
        }else if(order_status.get(0).equals("In Progress"))
        {
            inprogressstate.setActive(true);
        }else if(order_status.get(0).equals("Ready"))
        {
            readyState.setActive(true);
        }else if(order_status.get(0).equals("On The Way"))
        {
            onthewayState.setActive(true);
        }else if(order_status.get(0).equals("Delivered"))
        {
            delivered.setActive(true);
        }



        tvProductName.setText(arrayList.get(0).getProductDetails().getProductname());
        // Puts the product code in brackets on the first line, then the description with its HTML
        // markup converted to styled text.
        tvProductDescription.setText( "[ "+arrayList.get(0).getProductDetails().getProductcode()+" ]\n"+Html.fromHtml(arrayList.get(0).getProductDetails().getDescription()));
        tvProductPrice.setText(getString(R.string.rupees)+arrayList.get(0).getProductDetails().getOfferPrice());


        // With a null brand the vendor view keeps its layout text, so the vendor name is shown
        // only together with a brand.
        if(arrayList.get(0).getProductDetails().getBrand()!=null) {
            txt_vendor_name.setText("Brand : " + arrayList.get(0).getProductDetails().getBrand() +"\nVendor Name : " + arrayList.get(0).getVendor().getName());
        }

        // The warranty is written into txt_Delivery_charge, not txt_warranty. A null warranty
        // leaves that view's visibility as the layout defines it.
        if(arrayList.get(0).getProductDetails().getWarranty()!=null) {
            if (arrayList.get(0).getProductDetails().getWarranty().toString().isEmpty()) {
                txt_Delivery_charge.setVisibility(View.GONE);
            } else {
                txt_Delivery_charge.setVisibility(View.VISIBLE);
                txt_Delivery_charge.setText("Warranty - " + arrayList.get(0).getProductDetails().getWarranty().toString());
            }
        }

        // Stock is hidden both when it is null and when its text form is empty.
        if(arrayList.get(0).getProductDetails().getStock()==null || arrayList.get(0).getProductDetails().getStock().toString().isEmpty())
        {
            txt_Stock.setVisibility(View.GONE);
        }
        else {
            txt_Stock.setVisibility(View.VISIBLE);
            txt_Stock.setText("Available Stock - " + arrayList.get(0).getProductDetails().getStock().toString());
        }

        // txt_warranty is always hidden here, whatever the product data holds.
        txt_warranty.setVisibility(View.GONE);

        if(arrayList.get(0).getProductDetails().getQtyInBox()==null || arrayList.get(0).getProductDetails().getQtyInBox().toString().isEmpty())
        {
            txt_qun_count.setVisibility(View.GONE);
        }
        else {
            txt_qun_count.setVisibility(View.VISIBLE);
            txt_qun_count.setText("Quantity In Box - "+arrayList.get(0).getProductDetails().getQtyInBox().toString());
        }

        if(arrayList.get(0).getProductDetails().getVariationDetails() == null)
        {
            txt_variation_details.setVisibility(View.GONE);
        }
        else
        {
            // For example, variation data whose toString() is [{"size":"L"}] is shown as
            // "Variation Details - size:L".
            txt_variation_details.setVisibility(View.VISIBLE);
            // strip JSON punctuation so only the key/value text remains
            txt_variation_details.setText("Variation Details - "+arrayList.get(0).getProductDetails().getVariationDetails().toString().replace("[", "").replace("]", "").replace("{", "").replace("}", "").replace("\"", ""));
        }

        // The view is hidden only for null; an empty value still shows the "Delivery Details - "
        // prefix.
        if(arrayList.get(0).getProductDetails().getDelivery_details() == null)
        {
            txt_delivery_details.setVisibility(View.GONE);
        }
        else
        {
            txt_delivery_details.setVisibility(View.VISIBLE);
            txt_delivery_details.setText("Delivery Details - "+arrayList.get(0).getProductDetails().getDelivery_details().toString());
        }

    }
}
