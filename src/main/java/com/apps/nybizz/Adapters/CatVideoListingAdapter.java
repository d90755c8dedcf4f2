/*
 * Fills home_video_adapter rows with a listing's vendor name and image, product name, price, view
 * count and thumbnail, and reports row taps by position to one optional callback. Unlike
 * CatAdapter it shows only the regular price, with no offer price or strike-through. Null view
 * counts and thumbnails reset their views so recycled rows do not keep stale values.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.R;
import com.apps.nybizz.Response.GetAllVideoResponbse;
import com.bumptech.glide.Glide;

import java.util.List;

public class CatVideoListingAdapter extends RecyclerView.Adapter<CatVideoListingAdapter.ItemViewHolder> {
    OnItemClickListener mItemClickListener;
    List<GetAllVideoResponbse.Datum> itemList;
    Context context;

    /**
     * Takes the list before the context, the reverse of CatAdapter's constructor; both are kept by
     * reference.
     */
    public CatVideoListingAdapter(List<GetAllVideoResponbse.Datum> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_video_adapter, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The callback is read when the click happens and receives the position from this bind;
        // with no callback set the tap does nothing.
        holder.layout_product_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });

        holder.layout_product_view.setVisibility(View.VISIBLE);
        holder.txt_name.setText(itemList.get(position).getVendor().getName());
        holder.txt_productname.setText(itemList.get(position).getProductname());
        // Shows getPrice after the rupees string resource, so a price of 250 reads as that prefix
        // followed by 250.
        holder.txt_prise.setText(context.getString(R.string.rupees)+itemList.get(position).getPrice());
        Glide.with(context)
                .load(itemList.get(position).getVendor().getImage())
                .placeholder(R.drawable.placer_holder)
                .error(R.drawable.placer_holder)
                .into(holder.img_profile);
        // Empty text on null overwrites a count left by the row's previous item.
        if(itemList.get(position).getViews() !=null)
        {
            holder.txt_view_count.setText(itemList.get(position).getViews().toString());
        }
        else
        {
            holder.txt_view_count.setText("");
        }
        // A present thumbnail is loaded and logged; a null one clears the view so an earlier image
        // or pending load is dropped.
        if(itemList.get(position).getThumbnail() !=null) {
            Glide.with(context)
                    .load(itemList.get(position).getThumbnail())
                    .placeholder(R.drawable.placer_holder)
                    .error(R.drawable.placer_holder)
                    .into(holder.img_1);
            Log.w("image",itemList.get(position).getThumbnail());
        } else {
            Glide.with(context).clear(holder.img_1);
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the shared list; it is read on each call, not cached.
        return itemList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name,txt_productname,txt_prise,txt_view_count;
        ImageView img_profile,img_1;
        RelativeLayout layout_product_view,layout_product_view_1,layout_product_view_2;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_name=itemView.findViewById(R.id.txt_name);
            txt_productname=itemView.findViewById(R.id.txt_productname);
            txt_prise=itemView.findViewById(R.id.txt_prise);
            img_profile=itemView.findViewById(R.id.img_profile);
            layout_product_view = itemView.findViewById(R.id.layout_product_view);
            layout_product_view_1 = itemView.findViewById(R.id.layout_product_view_1);
            layout_product_view_2 = itemView.findViewById(R.id.layout_product_view_2);
            img_1=itemView.findViewById(R.id.img_1);
            txt_view_count = itemView.findViewById(R.id.txt_view_count);
        }
    }
    /**
     * Replaces any earlier callback; passing null makes row taps do nothing.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
