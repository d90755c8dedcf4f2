/*
 * Shows one row per variation group: its name plus a horizontal list of option buttons built by
 * VeriationListItemAdapter. A tap on an option comes back through ClickState, and this adapter
 * then marks only that option as clicked in its group. It also moves the group to the end of
 * productListFinal and passes that list to selectedVer.setVer. The constructor's list is shared:
 * every bind reads it and the option flags in it are changed in place.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Profiles.BottomSheetFragmentAddtoCard;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.VeriationAdapterClickStateModel;

import java.util.ArrayList;
import java.util.List;

public class VeriationAdapter extends RecyclerView.Adapter<VeriationAdapter.ViewHolder> {
    Context context;
    BottomSheetFragmentAddtoCard.SelectedVer selectedVer;
    List<String> array_status;
    List<VeriationAdapterClickStateModel> productList = null;
    /**
     * Groups in which the user has picked an option, ordered by most recent pick; the same list
     * object is handed to selectedVer on every tap.
     */
    List<VeriationAdapterClickStateModel>  productListFinal = new ArrayList<>();
    public VeriationAdapter(Context context, List<VeriationAdapterClickStateModel> productList, BottomSheetFragmentAddtoCard.SelectedVer selectedVer) {
        this.context=context;
        this.productList=productList;
        this.selectedVer=selectedVer;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // infalte the item Layout
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.veriation_adapter_item, null);
        ViewHolder vh = new ViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvVerientName.setText(productList.get(position).getVerName());

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, true);
        holder.rvQuesNumber.setLayoutManager(layoutManager);
        // A new nested adapter is built on every bind, so its own selected index restarts at zero
        // whenever this row is rebound.
        VeriationListItemAdapter veriationListItemAdapter=new VeriationListItemAdapter(context, productList.get(position).getDetails(), position, new ClickState() {
            @Override
            public void sateClickstate(int pos,int mainPosition) {
                if (mainPosition == position){
                    Log.e("veriation",pos+"cccc"+mainPosition);
                    // Exactly one option in the group ends up true: a tap on option 2 of 4 leaves
                    // the flags false, false, true, false.
                    for (int i=0;i<productList.get(mainPosition).getDetails().size();i++){
                        if (i != pos){
                            productList.get(mainPosition).getDetails().get(i).setClickstate(false);
                        }else {
                            productList.get(mainPosition).getDetails().get(i).setClickstate(true);
                        }
                    }

                }

                // Removing before adding moves the group to the end rather than listing it twice,
                // as far as the model's equals matches it.
                productListFinal.remove(productList.get(mainPosition));
                productListFinal.add(productList.get(mainPosition));

                selectedVer.setVer(productListFinal);
            }
        });

        holder.rvQuesNumber.setAdapter(veriationListItemAdapter);
    }

    @Override
    public int getItemCount() {
        return  productList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        TextView tvVerientName;
        RecyclerView rvQuesNumber;
        public ViewHolder(View itemView) {
            super(itemView);

            // get the reference of item view's
            tvVerientName = itemView.findViewById(R.id.tvVerientName);
            rvQuesNumber = itemView.findViewById(R.id.rvQuesNumber);
        }
    }

    /**
     * Called by VeriationListItemAdapter with the tapped option index and the group's row
     * position.
     */
    interface ClickState{
        void sateClickstate(int pos,int mainPosition);

    }

}
