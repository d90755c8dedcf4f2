/*
 * Hosts the app's main screens as fragments swapped into one container, chosen at startup from
 * flags in shared preferences and later by taps on five icon views or on the animated bottom bar.
 * onCreate inflates the layout and runs init, which wires the views and shows the first fragment.
 * When the stored "login" flag is "1", onCreate then requests the user profile and saves its email
 * under "usrmail". Every navigation path goes through pushFragment. Cart and profile require login
 * and otherwise open LoginActivity. The "come_from_buy" and "buy_status" flags are reset to "0"
 * once consumed, and bottom-bar taps write "back_key".
 */
package com.apps.nybizz.Activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.Profiles.CartFragment;
import com.apps.nybizz.Profiles.DishcoverFragment;
import com.apps.nybizz.Profiles.HelpFragment;
import com.apps.nybizz.Profiles.HomeFragment;
import com.apps.nybizz.Profiles.ProfileFragment;
import com.apps.nybizz.Profiles.ShippingFragment;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.ProfileResponse;
import com.apps.nybizz.Utils.ApiUtils;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    private AnimatedBottomBar animatedBottomBar;
    /**
     * Icon views for the five destinations. Each click handler tints the chosen icon with
     * R.color.selec and the other four with white, so exactly one looks selected after any
     * successful tap.
     */
    ImageView iv_Shipping, img_home, iv_discover, iv_cart, iv_profile;
    TextView txt_cart, txt_Shipping, txt_discover, txt_home, txt_profile;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setContentView must run first, because init looks up every view with findViewById and
        // would get null views without the inflated layout.
        init();
        if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {
            // Only fetched for a logged-in user. The request is asynchronous, so the first
            // fragment is already on screen when the email arrives.
            getUserProfile();
        }

    }

    /**
     * Calls the profile endpoint through the client from ApiUtils.getClientNew and handles the
     * answer on Retrofit's callback. A 200 stores the email under "usrmail" when it is non-null,
     * and any other non-401 code shows a toast.
     */
    private void getUserProfile() {
        WebApi webApi = ApiUtils.getClientNew(MainActivity.this);
        webApi.profile().enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // A 401 is ignored silently, so it stores nothing and shows no message. For
                // example, 200 with an email saves it, while 500 shows "Something is wrong".
                if (response.code() != 401) {
                    if (response.code() == 200) {
                        if (response.body().getData().getEmail() != null) {
                            SharedPrefsUtils.setSharedPreferenceString(MainActivity.this.getApplicationContext(), "usrmail", response.body().getData().getEmail());
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Something is wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // Reached when the request could not complete or its body could not be converted,
                // not for HTTP error codes.
                Toast.makeText(MainActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void init() {
        img_home = findViewById(R.id.img_home);
        iv_cart = findViewById(R.id.iv_cart);
        iv_Shipping = findViewById(R.id.iv_Shipping);
        iv_discover = findViewById(R.id.iv_discover);
        iv_profile = findViewById(R.id.iv_profile);
        animatedBottomBar = findViewById(R.id.animatedBottomBar);

        // Picks the first screen. If "come_from_buy" and "login" are both "1", the flag is reset
        // and the cart opens. If "come_from_buy" is "1" without login, LoginActivity starts over a
        // home fragment and the flag stays "1", so the next init after logging in goes to the
        // cart.
        if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "come_from_buy").equals("1")) {
            if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {
                SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "come_from_buy", "0");
                pushFragment(new CartFragment(), "cart");
            } else {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                pushFragment(new HomeFragment(), "home");
            }
        } else if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "buy_status").equalsIgnoreCase("1")) {
            SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "buy_status", "0");
            pushFragment(new CartFragment(), "home");
        } else {
            pushFragment(new HomeFragment(), "home");
        }

        // Each icon tap replaces the container with a new fragment instance, even if the same
        // screen is already showing, and then retints all five icons.
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushFragment(new HomeFragment(), "home");
                img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
                iv_Shipping.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                iv_cart.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                iv_discover.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                iv_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            }
        });
        iv_Shipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushFragment(new ShippingFragment(), "shipping");
                img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                iv_Shipping.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
                iv_cart.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                iv_discover.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                iv_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            }
        });
        iv_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without login the icon tints stay unchanged and only LoginActivity is opened;
                // the container keeps its current fragment.
                if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {
                    pushFragment(new CartFragment(), "cart");
                    img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    iv_Shipping.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    iv_cart.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
                    iv_discover.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    iv_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                } else {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        iv_discover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushFragment(new DishcoverFragment(), "DishcoverFragment");
                img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                iv_Shipping.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                iv_cart.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                iv_discover.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
                iv_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            }
        });
        iv_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {
                    pushFragment(new ProfileFragment(), "profile");
                    img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    iv_Shipping.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    iv_cart.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    iv_discover.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    iv_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
                } else {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Bottom-bar selection navigates by tab id but does not retint the icon views. It writes
        // "back_key" as "1" for home and "2" for cart, help and profile. A cart or profile tab
        // without login writes nothing and opens LoginActivity.
        animatedBottomBar.setOnTabSelectListener(new AnimatedBottomBar.OnTabSelectListener() {
            @Override
            public void onTabSelected(int lastIndex, AnimatedBottomBar.Tab lastTab, int newIndex, @NonNull AnimatedBottomBar.Tab newTab) {
                switch (newTab.getId()) {
                    case R.id.menu_home:
                        SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "back_key", "1");
                        pushFragment(new HomeFragment(), "home");
                        break;
                    case R.id.menu_cart:
                        if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {
                            SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "back_key", "2");
                            pushFragment(new CartFragment(), "cart");
                        } else {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.menu_hrlp:
                        SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "back_key", "2");
                        pushFragment(new HelpFragment(), "help");
                        break;
                    case R.id.menu_profile:
                        if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {
                            SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "back_key", "2");
                            pushFragment(new ProfileFragment(), "profile");
                        } else {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    // Tabs with any other id do nothing.
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(int index, @NonNull AnimatedBottomBar.Tab tab) {
            }
        });
    }

    /**
     * The inflated R.menu.menu must contain menu_home, because findItem returns null for an absent
     * id and setTitle is called on the result without a check. Returning true lets the menu be
     * shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        final MenuItem home = menu.findItem(R.id.menu_home);
        home.setTitle("Home");
        return true;
    }

    /**
     * Replaces whatever is in fragment_container with the given fragment under the given tag. The
     * transaction is not added to the back stack, so Back leaves the activity instead of returning
     * to the previous fragment. commit is scheduled, not run immediately, and throws
     * IllegalStateException if called after the state is saved. Returns false only for null; every
     * caller here passes a new instance and ignores the result.
     */
    public boolean pushFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, tag)
                    .commit();
            return true;
        }
        return false;
    }
}
