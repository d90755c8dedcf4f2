/*
 * Builds the account screen. After inflating, init binds the views, wires three buttons and starts
 * two independent asynchronous requests: one fills name, email and phone from the profile
 * endpoint, the other adds one tappable row per past order to layout_orders. The two can finish in
 * either order, since each touches different views. The refund button swaps in
 * RefunderOrderFragment through the hosting MainActivity. The address button opens
 * ChangeAddressActivity. Logout calls the server first and clears the session only in that call's
 * response callback.
 */
package com.apps.nybizz.Profiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.apps.nybizz.Activities.ChangeAddressActivity;
import com.apps.nybizz.Activities.LoginActivity;
import com.apps.nybizz.Activities.MainActivity;
import com.apps.nybizz.Activities.OrderViewActivity;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.OrderHistoryResponse;
import com.apps.nybizz.Response.ProfileResponse;
import com.apps.nybizz.Response.RegistrationResponse;
import com.apps.nybizz.Utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    View view;
    TextView txt_name, txt_email, txt_phone;
    Button btn_refunded, btn_address, btn_logout;
    LinearLayout layout_orders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profile_fragment, container, false);
        init();
        return view;
    }

    private void init() {
        txt_name = view.findViewById(R.id.txt_name);
        txt_email = view.findViewById(R.id.txt_email);
        txt_phone = view.findViewById(R.id.txt_phone);
        layout_orders = view.findViewById(R.id.layout_orders);
        btn_refunded = view.findViewById(R.id.btn_refunded);
        btn_address = view.findViewById(R.id.btn_address);
        btn_logout = view.findViewById(R.id.btn_logout);
        // Casts the host to MainActivity, so this fragment must be shown inside that activity.
        // pushFragment gets the tag "refund".
        btn_refunded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).pushFragment(new RefunderOrderFragment(), "refund");
            }
        });
        btn_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChangeAddressActivity.class));
            }
        });
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });

        // A non-200 reply leaves the three text views as the layout set them and shows no message;
        // the toast appears only when the call itself fails.
        ApiUtils.getClientNew(getActivity()).profile().enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.code() == 200) {
                    txt_name.setText(response.body().getData().getName());
                    txt_email.setText(response.body().getData().getEmail());
                    txt_phone.setText(response.body().getData().getPhone());
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });

        ApiUtils.getClientNew(getActivity()).cart_order().enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                // Rows are added only when the HTTP code is 200 and the body's status is 1. The
                // literal 1 makes the Integer compare by value. Only the history list is shown;
                // rejected orders in the same payload are not.
                if (response.code() == 200 && response.body().getStatus() == 1) {
                    for (OrderHistoryResponse.OrdersHistory order : response.body().getOrders().getOrdersHistory()) {
                        // Each row is built in code and appended in list order, so the first order
                        // returned sits at the top.
                        TextView row = new TextView(layout_orders.getContext());
                        // For example, order 42 with total 500 and status Pending gives three
                        // lines: "Order Number #42", "Amount" followed by the rupees string
                        // resource and 500, and "Order Status - Pending".
                        row.setText("Order Number #" + order.getOrderId() + "\nAmount " + layout_orders.getContext().getString(R.string.rupees) + order.getTotalCartAmount() + "\nOrder Status - " + order.getOrderStatus());
                        row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each listener captures its own loop's order, so every row opens
                                // the order it describes. The id is passed as a string under
                                // "order_id".
                                startActivity(new Intent(getActivity(), OrderViewActivity.class).putExtra("order_id", order.getOrderId().toString()));
                            }
                        });
                        layout_orders.addView(row);
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The session is cleared in onResponse whatever the HTTP code is. Only a failed call, such as
     * a network error, keeps the user logged in, and that case shows a toast.
     */
    private void logout() {
        ApiUtils.getClientNew(getActivity()).logout().enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                LoginActivity.logout(getActivity());
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
