/*
 * Shows the signed-in vendor's or author's profile and lets them log out. init finds the views,
 * builds a shared non-cancelable progress dialog and reads the "userTupe" preference once into
 * isAuthor. That flag picks both the profile request and, later, the logout request. The two
 * profile replies have different field names, and both are funnelled into setProfile, which fills
 * the text fields and loads the logo.
 */
package com.apps.nybizz.vendorFrgment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.apps.nybizz.Activities.LoginActivity;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.AuthorProfileResponse;
import com.apps.nybizz.Response.RegistrationResponse;
import com.apps.nybizz.Response.VendorProfileResponse;
import com.apps.nybizz.Utils.ApiUtils;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorProfileFragment extends Fragment {
    View view;
    TextView txt_name, txt_email, txt_phone, txt_about, txt_logout;
    ImageView img_logo;
    ProgressDialog progressDialog;
    /**
     * Set once in init and read again by logout, so the profile shown and the logout endpoint
     * always come from the same role.
     */
    boolean isAuthor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.vendor_profile_fragment, null);
        init();
        return view;
    }

    public void init() {
        txt_name = view.findViewById(R.id.txt_name);
        txt_email = view.findViewById(R.id.txt_email);
        txt_phone = view.findViewById(R.id.txt_phone);
        txt_about = view.findViewById(R.id.txt_about);
        img_logo = view.findViewById(R.id.img_logo);
        txt_logout = view.findViewById(R.id.txt_logout);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        txt_logout.setOnClickListener(v -> logout());
        // Only the exact value "author" selects the author path; every other value, including an
        // empty one, is treated as a vendor.
        isAuthor = SharedPrefsUtils.getSharedPreferenceString(getContext(), "userTupe").equals("author");
        if (isAuthor) {
            getAuthorProfile();
        } else {
            getVendorProfile();
        }
    }

    /**
     * The logo URL goes to Glide with the same placeholder drawable used while loading and on
     * error. The image is loaded only when the fragment still has a context, which keeps a late
     * reply from a detached fragment away from Glide.
     */
    private void setProfile(String name, String email, String phone, String about, String logo) {
        txt_name.setText(name);
        txt_email.setText(email);
        txt_phone.setText(phone);
        txt_about.setText(about);
        if (getContext() != null) {
            Glide.with(getContext()).load(logo).placeholder(R.drawable.placer_holder).error(R.drawable.placer_holder).into(img_logo);
        }
    }

    private void getVendorProfile() {
        progressDialog.show();
        ApiUtils.getClientNew(getContext()).vendorProfile().enqueue(new Callback<VendorProfileResponse>() {
            @Override
            public void onResponse(Call<VendorProfileResponse> call, Response<VendorProfileResponse> response) {
                progressDialog.dismiss();
                // Only status 1 fills the fields; any other status or a missing body leaves the
                // layout's own text in place, with no message shown.
                if (response.body() != null && response.body().getStatus() == 1) {
                    VendorProfileResponse.Data data = response.body().getData();
                    setProfile(data.getName(), data.getEmail(), data.getPhone(), data.getAbout(), data.getLogo());
                }
            }

            @Override
            public void onFailure(Call<VendorProfileResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getAuthorProfile() {
        progressDialog.show();
        ApiUtils.getClientNew(getContext()).AuthorProfile().enqueue(new Callback<AuthorProfileResponse>() {
            @Override
            public void onResponse(Call<AuthorProfileResponse> call, Response<AuthorProfileResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus() == 1) {
                    AuthorProfileResponse.Data data = response.body().getData();
                    // The author reply names its fields differently: author_name becomes the name,
                    // author_contact the phone, author_description the about text and image the
                    // logo.
                    setProfile(data.getAuthor_name(), data.getEmail(), data.getAuthor_contact(), data.getAuthor_description(), data.getImage());
                }
            }

            @Override
            public void onFailure(Call<AuthorProfileResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void logout() {
        progressDialog.show();
        // Both logout calls return the same RegistrationResponse type, so a single callback
        // handles either role.
        Call<RegistrationResponse> call = isAuthor ? ApiUtils.getClientNew(getContext()).logoutAuthor() : ApiUtils.getClientNew(getContext()).logoutVendor();
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                progressDialog.dismiss();
                // Any reply at all, whatever its HTTP code or status, logs the user out locally;
                // only a transport failure keeps the session and shows a toast.
                LoginActivity.logout(getContext());
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
