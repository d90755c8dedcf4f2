/*
 * Shows rejected orders from an order-history response as cards, each with the order number, the
 * total amount after a rupee sign, the order status and the logo of the first item's vendor. The
 * caller passes the context and list to the constructor and can register an OnItemClickListener
 * that receives the tapped position; with none registered, taps do nothing. getItemCount reads the
 * list size directly, so the list must not be null.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.R;
import com.apps.nybizz.Response.OrderHistoryResponse;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RefundedOrderAdapter extends RecyclerView.Adapter<RefundedOrderAdapter.ViewHolder>  {
    OnItemClickListener mItemClickListener;
    Context context;
    List<OrderHistoryResponse.OrdersRejected> productList;

    public RefundedOrderAdapter(Context context,List<OrderHistoryResponse.OrdersRejected> productList) {
        this.context=context;
        this.productList=productList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row is returned unattached and RecyclerView attaches
        // it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_refund_adapter, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Text is built from a literal and the id, e.g. order id 42 gives "Order Number #42";
        // getOrderId() must be non-null because toString() is called on it.
        holder.txt_name.setText("Order Number #"+productList.get(position).getOrderId().toString());
        // The amount follows the rupees string resource, so a total of 1500 yields "Amount "
        // followed by that symbol and 1500.
        holder.txt_price.setText("Amount "+context.getString(R.string.rupees)+productList.get(position).getTotalCartAmount());
        holder.layout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Reports the position captured when this row was bound.
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        // getOrderStatus() must be non-null for the same reason as the order id above.
        holder.txt_status.setText("Order Status - "+productList.get(position).getOrderStatus().toString());
        // Uses the vendor logo of the first order item, so each rejected order needs at least one
        // item with a vendor; an empty item list makes get(0) throw IndexOutOfBoundsException.
        Glide.with(context).
                load(productList.get(position).getOrderItems().get(0).getVendor().getLogo())
                .placeholder(R.drawable.placer_holder).error(R.drawable.placer_holder).into(holder.img_product);

    }
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    @Override
    public int getItemCount() {
        return productList.size();
    }
    /**
     * Caches references to the card's views; apart from img_product, txt_name, txt_price,
     * layout_main and txt_status, the fields are looked up but not written during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_Delivery_charge,txt_Stock,txt_warranty,txt_qun_count,txt_variation_details;
        CircleImageView img_product;
        TextView txt_name;
        TextView txt_desc;
        TextView txt_price;
        TextView txt_time_date;
        RelativeLayout layout_main;
        TextView txt_status;


        public ViewHolder(View view) {
            super(view);
            txt_Delivery_charge=view.findViewById(R.id.txt_Delivery_charge);
            txt_Stock=view.findViewById(R.id.txt_Stock);
            txt_warranty=view.findViewById(R.id.txt_warranty);
            txt_qun_count=view.findViewById(R.id.txt_qun_count);

            txt_variation_details=view.findViewById(R.id.txt_variation_details);

            img_product = view.findViewById(R.id.img_product);

            txt_name = view.findViewById(R.id.txt_name);

            txt_desc = view.findViewById(R.id.txt_desc);

            txt_price = view.findViewById(R.id.txt_price);

            txt_time_date = view.findViewById(R.id.txt_time_date);

            layout_main = view.findViewById(R.id.layout_main);
            txt_status = view.findViewById(R.id.txt_status);


            txt_Delivery_charge=view.findViewById(R.id.txt_Delivery_charge);
            txt_Stock=view.findViewById(R.id.txt_Stock);
            txt_warranty=view.findViewById(R.id.txt_warranty);
            txt_qun_count=view.findViewById(R.id.txt_qun_count);

            txt_variation_details=view.findViewById(R.id.txt_variation_details);

        }
    }
    /**
     * Callback for a tapped card; p is the adapter position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(int p);

    }
}
