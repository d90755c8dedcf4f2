/*
 * Shows order items exactly as OrderViewAdapter does but removes each row's click listener after
 * binding, so rows in this list do not open OrderDetailsActivity.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;

import com.apps.nybizz.Response.OrderHistoryResponse;

import java.util.List;

public class OrderRefundableViewAdapter extends OrderViewAdapter {

    public OrderRefundableViewAdapter(Context context, List<OrderHistoryResponse.OrderItem_> productList, List<String> order_status) {
        super(context, productList, order_status);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(null);
    }
}
