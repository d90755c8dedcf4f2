/*
 * Shows one vendor's logo, name, about text, follower count and a grid of that vendor's products,
 * with a button to follow or unfollow. The vendor id comes from the int extra "v_id" and is kept
 * as a string in vendor_id, which every request here uses. onCreate runs init and then getVendor.
 * followCheck, which sets the button label from the server, runs only for a logged-in user,
 * meaning the preference "login" equals "1". The follow button sends getFollow, or opens
 * LoginActivity when the user is not logged in. After a successful follow call the label flips
 * locally between "Follow" and "Unfollow".
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Adapters.CatVideoListingAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.Profiles.VideoPostFragment;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.FollowCheckResponse;
import com.apps.nybizz.Response.FollowResponse;
import com.apps.nybizz.Response.GetAllVideoResponbse;
import com.apps.nybizz.Response.VendorDetailsResponse;
import com.apps.nybizz.Utils.ApiUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorProfileActivity extends AppCompatActivity {
    ImageView img_logo;
    TextView txt_name, txt_about, txt_followers;
    Button btn_follow;
    RecyclerView recycle_view;
    ProgressDialog progressDialog;
    ArrayList<GetAllVideoResponbse.Datum> arrayList = new ArrayList<>();
    CatVideoListingAdapter adapter;
    /**
     * Decimal string of the "v_id" int extra. A missing extra gives "0".
     */
    String vendor_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vendor_profile_activity);
        init();
        getVendor();
        // Without a login the follow state is never fetched, and the button keeps the text from
        // its layout.
        if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {
            followCheck();
        }
    }

    private void init() {
        img_logo = findViewById(R.id.img_logo);
        txt_name = findViewById(R.id.txt_name);
        txt_about = findViewById(R.id.txt_about);
        txt_followers = findViewById(R.id.txt_followers);
        btn_follow = findViewById(R.id.btn_follow);
        recycle_view = findViewById(R.id.recycle_view);
        // getIntExtra falls back to 0. Example: v_id 42 becomes "42" once concatenated with "".
        vendor_id = getIntent().getIntExtra("v_id", 0) + "";
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        // The adapter holds arrayList itself, so the products appended in getVendor show up after
        // notifyDataSetChanged.
        adapter = new CatVideoListingAdapter(arrayList, VendorProfileActivity.this);
        recycle_view.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new CatVideoListingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Same handoff as the other product grids: the tapped product's id goes to
                // preference "id", then VideoPostFragment opens.
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "id", arrayList.get(pos).getId() + "");
                startActivity(new Intent(VendorProfileActivity.this, VideoPostFragment.class));
            }
        });
        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login preference is read again on every tap rather than cached, so any
                // change to it counts from the next tap.
                if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {
                    follow();
                } else {
                    startActivity(new Intent(VendorProfileActivity.this, LoginActivity.class));
                }
            }
        });
    }

    private void getVendor() {
        progressDialog.show();
        ApiUtils.getClient().create(WebApi.class).getVendorDetails(vendor_id).enqueue(new Callback<VendorDetailsResponse>() {
            @Override
            public void onResponse(Call<VendorDetailsResponse> call, Response<VendorDetailsResponse> response) {
                progressDialog.dismiss();
                // A missing body or a status other than 1 leaves every view blank and shows no
                // message.
                if (response.body() != null && response.body().getStatus() == 1) {
                    VendorDetailsResponse.Data data = response.body().getData();
                    txt_name.setText(data.getName());
                    txt_about.setText(data.getAbout());
                    // Example: a total of 12 shows as "12 Followers".
                    txt_followers.setText(data.getTotal_followers() + " Followers");
                    // Glide shows placer_holder while the logo loads and keeps it if the load
                    // fails.
                    Glide.with(getApplicationContext())
                            .load(data.getLogo())
                            .placeholder(R.drawable.placer_holder)
                            .error(R.drawable.placer_holder)
                            .into(img_logo);
                    // The vendor's products arrive inside the same details response. No separate
                    // product request is made.
                    arrayList.addAll(data.getProducts());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<VendorDetailsResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void followCheck() {
        ApiUtils.getClientNew(getApplicationContext()).follow_check(vendor_id).enqueue(new Callback<FollowCheckResponse>() {
            @Override
            public void onResponse(Call<FollowCheckResponse> call, Response<FollowCheckResponse> response) {
                if (response.body() != null) {
                    // A follow value of 1 means the user already follows, so the button offers
                    // "Unfollow". Any other value shows "Follow". A missing body leaves the label
                    // unchanged.
                    btn_follow.setText(response.body().getFollow() == 1 ? "Unfollow" : "Follow");
                }
            }

            @Override
            public void onFailure(Call<FollowCheckResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void follow() {
        ApiUtils.getClientNew(getApplicationContext()).getFollow(vendor_id).enqueue(new Callback<FollowResponse>() {
            @Override
            public void onResponse(Call<FollowResponse> call, Response<FollowResponse> response) {
                // The server message is shown for any body, whether the status is success or not.
                Toast.makeText(getApplicationContext(), response.body() != null ? response.body().getMessage() : "Server Error", Toast.LENGTH_SHORT).show();
                if (response.body() != null && response.body().getStatus() == 1) {
                    // The follower count is taken from the server's reply, not counted up or down
                    // here.
                    txt_followers.setText(response.body().getTotal_followers() + " Followers");
                    // The flip compares the current text: exactly "Follow" becomes "Unfollow", and
                    // any other text, including a layout default, becomes "Follow".
                    btn_follow.setText(btn_follow.getText().toString().equals("Follow") ? "Unfollow" : "Follow");
                }
            }

            @Override
            public void onFailure(Call<FollowResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
