/*
 * Collects an eight-field address form and sends it with addaddress, closing the screen when the
 * server answers with status 1. The keys array, the fields array built in init and the argument
 * order in save all use one index order, so position i in each refers to the same value. onCreate
 * inflates the layout and then calls init, which wires the submit button. The button's handler
 * reads and checks every field, shows the blocking dialog and enqueues whatever call save returns.
 * save is package-visible and overridable, so a subclass can send the same values to another
 * endpoint.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.nybizz.R;
import com.apps.nybizz.Response.CommonResponse;
import com.apps.nybizz.Utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewAddressActivigty extends AppCompatActivity {
    // the order of the form fields and of addaddress/update_address; the landmark (last) may stay empty
    static final String[] keys = {"address", "address_type", "contact_no", "pincode", "country", "state", "city", "landmark"};
    /**
     * Indexed like keys. It is filled in init, which must run before the submit handler or save
     * reads it.
     */
    EditText[] fields;
    Button btn_submit;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address_activity);
        init();
    }

    public void init() {
        fields = new EditText[]{findViewById(R.id.etAddress), findViewById(R.id.etAddressType), findViewById(R.id.etContact), findViewById(R.id.etPincode),
                findViewById(R.id.etCountry), findViewById(R.id.etState), findViewById(R.id.etCity), findViewById(R.id.etLandmark)};
        btn_submit = findViewById(R.id.btn_submit);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field except the last, the landmark at index keys.length - 1, must be
                // non-empty. The first empty one gets an error built from its hint, and the
                // handler returns before any dialog or request. Example: with contact_no empty, i
                // = 2 sets the error on fields[2] and stops.
                String[] values = new String[keys.length];
                for (int i = 0; i < keys.length; i++) {
                    values[i] = fields[i].getText().toString();
                    if (values[i].isEmpty() && i < keys.length - 1) {
                        fields[i].setError("Enter " + fields[i].getHint());
                        return;
                    }
                }
                // The dialog was made non-cancelable, so it stays up until one of the two
                // callbacks dismisses it.
                progressDialog.show();
                save(values).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        progressDialog.dismiss();
                        // A missing body, as with an error HTTP code, falls to the else branch and
                        // shows "Server Error". A body with any status other than 1 shows the
                        // server's own message, and the screen stays open for another try.
                        if (response.body() != null && response.body().getStatus() == 1) {
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), response.body() != null ? response.body().getMessage() : "Server Error", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Passes the values in keys order as eight positional arguments, so v must hold at least eight
     * entries.
     */
    Call<CommonResponse> save(String[] v) {
        return ApiUtils.getClientNew(getApplicationContext()).addaddress(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]);
    }
}
