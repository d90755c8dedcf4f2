/*
 * Shows a list of notifications fetched from one of three endpoints, chosen by the stored login
 * flag and user type. init shows a non-cancelable "Loading" dialog and builds the adapter over
 * arrayList1, then starts a request. A logged-in vendor uses notificationVendor, an author uses
 * notificationAuthor, and everyone else uses notification. Each callback dismisses the dialog and
 * either appends the returned items and attaches a vertical list, or plays the looping
 * "empty.json" animation. webApi and call hold the chosen client and request;
 * getNotificationForUser needs call set before it runs.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Adapters.NotificationAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.NotificationResponse;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {
    RecyclerView recycle_view;
    ImageView img_back;
    ProgressDialog progressDialog;
    NotificationAdapter adapters;
    /**
     * Received items are appended to this list, which is passed to the adapter when it is built in
     * init.
     */
    ArrayList<NotificationResponse.Datum> arrayList1 = new ArrayList<>();
    private LottieAnimationView image;
    WebApi webApi;

    /**
     * Assigned in init for the user path or inside the vendor and author methods. A Retrofit Call
     * can be enqueued only once.
     */
    Call<NotificationResponse> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_activity);
        init();
    }

    public void init() {
        image = findViewById(R.id.image);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recycle_view = findViewById(R.id.recycle_view);
        // The dialog is shown before any request and cannot be cancelled by the user, so only the
        // dismiss calls at the start of onResponse and onFailure hide it.
        progressDialog = new ProgressDialog(NotificationActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        adapters = new NotificationAdapter(getApplicationContext(), arrayList1);
        // The login flag is compared case-insensitively here, unlike the user-type checks below,
        // which need an exact match.
        if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equalsIgnoreCase("1")) {

            // Only the exact values "vendor" and "author" choose the special endpoints. Any other
            // stored value falls through to the plain notification endpoint with the client from
            // getClientNew.
            if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "userTupe").equals("vendor")) {
                getNotificationForVendor();
            } else if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "userTupe").equals("author")) {
                getNotificationForAuthor();
            }else {
                webApi = ApiUtils.getClientNew(getApplicationContext());
                call = webApi.notification();
                getNotificationForUser();
            }
        } else {
            // Users who are not logged in get the client from ApiUtils.getClient() instead of
            // getClientNew, but still call the same notification endpoint.
            webApi = ApiUtils.getClient().create(WebApi.class);
            call = webApi.notification();
            getNotificationForUser();
        }
    }

    /**
     * Sends the request already stored in call. The field must be set first, as both branches of
     * init do, or call.enqueue would run on null.
     */
    private void getNotificationForUser() {
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                progressDialog.dismiss();
                // Success requires a non-null body with status 1. For example, status 0 shows the
                // body's message, while a null body, as Retrofit gives for non-2xx codes, shows
                // "Server error"; both cases also play the empty animation.
                if (response.body() != null && response.body().getStatus() == 1) {
                    if (response.body().getData().size() != 0) {
                        // Items are appended rather than replacing the list; with one request per
                        // activity the list starts empty.
                        for (int p = 0; p < response.body().getData().size(); p++) {
                            arrayList1.add(response.body().getData().get(p));
                        }
                        // The layout manager and adapter are attached only when data arrives, so
                        // an empty or failed result leaves the list without an adapter.
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        recycle_view.setLayoutManager(layoutManager1);
                        recycle_view.setAdapter(adapters);
                        adapters.notifyDataSetChanged();
                        // Hides the empty-state animation so only the list is visible.
                        image.setVisibility(View.GONE);
                    } else {
                        image.setAnimation("empty.json");
                        image.playAnimation();
                        image.loop(true);
                        image.setVisibility(View.VISIBLE);
                    }
                } else {
                    image.setAnimation("empty.json");
                    image.playAnimation();
                    image.loop(true);
                    image.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), response.body() != null ? response.body().getMessage() : "Server error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                // After a failure the dialog is dismissed and a toast shown, but the empty
                // animation is not played, so the screen stays blank.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same result handling as getNotificationForUser, but it builds its own client and assigns
     * call to the vendor endpoint before enqueuing.
     */
    private void getNotificationForVendor() {
        webApi = ApiUtils.getClientNew(getApplicationContext());
        call = webApi.notificationVendor();
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus() == 1) {
                    if (response.body().getData().size() != 0) {
                        for (int p = 0; p < response.body().getData().size(); p++) {
                            arrayList1.add(response.body().getData().get(p));
                        }
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        recycle_view.setLayoutManager(layoutManager1);
                        recycle_view.setAdapter(adapters);
                        adapters.notifyDataSetChanged();
                        image.setVisibility(View.GONE);
                    } else {
                        image.setAnimation("empty.json");
                        image.playAnimation();
                        image.loop(true);
                        image.setVisibility(View.VISIBLE);
                    }
                } else {
                    image.setAnimation("empty.json");
                    image.playAnimation();
                    image.loop(true);
                    image.setVisibility(View.VISIBLE);
                    // Shows the server's message when a body exists, otherwise the generic "Server
                    // error".
                    Toast.makeText(getApplicationContext(), response.body() != null ? response.body().getMessage() : "Server error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as the vendor path, but call is assigned to the author endpoint before enqueuing.
     */
    private void getNotificationForAuthor() {
        webApi = ApiUtils.getClientNew(getApplicationContext());
        call = webApi.notificationAuthor();
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus() == 1) {
                    // An empty data list counts as success with nothing to show, so it plays the
                    // animation without a toast.
                    if (response.body().getData().size() != 0) {
                        for (int p = 0; p < response.body().getData().size(); p++) {
                            arrayList1.add(response.body().getData().get(p));
                        }
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        recycle_view.setLayoutManager(layoutManager1);
                        recycle_view.setAdapter(adapters);
                        adapters.notifyDataSetChanged();
                        image.setVisibility(View.GONE);
                    } else {
                        image.setAnimation("empty.json");
                        image.playAnimation();
                        image.loop(true);
                        image.setVisibility(View.VISIBLE);
                    }
                } else {
                    image.setAnimation("empty.json");
                    image.playAnimation();
                    image.loop(true);
                    image.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), response.body() != null ? response.body().getMessage() : "Server error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
