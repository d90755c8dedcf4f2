/*
 * Shows one shipping_list_order_adapter_item row for each ShippingConfirmResponse.ShippingData
 * entry. onCreateViewHolder inflates the row, and ItemViewHolder caches its four text views and
 * circular image. onBindViewHolder then fills them from the entry at that position: the partner
 * image through Glide, the partner name, the charge with a currency prefix, the booking date and
 * the status. The constructor keeps the caller's list, not a copy, so the item count follows that
 * list.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Activities.SearchActivity;
import com.apps.nybizz.Activities.ShippingListActivity;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.ShippingConfirmResponse;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShippingListAdapter extends RecyclerView.Adapter<ShippingListAdapter.ItemViewHolder>{
    SearchActivity.OnItemClickListenerSeearch mItemClickListener;
    Context context;
    List<ShippingConfirmResponse.ShippingData> itemList;
    /**
     * The context must be a ShippingListActivity; Glide and the string lookup in binding both use
     * it.
     */
    public ShippingListAdapter(ArrayList<ShippingConfirmResponse.ShippingData> itemList, ShippingListActivity context) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shipping_list_order_adapter_item, parent, false);
        return new ItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Glide loads the partner image asynchronously and shows main_logo until it arrives.
        // Loading into a recycled view replaces that view's earlier request, so an old row's image
        // does not land in the new row.
        Glide.with(context)
                .load(itemList.get(position).getPartner().getImage())
                .placeholder(R.drawable.main_logo)
                .into(holder.cvuser);
        holder.tvUserName.setText(itemList.get(position).getPartner().getName());
        // The rupees string resource is joined directly to the raw charge value. A charge of 120
        // therefore appears as that string followed by 120, with no number formatting.
        holder.tvCharge.setText(context.getString(R.string.rupees)+itemList.get(position).getShipping_charges());
        holder.tvDate.setText(itemList.get(position).getShipping_book_date());
        holder.tvStatus.setText(itemList.get(position).getShipping_status());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
    public void setOnItemClickListener(SearchActivity.OnItemClickListenerSeearch mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int p);

    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserName,tvCharge,tvStatus,tvDate;
        CircleImageView cvuser;
        public ItemViewHolder(View itemView) {
            super(itemView);
            tvUserName= itemView.findViewById(R.id.tvUserName);
            tvCharge= itemView.findViewById(R.id.tvCharge);
            tvStatus= itemView.findViewById(R.id.tvStatus);
            tvDate= itemView.findViewById(R.id.tvDate);
            cvuser= itemView.findViewById(R.id.cvuser);


        }

    }
}
