/*
 * Signs a user in with email and password, stores the session in shared preferences and sends the
 * user to the vendor or the customer home screen; a static logout wipes that session again. The
 * login button runs login(), which checks both fields and posts them with the device's ANDROID_ID.
 * On a success status it writes the "login", "token", "userTupe" and "user_id" keys that
 * SplashActivity.openHome later reads to choose the start screen.
 */
package com.apps.nybizz.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.nybizz.Activities.vendor.VendorMainActivity;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.LoginResponse;
import com.apps.nybizz.Utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    private EditText edit_email, edit_password;
    private Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        edit_email = findViewById(R.id.edit_email);
        edit_password = findViewById(R.id.edit_password);
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    /** Ends the session that login() saved and opens this screen on a new task. */
    public static void logout(Context context) {
        // Writing an empty string to each key means "login" no longer equals "1", so
        // SplashActivity sends the next start to MainActivity; "address_status" is cleared too, so
        // CartFragment stops filling in the saved address.
        for (String key : new String[]{"login", "token", "userTupe", "user_id", "address_status"}) {
            SharedPrefsUtils.setSharedPreferenceString(context, key, "");
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void login() {
        // The email is trimmed but the password is sent exactly as typed, so leading or trailing
        // spaces in a password count.
        String email = edit_email.getText().toString().trim();
        String password = edit_password.getText().toString();
        // Each empty field gets an inline error and stops the request; the email is checked first,
        // so only one error shows at a time.
        if (email.equals("")) {
            edit_email.setError("Enter your email");
            return;
        }
        if (password.equals("")) {
            edit_password.setError("Enter your password");
            return;
        }
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        WebApi apiService = ApiUtils.getClient().create(WebApi.class);
        apiService.login(email, password, deviceId, "email").enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Success needs both HTTP 200 and a body status of 1; a 200 with another status
                // shows the server's message, and any other code or a network failure shows
                // "Server Error".
                if (response.code() == 200 && response.body().getStatus() == 1) {
                    LoginResponse login = response.body();
                    SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "login", "1");
                    SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "token", login.getToken());
                    // The key is spelled "userTupe" here, in logout and in SplashActivity, and all
                    // three must match.
                    SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "userTupe", login.getUser_type());
                    SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "user_id", login.getUser_id() + "");
                    Intent intent;
                    if (login.getUser_type().equals("vendor") || login.getUser_type().equals("author")) {
                        intent = new Intent(LoginActivity.this, VendorMainActivity.class);
                    } else {
                        intent = new Intent(LoginActivity.this, MainActivity.class);
                    }
                    // Clearing the task removes this screen and anything below it, so Back from
                    // the home screen does not return to the login form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (response.code() == 200) {
                    Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
