/*
 * Builds Retrofit clients that share one base URL, Gson parsing and main-thread callbacks.
 * getClient gives an unauthenticated Retrofit that callers create services from. getClientNew adds
 * a bearer token and returns the WebApi service directly. Both build a fresh OkHttpClient on every
 * call.
 */
package com.apps.nybizz.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {

    /** The backend's address: the backend replacement in stubs/backend on this machine. */
    public static String BASE_URL = "http://localhost:8089/";

    /**
     * Reads BASE_URL at call time, so a changed value applies only to clients built afterwards.
     * Retrofit rejects a base URL whose path lacks a trailing slash.
     */
    private static Retrofit.Builder builder(OkHttpClient client) {
        // Retrofit picks its main-thread executor only on Dalvik: callbacks run on the main thread everywhere
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create());
    }

    public static Retrofit getClient() {
        return builder(new OkHttpClient()).build();
    }

    public static WebApi getClientNew(Context context) {
        // The token is read once and captured by the interceptor, so after a new login a new
        // client is needed to send the new token.
        final String token = SharedPrefsUtils.getSharedPreferenceString(context, "token");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build();
        return builder(client).build().create(WebApi.class);
    }
}
