/*
 * Renders each cart entry as a row with a thumbnail, name, HTML description, optional tax, a
 * quantity and two prices, and passes row taps to callbacks set by the owning screen. The product
 * list sets the row count. The separate price and quantity string lists are read at the same
 * index, so the caller must keep all three aligned, with the string lists at least as long as the
 * product list. Plus, minus and delete taps report the row position together with the cart item
 * id. A tap on the quantity text reports only the position.
 */
package com.apps.nybizz.Adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.R;
import com.apps.nybizz.Response.AddToCartResponse;
import com.apps.nybizz.Response.ListCartResponse;
import com.apps.nybizz.Utils.ApiUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    OnItemClickListener mItemClickListener;
    /**
     * Callbacks for plus, minus, delete and quantity-text taps respectively; each stays null until
     * its setter runs, and a tap with no callback set does nothing.
     */
    OnItemClickListener1 mItemClickListener1;
    OnItemClickListener2 mItemClickListener2;
    OnItemClickListener3 mItemClickListener3;
    OnItemClickListener4 mItemClickListener4;
    List<ListCartResponse.CartItem> productList;
    Context context;
    /**
     * Per-row display price and quantity strings, indexed like productList; the constructor
     * replaces these empty defaults with the caller's lists by reference, so edits the caller
     * makes to them appear when rows rebind.
     */
    private ArrayList<String> arrayList_price = new ArrayList<>();
    private ArrayList<String> arrayList_qty  = new ArrayList<>();

    public CartAdapter(Context context, List<ListCartResponse.CartItem>  productList,ArrayList<String> arrayListPrice,ArrayList<String> arrayListQty) {
        this.context = context;
        this.productList = productList;
        this.arrayList_price = arrayListPrice;
        this.arrayList_qty = arrayListQty;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching (false) because RecyclerView adds the row view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_adpter, parent, false);
        CartAdapter.ViewHolder viewHolder = new CartAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The quantity shown comes from arrayList_qty at this index, not from the cart item.
        holder.txt_cal.setText(arrayList_qty.get(position).toString());
        // The lambda captures the position given to this bind, so the callback receives the index
        // the row had when it was last bound.
        holder.txt_cal.setOnClickListener(v -> {
            if (mItemClickListener4 != null) {
                mItemClickListener4.onItemClick(position);
            }
        });
        holder.img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener1 != null) {
                    // Sends the row index together with the id of the cart item at that index.
                    mItemClickListener1.onItemClick(position, productList.get(position).getId());
                }
            }
        });

        holder.img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener2 != null) {
                    mItemClickListener2.onItemClick(position, productList.get(position).getId());
                }
            }
        });
        // Image loading is skipped when there is no thumbnail; a failed load shows the placeholder
        // drawable.
        if (productList.get(position).getProductDetails().getThumbnail() != null) {
            Glide.with(context)
                    .load(productList.get(position).getProductDetails().getThumbnail())
                    .placeholder(R.drawable.placer_holder)
                    .error(R.drawable.placer_holder)
                    .into(holder.img_demo);
        }

        // A null tax hides the label; otherwise a tax of 18 reads as Tax : 18%. Visibility is set
        // in both branches because a recycled row may still carry the state of a previous item.
        if(productList.get(position).getProductDetails().getTax() == null){
            holder.txt_tax.setVisibility(View.GONE);
        }
        else{
            holder.txt_tax.setVisibility(View.VISIBLE);
            holder.txt_tax.setText("Tax : "+ productList.get(position).getProductDetails().getTax() + "%");
        }

        holder.txt_product_name.setText(productList.get(position).getProductDetails().getProductname());
        // Html.fromHtml turns the description's markup into styled text instead of showing raw
        // tags.
        holder.txt_product_desc.setText(Html.fromHtml(productList.get(position).getProductDetails().getDescription()));
        // The main price comes from arrayList_price at this index, after the rupees string
        // resource; the product's own price goes into txt_price_offer on the next line.
        holder.txt_price.setText(context.getString(R.string.rupees) + arrayList_price.get(position).toString());
        holder.txt_price_offer.setText(context.getString(R.string.rupees)+productList.get(position).getProductDetails().getPrice().toString());
        // OR-ing in the strike-through flag keeps the view's other paint flags and crosses out the
        // product price shown beside the main one.
        holder.txt_price_offer.setPaintFlags(holder.txt_price_offer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //delete item in cart
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener3 != null) {
                    mItemClickListener3.onItemClick(position, productList.get(position).getId());
                }
            }
        });
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Row count follows productList alone; the price and quantity lists are not checked
        // against it here.
        return productList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_minus, img_plus, img_demo, img_delete;
        TextView txt_product_name, txt_product_desc, txt_price, txt_price_offer, txt_cal,txt_tax;

        public ViewHolder(View itemView) {
            super(itemView);
            img_demo = itemView.findViewById(R.id.img_demo);
            img_minus = itemView.findViewById(R.id.img_minus);
            img_plus = itemView.findViewById(R.id.img_plus);
            txt_product_name = itemView.findViewById(R.id.txt_product_name);
            txt_product_desc = itemView.findViewById(R.id.txt_product_desc);
            txt_price = itemView.findViewById(R.id.txt_price);
            txt_price_offer = itemView.findViewById(R.id.txt_price_offer);
            txt_cal = itemView.findViewById(R.id.txt_cal);
            img_delete = itemView.findViewById(R.id.img_delete);
            txt_tax = itemView.findViewById(R.id.txt_tax);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface OnItemClickListener1 {
        void onItemClick(int pos,Integer itemID);
    }

    public interface OnItemClickListener2 {
        void onItemClick(int pos,Integer itemID);
    }

    public interface OnItemClickListener3 {
        void onItemClick(int pos,Integer itemID);
    }

    public interface OnItemClickListener4 {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener1(final OnItemClickListener1 mItemClickListener1) {
        this.mItemClickListener1 = mItemClickListener1;
    }

    public void setOnItemClickListener2(final OnItemClickListener2 mItemClickListener2) {
        this.mItemClickListener2 = mItemClickListener2;
    }

    public void setOnItemClickListener3(final OnItemClickListener3 mItemClickListener3) {
        this.mItemClickListener3 = mItemClickListener3;
    }

    public void setOnItemClickListener4(final OnItemClickListener4 mItemClickListener4) {
        this.mItemClickListener4 = mItemClickListener4;
    }

    /**
     * Shows a non-cancellable Loading dialog, sends the vendor id, product id and quantity change
     * to cart_update asynchronously, and dismisses the dialog on either a response or a failure.
     * The server message is toasted whatever the status value, and a network failure toasts Server
     * Error.
     */
    private void add(String vendor_id, String product_id, String change_qnt) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        Call<AddToCartResponse> call;
        call = ApiUtils.getClientNew(context).cart_update(vendor_id, product_id,change_qnt);
        call.enqueue(new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                progressDialog.dismiss();
                if (response.body().getStatus() == 1) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
