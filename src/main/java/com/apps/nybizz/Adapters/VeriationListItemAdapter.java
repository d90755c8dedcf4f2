/*
 * Renders the option buttons of one variation group and reports taps to the parent adapter. A
 * button is drawn highlighted only when its index equals selectedpos and its model's clickstate
 * flag is true. A tap highlights it at once, calls clickState with the index and the group's row
 * position, stores the index and then rebinds every item, so earlier highlights are cleared.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.R;
import com.apps.nybizz.Response.VeriationAdapterClickStateModel;

import java.util.ArrayList;
import java.util.List;

public class VeriationListItemAdapter extends RecyclerView.Adapter<VeriationListItemAdapter.ViewHolder> {
    Context context;
    VeriationAdapter.ClickState clickState;
    List<VeriationAdapterClickStateModel.StructureDetails> productList = null;
    /**
     * Index of the last tapped option; it starts at 0, so before any tap option 0 is highlighted
     * only if its flag was already true.
     */
    int selectedpos=0;
    int mainposition =0;
    public VeriationListItemAdapter(Context context, ArrayList<VeriationAdapterClickStateModel.StructureDetails> productList, int position, VeriationAdapter.ClickState clickState) {
        this.context=context;
        this.productList=productList;
        this.clickState=clickState;
        this.mainposition=position;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // infalte the item Layout
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.veriation_list_item, null);
        ViewHolder vh = new ViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

       // Both tests are needed: after a tap on index 1, only index 1 stays violet and every other
       // index falls back to roundbutton.
       if (selectedpos == position && productList.get(position).isClickstate()){
           holder.btnVerientDetails.setBackgroundResource(R.drawable.roundbutton_violet);
       }else {
           holder.btnVerientDetails.setBackgroundResource(R.drawable.roundbutton);
       }

        holder.btnVerientDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.btnVerientDetails.setBackgroundResource(R.drawable.roundbutton_violet);

                // The callback runs before the rebind, so the flags it sets are in place when
                // notifyDataSetChanged redraws the buttons.
                clickState.sateClickstate(position,mainposition);
                selectedpos=position;
                notifyDataSetChanged();
            }
        });

        holder.btnVerientDetails.setText(productList.get(position).getValue());

    }

    @Override
    public int getItemCount() {
        return  productList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_main;
        Button btnVerientDetails;

        // init the item view's
        public ViewHolder(View itemView) {
            super(itemView);

            // get the reference of item view's
            btnVerientDetails = itemView.findViewById(R.id.btnVerientDetails);
            layout_main = itemView.findViewById(R.id.layout_main);
        }
    }



}
