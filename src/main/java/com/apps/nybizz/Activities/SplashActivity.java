/*
 * Loads the UI labels for the saved language before leaving the splash screen, then opens the home
 * screen that fits the stored session. Each label the server returns is stored in shared
 * preferences under its own key. openHome runs whether the request succeeds or fails, so a network
 * problem only means the labels stored earlier stay in use.
 */
package com.apps.nybizz.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.nybizz.Activities.vendor.VendorMainActivity;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.Response.LanguageResponse;
import com.apps.nybizz.Utils.ApiUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), SharedPrefsUtils.SelectedLanguage);
        // When no language has been saved yet, as on first launch, the request falls back to
        // "English".
        if (language.equals("")) {
            language = "English";
        }
        WebApi apiService = ApiUtils.getClient().create(WebApi.class);
        apiService.language_specific_new(language).enqueue(new Callback<LanguageResponse>() {
            @Override
            public void onResponse(Call<LanguageResponse> call, Response<LanguageResponse> response) {
                if (response.code() == 200 && response.body().getLanguage() != null) {
                    for (Map.Entry<String, String> label : response.body().getLanguage().entrySet()) {
                        SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), label.getKey(), label.getValue());
                    }
                }
                openHome();
            }

            @Override
            public void onFailure(Call<LanguageResponse> call, Throwable t) {
                openHome();
            }
        });
    }

    private void openHome() {
        String userType = SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "userTupe");
        // The vendor home needs both a "login" value of "1" and a "userTupe" of "vendor" or
        // "author", the values LoginActivity writes; any other case, including a logged-out
        // vendor, opens MainActivity.
        if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")
                && (userType.equals("vendor") || userType.equals("author"))) {
            startActivity(new Intent(SplashActivity.this, VendorMainActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        finish();
    }
}
