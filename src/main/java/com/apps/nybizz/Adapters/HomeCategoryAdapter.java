/*
 * Renders each home section as one row. A section whose category is "Banner" gets one ImageView
 * per item, loaded with Glide; any other section gets one inflated home_tile_item per item showing
 * its title and value. Both kinds of content are built as child views on each bind rather than
 * through a nested adapter.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.R;
import com.apps.nybizz.Response.HomeVendorAdapterModel;
import com.apps.nybizz.Response.HomeVendorResponse;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.ViewHolder> {
    List<HomeVendorAdapterModel> itemList;
    Context context;

    public HomeCategoryAdapter(List<HomeVendorAdapterModel> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A recycled holder still holds the children of the section it last showed, so both
        // containers are emptied before new children go in; without this a row would pile up views
        // from earlier sections.
        holder.layout_banner.removeAllViews();
        holder.layout_tiles.removeAllViews();
        for (HomeVendorResponse.HomeItem item : itemList.get(position).getHomeItems()) {
            // The category is checked per item but belongs to the row, so all items of one section
            // take the same branch; a "Banner" row leaves layout_tiles empty and other rows leave
            // layout_banner empty.
            if (itemList.get(position).getCategory().equals("Banner")) {
                ImageView imageView = new ImageView(context);
                Glide.with(context)
                        .load(item.getImage())
                        .placeholder(R.drawable.placer_holder)
                        .error(R.drawable.placer_holder)
                        .into(imageView);
                holder.layout_banner.addView(imageView);
            } else {
                // Inflating with the grid as parent but attachToRoot false gives the tile the
                // grid's layout params, and addView then attaches it.
                View tile = LayoutInflater.from(context).inflate(R.layout.home_tile_item, holder.layout_tiles, false);
                ((TextView) tile.findViewById(R.id.txt_title)).setText(item.getTitle());
                ((TextView) tile.findViewById(R.id.txt_value)).setText(item.getValue());
                holder.layout_tiles.addView(tile);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_banner;
        GridLayout layout_tiles;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_banner = itemView.findViewById(R.id.layout_banner);
            layout_tiles = itemView.findViewById(R.id.layout_tiles);
        }
    }
}
