/*
 * Shows contact details fetched from the server. onCreate binds the two text views and starts the
 * request, and a non-cancelable loading dialog stays up until Retrofit calls back. On a 200 reply
 * with status 1 and a description, setUI copies the email and phone into the views. Any other HTTP
 * code shows a toast and closes the screen, while a network failure shows the toast but leaves the
 * screen open.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.ContactUsResponse;
import com.apps.nybizz.Utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends AppCompatActivity {
    private TextView txt_EmailAddress, txt_callnumber;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us_activity);
        txt_callnumber = findViewById(R.id.txt_callnumber);
        txt_EmailAddress = findViewById(R.id.txt_EmailAddress);
        // The views must be bound before this call, because the callback writes into them.
        getcontactdata();
    }


    private void getcontactdata() {
        // The dialog cannot be cancelled, so each callback branch dismisses it first; a branch
        // that skipped this would leave the screen blocked.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        WebApi apiService = ApiUtils.getClient().create(WebApi.class);
        Call<ContactUsResponse> call = apiService.contact_us();
        call.enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                progressDialog.dismiss();
                // A 200 reply whose status is not 1, or whose data or description is null, shows
                // no message and leaves the views as the layout set them.
                if (response.code()==200) {
                    if (response.body().getStatus()==1) {
                        if (response.body().getData()!=null && response.body().getData().getDescription()!=null) {
                            setUI(response.body().getData().getDescription());
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void setUI(ContactUsResponse.Description description) {
        // A null or empty value skips setText, so the view keeps its layout text instead of going
        // blank.
        if (description.getEmail()!=null && !description.getEmail().equals("")) {
            txt_EmailAddress.setText(description.getEmail());
        }
        if (description.getContactNo()!=null && !description.getContactNo().equals("")) {
            txt_callnumber.setText(description.getContactNo());
        }
    }
}
