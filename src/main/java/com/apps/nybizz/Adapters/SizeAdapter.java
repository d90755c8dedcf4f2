/*
 * Shows size labels: each string in productList becomes a text row, and the entry at the same
 * index in array_status picks its border. A status of "1" gets the red border and any other value
 * gets the round border. A tap on a label passes its position to the registered listener. Both
 * lists are read at the same position, so array_status needs at least as many entries as
 * productList, whose size sets the item count.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.R;

import java.util.List;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.ViewHolder> {
    OnItemClickListener mItemClickListener;
    Context context;
    List<String> productList;
    List<String> array_status;

    public SizeAdapter(Context context, List<String> productList, List<String> array_status) {
        this.context=context;
        this.productList=productList;
        this.array_status=array_status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.size_adapter, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // equals matches only the exact string "1", so values such as "01" or " 1" get the round
        // border. A null status entry throws here.
        if (array_status.get(position).equals("1"))
        {
            holder.txt_data.setBackground(context.getResources().getDrawable(R.drawable.border_red));
            Log.w("data","1");
        }else {
            holder.txt_data.setBackground(context.getResources().getDrawable(R.drawable.border_round));
            Log.w("data","0");
        }
        // The position is captured as final at bind time. The listener receives that index, which
        // matches the label as long as the adapter is rebound after the lists change.
        holder.txt_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }

            }
        });
        holder.txt_data.setText(productList.get(position));

    }
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_data;
        LinearLayout layout_main;

        public ViewHolder(View view) {
            super(view);
            txt_data=view.findViewById(R.id.txt_data);
            layout_main=view.findViewById(R.id.layout_main);


        }
    }
    public interface OnItemClickListener {
        void onItemClick(int p);
    }
}
