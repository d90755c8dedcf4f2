/*
 * RecyclerView adapter that inflates one search_adapter row for each string in the given list. The
 * row count follows the list size, binding puts no data into the row, and a click listener can be
 * stored through the setter.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.R;

import java.util.List;

public class SearchAdapter  extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    OnItemClickListener mItemClickListener;
    Context context;
    List<String> productList;

    public SearchAdapter( Context context,List<String> productList) {
        this.context=context;
        this.productList=productList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_adapter, null);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Reads the list on every call, so the row count follows the list the caller passed in.
        // Changes to that list show on screen only after the adapter is notified.
        return productList.size();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);

        }
    }
    public interface OnItemClickListener {
        void onItemClick(int p);
    }
}
