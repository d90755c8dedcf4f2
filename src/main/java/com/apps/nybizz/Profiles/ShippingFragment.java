/*
 * Shows a two-column grid of three fixed shipping modes and a cart icon that starts
 * ShippingListActivity. init looks up the views, prepares a non-cancelable progress dialog, and
 * fills shippingTypes. It then binds shippingTypes to a ShippingAdapter and calls data(), whose
 * body is empty. No network request is made, so the grid content comes only from the three
 * hard-coded strings.
 */
package com.apps.nybizz.Profiles;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Activities.ShippingListActivity;
import com.apps.nybizz.Adapters.ShippingAdapter;
import com.apps.nybizz.R;

import java.util.ArrayList;

public class ShippingFragment extends Fragment{
    View view;
    ImageView img_cart;
    ArrayList<String> arrayList=new ArrayList<>();
    RecyclerView recycle_view_shipping;
    ArrayList<String> shippingTypes=new ArrayList<>();
    int[] animationList = new int[]{R.anim.layout_animation_up_to_down, R.anim.layout_animation_up_to_down, R.anim.layout_animation_up_to_down, R.anim.layout_animation_up_to_down};
    private LottieAnimationView image;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.shipping_list_fragment,null);
        init();
        return view;
    }

    public void init(){
        image = view.findViewById(R.id.image);
        img_cart = view.findViewById(R.id.img_cart);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");

        recycle_view_shipping = view.findViewById(R.id.recycle_view_shipping);
        // Fields outlive a recreated view on the same fragment instance, so clearing prevents the
        // three modes from being added again on each onCreateView.
        shippingTypes.clear();
        shippingTypes.add("By Air");
        shippingTypes.add("By Sea");
        shippingTypes.add("By Road");

        ShippingAdapter adapter= new ShippingAdapter(shippingTypes,getContext());
        // Span count 2 lays the three entries out as one full row of two plus a second row holding
        // one.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        recycle_view_shipping.setLayoutManager(layoutManager);
        recycle_view_shipping.setAdapter(adapter);


        data();
        img_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ShippingListActivity.class));
            }
        });
    }

    private void data() {
    }

    /**
     * Callback contract carrying the clicked position together with a search word.
     */
    public interface OnItemClickListenerSeearch {
        void onItemClick(int position, String searchword);
    }

}
