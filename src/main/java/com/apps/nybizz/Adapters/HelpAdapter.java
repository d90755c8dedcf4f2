/*
 * Lists help topics by title; tapping a title opens HelpDescriptionActivity with the topic's title
 * in the "name" extra and its description in the "desc" extra.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Activities.HelpDescriptionActivity;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.IssueResponse;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
    Context context;
    List<IssueResponse.Datum> itemList;

    /**
     * The argument order here is context first, then the list, unlike CommentAdapter.
     */
    public HelpAdapter(Context context, List<IssueResponse.Datum> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txt_title.setText(itemList.get(position).getTitle());
        // The listener sits on the title text view only, so taps elsewhere in the row do nothing;
        // it is set again on each bind, replacing the one a recycled holder carried.
        holder.txt_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HelpDescriptionActivity.class);
                // The entry is read again at click time, using the position captured when the row
                // was bound.
                intent.putExtra("name", itemList.get(position).getTitle());
                intent.putExtra("desc", itemList.get(position).getDescription());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;

        public ViewHolder(View view) {
            super(view);
            txt_title = view.findViewById(R.id.txt_title);
        }
    }
}
