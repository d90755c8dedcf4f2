/*
 * Lists logistic partners with image, name and shipping charge, and lets the user pick one. A tap
 * records the row as selected and redraws every row so only that one is highlighted. It then
 * passes the position to the listener registered with setOnItemClickListener.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.R;
import com.apps.nybizz.Response.LogisticResponse;
import com.bumptech.glide.Glide;

import java.util.List;

public class LoisticListAdapter extends RecyclerView.Adapter<LoisticListAdapter.ItemViewHolder> {
    OnItemClickListener onItemClickListener;
    Context context;
    List<LogisticResponse.LogisticResponseData> itemList;
    /**
     * Index of the highlighted row; -1 means none, since no position equals it.
     */
    int selected = -1;

    public LoisticListAdapter(List<LogisticResponse.LogisticResponseData> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.logistic_list_adapter_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Glide.with(context)
                .load(itemList.get(position).getPartner().getImage())
                .placeholder(R.drawable.placer_holder)
                .into(holder.ivPartner);
        holder.tvName.setText(itemList.get(position).getPartner().getName());
        // The text is the rupees string resource followed directly by the charge as the response
        // gives it.
        holder.tvCharge.setText(context.getString(R.string.rupees) + itemList.get(position).getPartner().getShipping_charges());
        // Every bind sets the background, so a recycled row that was highlighted goes back to
        // white unless it is the selected one.
        holder.itemView.setBackgroundResource(position == selected ? R.color.vio_light : R.color.white);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged rebinds all rows, so the old selection loses its highlight:
                // selecting row 2 and then row 0 leaves only row 0 in vio_light.
                selected = position;
                notifyDataSetChanged();
                // With no listener set, a tap still moves the highlight.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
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
        void onItemClick(int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPartner;
        TextView tvName, tvCharge;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivPartner = itemView.findViewById(R.id.ivPartner);
            tvName = itemView.findViewById(R.id.tvName);
            tvCharge = itemView.findViewById(R.id.tvCharge);
        }
    }
}
