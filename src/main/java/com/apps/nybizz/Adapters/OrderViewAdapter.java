/*
 * Shows ordered products with thumbnail, name, offer price and a status line, and opens
 * OrderDetailsActivity with the item's order id when a row is tapped. Product details come from
 * productList and the status text from order_status at the same position, so the two lists act as
 * parallel arrays.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Activities.OrderDetailsActivity;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.OrderHistoryResponse;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderViewAdapter extends RecyclerView.Adapter<OrderViewAdapter.ViewHolder> {
    Context context;
    /**
     * The wildcard lets subclasses such as OrderRefundableViewAdapter pass lists of an OrderItem
     * subtype.
     */
    List<? extends OrderHistoryResponse.OrderItem> productList;
    /**
     * Must have at least as many entries as productList, since each bound position reads its
     * status here.
     */
    List<String> order_status;

    public OrderViewAdapter(Context context, List<? extends OrderHistoryResponse.OrderItem> productList, List<String> order_status) {
        this.context = context;
        this.productList = productList;
        this.order_status = order_status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_view_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderHistoryResponse.ProductDetails product = productList.get(position).getProductDetails();
        holder.txt_name.setText(product.getProductname());
        holder.txt_price.setText(context.getString(R.string.rupees) + product.getOfferPrice());
        // For a status of "Delivered" the line reads "Order Status - Delivered".
        holder.txt_status.setText("Order Status - " + order_status.get(position));
        Glide.with(context).load(product.getThumbnail()).placeholder(R.drawable.placer_holder).error(R.drawable.placer_holder).into(holder.img_product);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is turned into a string with toString for the "order_id" extra, and
                // the activity is started from the tapped view's context.
                v.getContext().startActivity(new Intent(v.getContext(), OrderDetailsActivity.class).putExtra("order_id", productList.get(position).getOrderId().toString()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows productList only.
        return productList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_product;
        TextView txt_name, txt_price, txt_status;

        public ViewHolder(View view) {
            super(view);
            img_product = view.findViewById(R.id.img_product);
            txt_name = view.findViewById(R.id.txt_name);
            txt_price = view.findViewById(R.id.txt_price);
            txt_status = view.findViewById(R.id.txt_status);
        }
    }
}
