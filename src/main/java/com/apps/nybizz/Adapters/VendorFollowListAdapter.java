/*
 * Lists followers with name and profile image; images load through Glide with placer_holder shown
 * while loading and on error, and rows have no click handling.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.R;
import com.apps.nybizz.Response.FollowerListResonse;
import com.bumptech.glide.Glide;

import java.util.List;

public class VendorFollowListAdapter extends RecyclerView.Adapter<VendorFollowListAdapter.ViewHolder> {
    /**
     * Kept as passed in; getItemCount reads its size each time.
     */
    List<FollowerListResonse.FollowData> itemList;
    Context context;

    public VendorFollowListAdapter(List<FollowerListResonse.FollowData> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vendor_follow_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txt_name.setText(itemList.get(position).getName());
        // Glide is given the holder's ImageView, so when a recycled row is bound again the new
        // load replaces the request for the earlier follower.
        Glide.with(context)
                .load(itemList.get(position).getImage())
                .placeholder(R.drawable.placer_holder)
                .error(R.drawable.placer_holder)
                .into(holder.img_profile);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        ImageView img_profile;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in vendor_follow_list_adapter, or the fields stay null and
            // binding fails.
            txt_name = itemView.findViewById(R.id.txt_name);
            img_profile = itemView.findViewById(R.id.img_profile);
        }
    }
}
