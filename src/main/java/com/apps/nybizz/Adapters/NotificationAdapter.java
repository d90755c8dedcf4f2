/*
 * Shows notifications as rows of notification_adapter with each entry's title, message and
 * created_at text, and no click handling.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.R;
import com.apps.nybizz.Response.NotificationResponse;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    /**
     * Kept as passed in; the row count is its size at each call.
     */
    List<NotificationResponse.Datum> itemList;

    public NotificationAdapter(Context context, List<NotificationResponse.Datum> itemList) {
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txt_title.setText(itemList.get(position).getTitle());
        holder.txt_message.setText(itemList.get(position).getMessage());
        // The creation time is shown as the raw string from the response, with no date formatting.
        holder.txt_date.setText(itemList.get(position).getCreated_at());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title, txt_message, txt_date;

        public ViewHolder(View view) {
            super(view);
            txt_title = view.findViewById(R.id.txt_title);
            txt_message = view.findViewById(R.id.txt_message);
            txt_date = view.findViewById(R.id.txt_date);
        }
    }
}
