/*
 * Lists the rejected orders from the order-history response and opens a detail screen for the
 * tapped order. onCreateView inflates the layout and calls init. init builds the adapter over
 * arrayList, shows a blocking progress dialog and enqueues the cart_order request. The callback
 * refills arrayList, then either attaches the list or shows a looping "no data" animation. The
 * click listener reads that same arrayList by position, so the list order must match what the
 * adapter displays.
 */
package com.apps.nybizz.Profiles;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Activities.OrderViewRefundableActivity;
import com.apps.nybizz.Adapters.RefundedOrderAdapter;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.OrderHistoryResponse;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefunderOrderFragment extends Fragment{
    View view;
    /**
     * Cleared and refilled in place by the response callback and indexed by adapter position in
     * the click listener.
     */
    ArrayList<OrderHistoryResponse.OrdersRejected> arrayList = new ArrayList<>();
    RecyclerView recycle_view;
    RefundedOrderAdapter adapter;
    ProgressDialog progressDialog;
    private LottieAnimationView image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.order_refunded_fragment,null);
        init();
        return view;
    }
    private void init() {
        recycle_view = view.findViewById(R.id.recycle_view);
        image=view.findViewById(R.id.image);

        adapter = new RefundedOrderAdapter(getActivity(),arrayList);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        progressDialog.show();

        // The dialog cannot be cancelled, so it stays up until onResponse or onFailure dismisses
        // it; each of those paths calls dismiss.
        Call<OrderHistoryResponse>call= ApiUtils.getClientNew(getActivity()).cart_order();
        call.enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                progressDialog.dismiss();
                // Only HTTP 200 reaches the body; any other code shows the HTTP reason phrase
                // instead.
                if (response.code()==200){
                    // A status other than 1 is treated as an application-level error and shows the
                    // server's message.
                    if (response.body().getStatus()==1){

                        // Clearing first keeps a repeated load from appending duplicates to
                        // entries already shown.
                        arrayList.clear();
                        // An empty rejected list skips attaching the layout manager and adapter,
                        // so the RecyclerView stays blank behind the animation.
                        if (response.body().getOrders().getOrdersRejected().size()!=0){
                            for (int i =0; i<response.body().getOrders().getOrdersRejected().size(); i++){
                                arrayList.add(response.body().getOrders().getOrdersRejected().get(i));
                            }

                            RecyclerView.LayoutManager layoutManager= new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
                            recycle_view.setLayoutManager(layoutManager);
                            recycle_view.setAdapter(adapter);
                            image.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();

                        }else {
                            image.setAnimation("nodata.json");
                            image.playAnimation();
                            image.loop(true);
                            image.setVisibility(View.VISIBLE);
                            Toast.makeText(getActivity(), "No Order Found", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // error responses carry no parsed body
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OrderHistoryResponse> call, Throwable throwable) {
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

        // Set synchronously inside init, before the main thread can run the response callback, so
        // it is in place before any item appears.
        adapter.setOnItemClickListener(new RefundedOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(),OrderViewRefundableActivity.class);
                // Position indexes arrayList directly, and the id is converted to a string for the
                // "order_id" extra.
                intent.putExtra("order_id",arrayList.get(position).getOrderId().toString());
                startActivity(intent);
            }
        });
    }
}
