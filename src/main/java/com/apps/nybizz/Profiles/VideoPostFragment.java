/*
 * Shows one product's details in an activity. onCreate sets the layout, then init binds the views
 * and reads the product id stored in shared preferences under "id". getProductDetails then fetches
 * that product together with the device's ANDROID_ID. The reply fills the name, both prices, the
 * HTML description, the vendor name and the thumbnail. It also sets vendor_id, which the comment,
 * cart and buy buttons pass on to the sheets they open. Cart and buy need the "login" preference
 * to equal "1"; otherwise cart opens LoginActivity and buy sets a flag and opens MainActivity.
 */
package com.apps.nybizz.Profiles;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.nybizz.Activities.CommentActivity;
import com.apps.nybizz.Activities.LoginActivity;
import com.apps.nybizz.Activities.MainActivity;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.ProductDetailsresponse;
import com.apps.nybizz.Utils.ApiUtils;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPostFragment extends AppCompatActivity {
    ImageView img_product;
    TextView txt_name, txt_offer_price, txt_price, txt_description, txt_vendor;
    Button btn_comment, btn_add_cart, btn_buy;
    ProgressDialog progressDialog;
    /**
     * vendor_id stays null until the details reply arrives, so a button tapped before then passes
     * null.
     */
    String product_id, vendor_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_post_fragment);
        init();
        // Must come after init, which creates progressDialog and reads the product_id this request
        // uses.
        getProductDetails();
    }

    private void init() {
        img_product = findViewById(R.id.img_product);
        txt_name = findViewById(R.id.txt_name);
        txt_offer_price = findViewById(R.id.txt_offer_price);
        txt_price = findViewById(R.id.txt_price);
        txt_description = findViewById(R.id.txt_description);
        txt_vendor = findViewById(R.id.txt_vendor);
        btn_comment = findViewById(R.id.btn_comment);
        btn_add_cart = findViewById(R.id.btn_add_cart);
        btn_buy = findViewById(R.id.btn_buy);
        progressDialog = new ProgressDialog(this);
        // The dialog can't be cancelled, so the screen stays blocked until a callback dismisses
        // it. Both onResponse and onFailure do.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        product_id = SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "id");

        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommentActivity(product_id, vendor_id).show(getSupportFragmentManager(), "comment");
            }
        });
        btn_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {
                    // For a logged-in user, cart and buy differ only in the boolean passed here:
                    // false for the cart button, true for the buy button.
                    new BottomSheetFragmentAddtoCard(product_id, vendor_id, false).show(getSupportFragmentManager(), "cart");
                } else {
                    startActivity(new Intent(VideoPostFragment.this, LoginActivity.class));
                }
            }
        });
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {
                    new BottomSheetFragmentAddtoCard(product_id, vendor_id, true).show(getSupportFragmentManager(), "cart");
                } else {
                    // Writes "come_from_buy" as "1" before opening MainActivity, so the marker is
                    // already in shared preferences when that screen starts.
                    SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "come_from_buy", "1");
                    startActivity(new Intent(VideoPostFragment.this, MainActivity.class));
                }
            }
        });
    }

    private void getProductDetails() {
        progressDialog.show();
        // The platform's per-device ANDROID_ID is sent with the product id on every details
        // request.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiUtils.getClient().create(WebApi.class).getproductDetails(product_id, deviceId).enqueue(new Callback<ProductDetailsresponse>() {
            @Override
            public void onResponse(Call<ProductDetailsresponse> call, Response<ProductDetailsresponse> response) {
                // The dialog is dismissed before the body is checked, so it closes on both the
                // success path and the error-status path.
                progressDialog.dismiss();
                if (response.body().getStatus() == 1) {
                    ProductDetailsresponse.Data data = response.body().getData();
                    // Concatenating with "" turns the Integer into text; an omitted vendor id
                    // becomes the string "null".
                    vendor_id = data.getVendor_id() + "";
                    txt_name.setText(data.getProductname());
                    txt_offer_price.setText(getString(R.string.rupees) + data.getOfferPrice());
                    txt_price.setText(getString(R.string.rupees) + data.getPrice());
                    // The description is parsed as HTML markup, so tags are rendered instead of
                    // shown as text.
                    txt_description.setText(Html.fromHtml(data.getDescription()));
                    txt_vendor.setText(data.getVendor().getName());
                    // Glide shows placer_holder while the image loads and keeps it if loading
                    // fails.
                    Glide.with(getApplicationContext())
                            .load(data.getThumbnail())
                            .placeholder(R.drawable.placer_holder)
                            .error(R.drawable.placer_holder)
                            .into(img_product);
                } else {
                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProductDetailsresponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
