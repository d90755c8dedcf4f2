/*
 * Lists ShippingOrderSearchList.Order entries as rows that each show an order id. A tap on that id
 * sends the order's id and address id to a listener registered through setOnItemClickListener.
 * Every bind attaches a new click listener, so a recycled row reports the order it currently
 * shows. Taps made before any listener is set are ignored.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Activities.SearchActivity;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.ShippingOrderSearchList;

import java.util.List;

public class ShippingOrderAdapter extends RecyclerView.Adapter<ShippingOrderAdapter.ItemViewHolder>{
    SearchActivity.OnItemClickListenerSeearch mItemClickListener;
    OnItemClickListener onItemClickListener;
    Context context;
    List<ShippingOrderSearchList.Order> itemList;
    public ShippingOrderAdapter(List<ShippingOrderSearchList.Order> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shipping_order_adapter, parent, false);
        return new ItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The literal prefix is joined to the numeric id with no space, so id 42 shows as Order
        // Id:42.
        holder.tvOrderid.setText("Order Id:"+itemList.get(position).getId());
        holder.tvOrderid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null)
                {
                    // Both ids are read from the list when the tap happens, using the position
                    // captured at bind time, not the values shown when the row was bound.
                    onItemClickListener.onItemClick(itemList.get(position).getId(),itemList.get(position).getAddress_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int orderId, int addressId);

    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderid;
        public ItemViewHolder(View itemView) {
            super(itemView);
            tvOrderid= itemView.findViewById(R.id.tvOrderid);


        }

    }

}
