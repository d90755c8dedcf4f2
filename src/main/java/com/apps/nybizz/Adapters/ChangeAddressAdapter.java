/*
 * Lists saved addresses, each row showing the address line, landmark, city, pincode and state with
 * country, plus edit, select and delete controls. Each control reports only the row position to
 * its own optional callback, so the owning screen looks the address up in the list it passed in.
 * The edit and select captions are read from shared preferences on every bind, so changing those
 * stored strings relabels rows as they rebind.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.AllAddressListResponse;

import java.util.List;

public class ChangeAddressAdapter extends RecyclerView.Adapter<ChangeAddressAdapter.ViewHolder> {
    /**
     * Callbacks for the edit caption, select caption and delete icon respectively; any left null
     * makes that control do nothing when tapped.
     */
    OnItemClickListener mItemClickListener;
    OnItemClickListener1 mItemClickListener1;
    OnItemClickListener2 mItemClickListener2;
    List<AllAddressListResponse.Datum> productList;
    Context context;

    public ChangeAddressAdapter(Context context, List<AllAddressListResponse.Datum> productList) {
        this.context = context;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.change_address_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Edit taps pass the position captured at this bind to mItemClickListener.
        holder.txt_edit_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });

        // Both captions come from shared preferences under the edit_address and selectaddress
        // keys, read each time a row binds rather than once.
        holder.txt_edit_address.setText(SharedPrefsUtils.getSharedPreferenceString(context,SharedPrefsUtils.edit_address));
        holder.ttx_select_address.setText(SharedPrefsUtils.getSharedPreferenceString(context,SharedPrefsUtils.selectaddress));

        holder.ttx_select_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener1 != null) {
                    mItemClickListener1.onItemClick(position);
                }
            }
        });

        //delete address
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener2 != null) {
                    mItemClickListener2.onItemClick(position);
                }
            }
        });

        // The address line goes to txt_name and the city to txt_street_name, so view ids do not
        // match the fields they show.
        holder.txt_name.setText(productList.get(position).getAddress());
        holder.txt_landmark.setText(productList.get(position).getLandmark());
        holder.txt_street_name.setText(productList.get(position).getCity());
        // A pincode of 560001 displays as Pincode 560001; the next line joins state and country
        // with a spaced dash, for example Karnataka - India.
        holder.txt_city_pincoede.setText("Pincode "+productList.get(position).getPincode());
        holder.txt_state_country.setText(productList.get(position).getState() +" - "+productList.get(position).getCountry());
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public void setOnItemClickListener2(final OnItemClickListener2 mItemClickListener2) {
        this.mItemClickListener2 = mItemClickListener2;
    }

    @Override
    public int getItemCount() {
        // Count is the size of the list passed to the constructor, held by reference, not copied.
        return productList.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated and reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name,txt_landmark,txt_street_name,txt_city_pincoede,txt_state_country,txt_edit_address,ttx_select_address;
        CardView cardview_topselliung;
        ImageView img_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_landmark = itemView.findViewById(R.id.txt_landmark);
            cardview_topselliung = itemView.findViewById(R.id.cardview_topselliung);
            img_delete = itemView.findViewById(R.id.img_delete);
            txt_street_name = itemView.findViewById(R.id.txt_street_name);
            txt_city_pincoede = itemView.findViewById(R.id.txt_city_pincoede);
            txt_state_country = itemView.findViewById(R.id.txt_state_country);
            txt_edit_address = itemView.findViewById(R.id.txt_edit_address);
            ttx_select_address = itemView.findViewById(R.id.ttx_select_address);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Sets the select-caption callback; the edit and delete callbacks use setOnItemClickListener
     * and setOnItemClickListener2.
     */
    public void setOnItemClickListener1(final OnItemClickListener1 mItemClickListener1) {
        this.mItemClickListener1 = mItemClickListener1;
    }
    /**
     * All three callback interfaces take only the row position; separate types let each control be
     * wired to its own handler.
     */
    public interface OnItemClickListener1 {
        void onItemClick(int pos);
    }

    public interface OnItemClickListener2 {
        void onItemClick(int pos);
    }
}
