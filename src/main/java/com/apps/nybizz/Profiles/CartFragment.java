/*
 * Shows the user's cart with a total and the saved delivery address, and lets the user change
 * quantities, remove items or go to ChangeAddressActivity. onResume reloads the cart each time the
 * fragment comes back. Each quantity change or removal sends one request and then reloads the
 * whole cart, so rows and total are taken from the server's answer rather than edited locally. The
 * three lists are refilled in place and are the ones given to CartAdapter.
 */
package com.apps.nybizz.Profiles;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Activities.ChangeAddressActivity;
import com.apps.nybizz.Adapters.CartAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.AddToCartResponse;
import com.apps.nybizz.Response.DeleteResponse;
import com.apps.nybizz.Response.ListCartResponse;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartFragment extends Fragment {
    View view;
    RecyclerView recycle_view;
    LottieAnimationView image;
    TextView txt_total, txt_address;
    Button btn_change_address;
    ProgressDialog progressDialog;
    /**
     * arrayList, arrayListPrice and arrayListQty are parallel: index i in each describes the same
     * cart row, and getCart fills all three together.
     */
    ArrayList<ListCartResponse.CartItem> arrayList = new ArrayList<>();
    ArrayList<String> arrayListPrice = new ArrayList<>();
    ArrayList<String> arrayListQty = new ArrayList<>();
    CartAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cart_fragment, container, false);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The address line is only set when "address_status" is "1", otherwise it keeps its
        // previous text; address A, city B, state C, country D and pincode P read "A, B, C, D -
        // P".
        if (SharedPrefsUtils.getSharedPreferenceString(getActivity(), "address_status").equals("1")) {
            txt_address.setText(SharedPrefsUtils.getSharedPreferenceString(getActivity(), "address_add") + ", "
                    + SharedPrefsUtils.getSharedPreferenceString(getActivity(), "city_add") + ", "
                    + SharedPrefsUtils.getSharedPreferenceString(getActivity(), "state_add") + ", "
                    + SharedPrefsUtils.getSharedPreferenceString(getActivity(), "country_add") + " - "
                    + SharedPrefsUtils.getSharedPreferenceString(getActivity(), "pincode_add"));
        }
        // Reloading on each resume picks up any change to the cart on the server since the last
        // load.
        getCart();
    }

    private void init() {
        recycle_view = view.findViewById(R.id.recycle_view);
        image = view.findViewById(R.id.image);
        txt_total = view.findViewById(R.id.txt_total);
        txt_address = view.findViewById(R.id.txt_address);
        btn_change_address = view.findViewById(R.id.btn_change_address);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        // The adapter gets the same list objects the fragment later clears and refills, so
        // notifyDataSetChanged after a load is enough to redraw.
        adapter = new CartAdapter(getActivity(), arrayList, arrayListPrice, arrayListQty);
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_view.setAdapter(adapter);

        btn_change_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChangeAddressActivity.class));
            }
        });
        // Listener 1 raises the quantity by one, listener 2 lowers it and listener 3 removes the
        // row; each looks the row up by position in arrayList.
        adapter.setOnItemClickListener1(new CartAdapter.OnItemClickListener1() {
            @Override
            public void onItemClick(int pos, Integer itemID) {
                updateQuantity(pos, arrayList.get(pos).getQuantity() + 1);
            }
        });
        adapter.setOnItemClickListener2(new CartAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int pos, Integer itemID) {
                // The quantity never goes below 1 from here: at 1 the minus tap only shows the
                // Must_be message, and at 3 it sends 2.
                if (arrayList.get(pos).getQuantity() == 1) {
                    Toast.makeText(getActivity(), SharedPrefsUtils.Must_be, Toast.LENGTH_SHORT).show();
                } else {
                    updateQuantity(pos, arrayList.get(pos).getQuantity() - 1);
                }
            }
        });
        adapter.setOnItemClickListener3(new CartAdapter.OnItemClickListener3() {
            @Override
            public void onItemClick(int pos, Integer itemID) {
                delete(pos);
            }
        });
    }

    private void getCart() {
        progressDialog.show();
        ApiUtils.getClientNew(getActivity()).cart_update_add().enqueue(new Callback<ListCartResponse>() {
            @Override
            public void onResponse(Call<ListCartResponse> call, Response<ListCartResponse> response) {
                progressDialog.dismiss();
                // All three lists are cleared before refilling so repeated loads do not duplicate
                // rows, and a failed status or empty data leaves them empty.
                arrayList.clear();
                arrayListPrice.clear();
                arrayListQty.clear();
                // Status 1 with at least one item fills the rows and shows the server's total;
                // otherwise the total is blanked and the looping empty.json animation is shown.
                if (response.body().getStatus() == 1 && response.body().getData().size() != 0) {
                    for (ListCartResponse.CartItem item : response.body().getData()) {
                        arrayList.add(item);
                        arrayListPrice.add(item.getPrice());
                        arrayListQty.add(item.getQuantity() + "");
                    }
                    txt_total.setText("Total : " + getString(R.string.rupees) + response.body().getTotal());
                    image.setVisibility(View.GONE);
                } else {
                    txt_total.setText("");
                    image.setAnimation("empty.json");
                    image.playAnimation();
                    image.loop(true);
                    image.setVisibility(View.VISIBLE);
                }
                // Called in both branches so an emptied cart also clears the rows on screen.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ListCartResponse> call, Throwable t) {
                // A failed load keeps the rows from the previous load.
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateQuantity(int pos, int quantity) {
        // Sends the new quantity, the cart id and the row id, all as strings; for a row at
        // quantity 3 the plus button sends "4".
        ApiUtils.getClientNew(getActivity()).cart_update_quantity(quantity + "", arrayList.get(pos).getCartId() + "", arrayList.get(pos).getId() + "").enqueue(new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                // The server's message is shown and the cart reloaded, so the new quantity and
                // total appear only after the reload, behind getCart's progress dialog.
                getCart();
            }

            @Override
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void delete(int pos) {
        // Removal identifies the row by product id, cart id and row id, sent as strings.
        ApiUtils.getClientNew(getActivity()).cart_destroy(arrayList.get(pos).getProductId() + "", arrayList.get(pos).getCartId() + "", arrayList.get(pos).getId() + "").enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                // Reloading after removal redraws the list and total, and shows the empty
                // animation if this was the last item.
                getCart();
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
