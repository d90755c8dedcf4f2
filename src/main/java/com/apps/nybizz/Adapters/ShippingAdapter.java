/*
 * Lists shipping modes as text labels, each paired with a looping Lottie animation chosen by exact
 * label match ("By Air", "By Sea", "By Road"). Tapping the animation on the "By Air" row opens a
 * bottom sheet with two choices. Picking one highlights it, swaps which select animation is
 * visible and records its label in the adapter field typeOfState. The sheet's submit button starts
 * ShippingFormActivity with that label as the "typeOfState" extra and closes the sheet.
 */
package com.apps.nybizz.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Activities.SearchActivity;
import com.apps.nybizz.Activities.ShippingFormActivity;
import com.apps.nybizz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class ShippingAdapter  extends RecyclerView.Adapter<ShippingAdapter.ItemViewHolder>{
    SearchActivity.OnItemClickListenerSeearch mItemClickListener;
    Context context;
    List<String> itemList;
    /**
     * Holds the label of the last option picked in any sheet opened from this adapter; it starts
     * empty and is not reset between sheets, so submitting without a pick in the current sheet
     * sends the earlier value or the empty string.
     */
    String typeOfState= "";

    public ShippingAdapter(List<String> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shipping_list_adapter, parent, false);
        return new ItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.txt_shippingName.setText(itemList.get(position));
        // Matching is case- and whitespace-sensitive; a label other than these three leaves the
        // animation of img_1 unchanged.
        if (itemList.get(position).equals("By Air"))
        {   holder.img_1.setAnimation("aroplen.json");
            holder.img_1.playAnimation();
            holder.img_1.loop(true);
        }else if (itemList.get(position).equals("By Sea"))
        {
            holder.img_1.setAnimation("sea.json");
            holder.img_1.playAnimation();
            holder.img_1.loop(true);
        }else if (itemList.get(position).equals("By Road"))
        {
            holder.img_1.setAnimation("road.json");
            holder.img_1.playAnimation();
            holder.img_1.loop(true);
        }
        // Only the "By Air" row reacts to taps; other rows get a listener that does nothing.
        holder.img_1.setOnClickListener(view -> {
            if (itemList.get(position).equals("By Air"))
            {
                getDalogShipping(context);
            }
        });
    }
    /**
     * mContext must be an Activity because of the cast below, and the sheet is built on that
     * context.
     */
    private void getDalogShipping(final Context mContext) {
        // Captures the visible window area so the sheet's minimum size can be scaled to it.
        final Rect displayRectangle = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.shiiping_dialog, null);
        final TextView tvSubmit = layout.findViewById(R.id.tvSubit);
        final LinearLayout llA2A = layout.findViewById(R.id.llA2A);
        final LinearLayout llD2D = layout.findViewById(R.id.llD2D);
        final TextView txt_A2A = layout.findViewById(R.id.txt_A2A);
        final TextView txt_D2D = layout.findViewById(R.id.txt_D2D);


        LottieAnimationView img_1 = layout.findViewById(R.id.img_1);
        img_1.setAnimation("select.json");
        img_1.playAnimation();
        img_1.loop(true);

        LottieAnimationView img_2 = layout.findViewById(R.id.img_2);
        img_2.setAnimation("select.json");
        img_2.playAnimation();
        img_2.loop(true);

        // The two handlers mirror each other: the picked option gets a white background and
        // vio_light text, the other option gets a vio_light background and white text, and only
        // the picked option's select animation stays visible.
        llA2A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeOfState = txt_A2A.getText().toString();
                img_1.setVisibility(View.VISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                llA2A.setBackgroundResource(R.color.white);
                txt_A2A.setTextColor(context.getResources().getColor(R.color.vio_light));
                llD2D.setBackgroundResource(R.color.vio_light);
                txt_D2D.setTextColor(context.getResources().getColor(R.color.white));
            }

        });

        llD2D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeOfState = txt_D2D.getText().toString();
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.VISIBLE);
                llD2D.setBackgroundResource(R.color.white);
                txt_D2D.setTextColor(context.getResources().getColor(R.color.vio_light));
                llA2A.setBackgroundResource(R.color.vio_light);
                txt_A2A.setTextColor(context.getResources().getColor(R.color.white));
            }
        });



        // Minimum size is 80% of the visible width and 50% of the visible height, truncated to
        // int; e.g. a 1080x2000 frame gives at least 864x1000 pixels.
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.8f));
        layout.setMinimumHeight((int) (displayRectangle.height() * 0.5f));
        BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        // requestWindowFeature has to run before setContentView, which is why the window setup
        // calls come ahead of it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        // Back presses and taps outside both dismiss the sheet without starting the form.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // typeOfState is read at tap time, so the latest pick is the one sent.
                Intent intent= new Intent(context, ShippingFormActivity.class);
                intent.putExtra("typeOfState",typeOfState);
                context.startActivity(intent);
                dialog.dismiss();

            }
        });

    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }
    public void setOnItemClickListener(SearchActivity.OnItemClickListenerSeearch mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int p);

    }
    /**
     * Holds the label and the Lottie view whose animation and click handler are set on each bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView txt_shippingName;
        LottieAnimationView img_1;
        public ItemViewHolder(View itemView) {
            super(itemView);
            txt_shippingName= itemView.findViewById(R.id.txt_shippingName);
            img_1= itemView.findViewById(R.id.img_1);


        }

    }

}
