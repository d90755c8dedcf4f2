/*
 * Binds a list of search results to rows of the search_new_adapter layout, showing each item's
 * image and name and forwarding row taps. The caller supplies the list and context through the
 * constructor and may register a SearchActivity listener afterwards. Each tap reports the tapped
 * position together with that item's type, and taps made before a listener is set are ignored.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Activities.SearchActivity;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.SearchNewResponseAdapter;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecyclerViewAdapterSearch  extends RecyclerView.Adapter<RecyclerViewAdapterSearch.ItemViewHolder>{
    /**
     * Stays null until setOnItemClickListener is called, which is why the click handler checks it
     * before use.
     */
    SearchActivity.OnItemClickListenerSeearch mItemClickListener;
    Context context;
    List<SearchNewResponseAdapter> itemList;


    public RecyclerViewAdapterSearch(List<SearchNewResponseAdapter> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_new_adapter, parent, false);
        return new ItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder,final int position) {
        // The handler captures the position passed to this bind, so the index and type it reports
        // are those of the item at bind time.
        holder.layout_product_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position, itemList.get(position).getType());
                }
            }
        });
        holder.layout_product_view.setVisibility(View.VISIBLE);
        // No image request is made for a null URL; for a URL that fails to load, Glide shows the
        // placeholder drawable instead.
        if (itemList.get(position).getImg()!=null)
            Glide.with(context)
                    .load(itemList.get(position).getImg())
                    .placeholder(R.drawable.placer_holder)
                    .error(R.drawable.placer_holder)
                    .into(holder.img_1);
        // getName() must return non-null here, since toString() is called on it directly.
        holder.txt_productname.setText(itemList.get(position).getName().toString());

    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }
    /**
     * Takes SearchActivity's listener type rather than the OnItemClickListener declared below;
     * passing null turns tap forwarding off.
     */
    public void setOnItemClickListener(SearchActivity.OnItemClickListenerSeearch mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int p);

    }
    /**
     * Looks up each view once per inflated row; only layout_product_view, img_1 and
     * txt_productname are used when binding.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img_1;
        TextView txt_productname;
        TextView txt_prise;
        RelativeLayout layout_product_view_1,layout_product_view,layout_product_view_2;
        TextView txt_name;
        CircleImageView img_profile;
        TextView txt_view_count;
         public ItemViewHolder(View itemView) {
            super(itemView);
             layout_product_view= itemView.findViewById(R.id.layout_product_view);
             layout_product_view_1= itemView.findViewById(R.id.layout_product_view_1);
             layout_product_view_2= itemView.findViewById(R.id.layout_product_view_2);
             img_1=itemView.findViewById(R.id.img_1);
           txt_productname= itemView.findViewById(R.id.txt_productname);
            txt_prise= itemView.findViewById(R.id.txt_prise);
             txt_name= itemView.findViewById(R.id.txt_name);
             img_profile= itemView.findViewById(R.id.img_profile);
             txt_view_count= itemView.findViewById(R.id.txt_view_count);

            }

    }

}
