/*
 * Binds a list of comments to rows of comment_adapter, showing each comment's name and text; the
 * row count is the list size and rows have no click handling.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.R;
import com.apps.nybizz.Response.CommentListResponse;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    /**
     * Stored as the caller's own list, and getItemCount reads its size on each call, so entries
     * added to it show after a notify.
     */
    List<CommentListResponse.Comment> itemList;
    Context context;

    public CommentAdapter(List<CommentListResponse.Comment> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txt_name.setText(itemList.get(position).getName());
        holder.txt_comment.setText(itemList.get(position).getComments());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_comment;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in comment_adapter, or the fields stay null and binding fails.
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_comment = itemView.findViewById(R.id.txt_comment);
        }
    }
}
