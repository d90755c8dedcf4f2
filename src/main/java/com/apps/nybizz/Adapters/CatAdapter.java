/*
 * Binds listing items into cat_adapter rows showing the vendor's name and image, the product name,
 * an offer price beside a struck-through regular price, a view count and a thumbnail. Row taps are
 * forwarded with the row position to one optional callback. Fields that can be null are reset on
 * every bind, so recycled rows do not show the previous item's count or image.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.graphics.Paint;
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

public class CatAdapter extends RecyclerView.Adapter<CatAdapter.ViewHolder> {
    OnItemClickListener mItemClickListener;
    List<GetAllVideoResponbse.Datum> itemList;
    String url;
    Context context;
    public CatAdapter(Context context, List<GetAllVideoResponbse.Datum> itemList,String url) {
        this.context = context;
        this.itemList = itemList;
        this.url=url;
    }

    @NonNull
    @Override
    public CatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_adapter,parent,false);
        CatAdapter.ViewHolder viewHolder = new CatAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CatAdapter.ViewHolder holder, int position) {
        // The callback is read at click time, so a listener set after binding still gets taps;
        // with none set, taps are ignored.
        holder.layout_product_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });

        // Forced visible on every bind, whatever visibility the inflated layout gives it.
        holder.layout_product_view.setVisibility(View.VISIBLE);
        holder.txt_name.setText(itemList.get(position).getVendor().getName());
        holder.txt_productname.setText(itemList.get(position).getProductname());
        // The offer price is the main figure and the regular price goes into txt_prise_offer,
        // struck through; an item priced 500 with offer 399 shows 399 beside a crossed-out 500,
        // each after the rupees string.
        holder.txt_prise.setText(context.getString(R.string.rupees)+itemList.get(position).getOfferPrice());
        holder.txt_prise_offer.setText(context.getString(R.string.rupees)+itemList.get(position).getPrice());
        holder.txt_prise_offer.setPaintFlags(holder.txt_prise_offer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The vendor image is loaded on every bind; a failed load shows the placeholder drawable.
        Glide.with(context)
                .load(itemList.get(position).getVendor().getImage())
                .placeholder(R.drawable.placer_holder)
                .error(R.drawable.placer_holder)
                .into(holder.img_profile);
        // Empty text on null replaces any count left over from a recycled row.
        if(itemList.get(position).getViews() !=null)
        {
            holder.txt_view_count.setText(itemList.get(position).getViews().toString());
        }
        else
        {
            holder.txt_view_count.setText("");
        }
        // When a thumbnail exists it is loaded and its URL logged at warning level; otherwise
        // clearing cancels any pending load and removes the old image from a recycled row.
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

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    @Override
    public int getItemCount() {
        // Count is the size of the list passed in, held by reference, so changes to it need a
        // RecyclerView notify call to show.
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name,txt_productname,txt_prise,txt_prise_offer,txt_view_count;
        ImageView img_profile,img_1;
        RelativeLayout layout_product_view,layout_product_view_1,layout_product_view_2;
        public ViewHolder(View itemView) {
            super(itemView);
            txt_name=itemView.findViewById(R.id.txt_name);
            txt_productname=itemView.findViewById(R.id.txt_productname);
            txt_prise=itemView.findViewById(R.id.txt_prise);
            img_profile=itemView.findViewById(R.id.img_profile);
            layout_product_view = itemView.findViewById(R.id.layout_product_view);
            layout_product_view_1 = itemView.findViewById(R.id.layout_product_view_1);
            layout_product_view_2 = itemView.findViewById(R.id.layout_product_view_2);
            img_1=itemView.findViewById(R.id.img_1);
            txt_view_count=itemView.findViewById(R.id.txt_view_count);
            txt_prise_offer=itemView.findViewById(R.id.txt_prise_offer);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
