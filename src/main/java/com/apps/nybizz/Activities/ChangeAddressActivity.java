/*
 * Shows the saved addresses fetched from the server in a list, and lets the user edit, choose or
 * delete one. init builds the views, the adapter and the progress dialog, and wires three adapter
 * callbacks. Each callback uses its position as an index into arrayList1, which getAddress fills.
 * getAddress runs from onResume, so the list reloads on first start and again whenever this screen
 * returns to the foreground, such as after the add or edit screens close. Choosing an address
 * copies it into shared preferences and closes the screen, while deleting one calls the server and
 * then reloads.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Adapters.ChangeAddressAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.AllAddressListResponse;
import com.apps.nybizz.Response.DeleteResponse;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeAddressActivity extends AppCompatActivity {
    ImageView img_back;
    RecyclerView recycleView;
    ProgressDialog progressDialog;
    Button btn_add_button;
    /**
     * Backing list handed to the adapter at construction; it is emptied and refilled on every
     * reload, and the positions passed to the three click callbacks index into it.
     */
    ArrayList<AllAddressListResponse.Datum> arrayList1 = new ArrayList<>();
    ChangeAddressAdapter adapters;
    TextView txt_Add;
    TextView tvNoMessage;
    private LottieAnimationView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_address_activity);
        init();

    }

    /**
     * Must run after setContentView because it looks up views. It also creates the adapter and
     * progress dialog that getAddress needs, and onResume only runs after onCreate has finished.
     */
    public void init() {
        tvNoMessage = findViewById(R.id.tvNoMessage);
        image = findViewById(R.id.image);
        img_back = findViewById(R.id.img_back);
        btn_add_button = findViewById(R.id.btn_add_button);
        btn_add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeAddressActivity.this, AddNewAddressActivigty.class);
                startActivity(intent);
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycleView = findViewById(R.id.recycle_view);
        adapters = new ChangeAddressAdapter(getApplicationContext(), arrayList1);
        progressDialog = new ProgressDialog(ChangeAddressActivity.this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        txt_Add = findViewById(R.id.txt_Add);
        // The header text and the add button's label are read from the preference keys
        // SharedPrefsUtils.address and SharedPrefsUtils.add, so they show whatever was last stored
        // there.
        txt_Add.setText(SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), SharedPrefsUtils.address));

        btn_add_button.setText(SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), SharedPrefsUtils.add));
        // Edit callback: copies every field of the tapped address into string extras for
        // EditAddressActivity. The id is turned into text with toString, so it must be non-null.
        adapters.setOnItemClickListener(new ChangeAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(ChangeAddressActivity.this,EditAddressActivity.class);
                intent.putExtra("address_type", arrayList1.get(pos).getAddressType());
                intent.putExtra("address",arrayList1.get(pos).getAddress());
                intent.putExtra("contact_no",arrayList1.get(pos).getContactNo());
                intent.putExtra("pincode",arrayList1.get(pos).getPincode());
                intent.putExtra("country",arrayList1.get(pos).getCountry());
                intent.putExtra("state",arrayList1.get(pos).getState());
                intent.putExtra("city",arrayList1.get(pos).getCity());
                intent.putExtra("landmark",arrayList1.get(pos).getLandmark());
                intent.putExtra("address_id",arrayList1.get(pos).getId().toString());

                startActivity(intent);

            }
        });

        // Select callback: stores the address under the "_add" preference keys with its id and
        // sets address_status to "1". It then finishes without setting an activity result, so the
        // choice reaches other screens only through these preferences.
        adapters.setOnItemClickListener1(new ChangeAddressAdapter.OnItemClickListener1() {
            @Override
            public void onItemClick(int pos) {
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "address_add", arrayList1.get(pos).getAddress());
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "contact_no_add", arrayList1.get(pos).getContactNo());
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "pincode_add", arrayList1.get(pos).getPincode());
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "country_add", arrayList1.get(pos).getCountry());
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "state_add", arrayList1.get(pos).getState());
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "city_add", arrayList1.get(pos).getCity());
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "landmark_add", arrayList1.get(pos).getLandmark());
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "address_id", arrayList1.get(pos).getId().toString());
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "address_status", "1");
                finish();
            }
        });
        // Delete callback: sends the tapped address's id to delete, which reloads the list when
        // the server reports success.
        adapters.setOnItemClickListener2(new ChangeAddressAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int pos) {
                delete(arrayList1.get(pos).getId().toString());
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, and not in onCreate, makes an address added or edited on another screen
        // show up as soon as this one resumes.
        getAddress();
    }

    private void getAddress() {
        progressDialog.show();
        // Clearing before the request keeps repeated reloads from appending the same addresses
        // twice. For example, three resumes with two stored addresses still give two rows, not
        // six.
        arrayList1.clear();
        ApiUtils.getClientNew(getApplicationContext()).getaddress().enqueue(new Callback<AllAddressListResponse>() {
            @Override
            public void onResponse(Call<AllAddressListResponse> call, Response<AllAddressListResponse> response) {
                progressDialog.dismiss();
                // Only a non-null body with status 1 fills the list. A null body or any other
                // status falls to the else branch, which pushes the already cleared list to the
                // adapter and shows the looping empty animation and the no-address message.
                if (response.body() != null && response.body().getStatus()==1) {
                        for (int i=0; i < response.body().getData().size(); i++) {
                            arrayList1.add(response.body().getData().get(i));
                        }
                        // The layout manager and adapter are attached only here, after a
                        // successful load. Until then the RecyclerView has no adapter.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                        recycleView.setLayoutManager(linearLayoutManager);
                        recycleView.setAdapter(adapters);
                        adapters.notifyDataSetChanged();

                } else {
                    adapters.notifyDataSetChanged();
                    image.setAnimation("empty.json");
                    image.playAnimation();
                    image.loop(true);
                    image.setVisibility(View.VISIBLE);
                    tvNoMessage.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onFailure(Call<AllAddressListResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server error", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void delete(String number) {
        progressDialog.show();
        // Success shows a toast and calls getAddress, which shows the progress dialog again and
        // refetches the whole list instead of removing the row locally. On failure, the server's
        // message is shown when a body exists, and "Server Error" when it does not.
        ApiUtils.getClientNew(getApplicationContext()).addressRemove(number).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus()==1) {
                    Toast.makeText(getApplicationContext(), "Successfully deleted address", Toast.LENGTH_SHORT).show();

                    getAddress();
                }
                else {
                    Toast.makeText(getApplicationContext(), response.body() != null ? response.body().getMessage() : "Server Error", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
