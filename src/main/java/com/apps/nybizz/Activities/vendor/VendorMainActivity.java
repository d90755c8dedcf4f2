/*
 * Runs the vendor's main screen. On creation it asks the server for the vendor profile, then fills
 * one container with fragments chosen from the bottom bar and tints the chosen icon. The Go Live
 * path runs as a chain: checkPermission, or the permission result, calls getGoliveNotification,
 * which asks the server to clear the stream, then setdataForChat and doLogin, which sign into the
 * shared RTM client and start LiveActivity. vendorName, vendorId and the "user_id" preference, all
 * set by the profile call, feed that chain. mIsInChat marks an RTM login that onResume or
 * onDestroy later logs out.
 */
package com.apps.nybizz.Activities.vendor;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.apps.nybizz.Activities.LoginActivity;
import com.apps.nybizz.Activities.NotificationActivity;
import com.apps.nybizz.Activities.agora.BaseActivity;
import com.apps.nybizz.Activities.agora.LiveActivity;
import com.apps.nybizz.MyApp;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.ShareResponse;
import com.apps.nybizz.Response.VendorProfileResponse;
import com.apps.nybizz.Utils.ApiUtils;
import com.apps.nybizz.Utils.MessageUtil;
import com.apps.nybizz.rtmtutorial.ChatManager;
import com.apps.nybizz.vendorFrgment.VendorFollowListFragment;
import com.apps.nybizz.vendorFrgment.VendorHomeFragment;
import com.apps.nybizz.vendorFrgment.VendorPlansListFragment;
import com.apps.nybizz.vendorFrgment.VendorProductListFragment;
import com.apps.nybizz.vendorFrgment.VendorProfileFragment;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, whose config() holds the channel name that doLogin sets before starting
 * LiveActivity.
 */
public class VendorMainActivity extends BaseActivity {

    /**
     * Request code 16 (1 shifted left by 4) lets onRequestPermissionsResult pick out the answer to
     * this activity's own request.
     */
    private static final int PERMISSION_REQ_CODE = 1 << 4;
    /**
     * Bottom-bar icons: after each tab switch the chosen icon is tinted with the "selec" colour
     * and the other four with white.
     */
    ImageView txt_PlanList,txt_DashBoard;
    ImageView txt_Follow;
    ImageView txt_ProductList;
    ImageView txt_profile;
    private FragmentManager fragmentManager;
    TextView txt_GoLive;
    private ChatManager mChatManager;
    private RtmClient mRtmClient;
    /**
     * True from the moment an RTM login starts until doLogout runs or the login fails, so the
     * lifecycle hooks know a session must be closed.
     */
    private boolean mIsInChat = false;
    private String mUserId;
    private String mTargetName;
    /**
     * Starts true; doLogin sets it false before passing it as the "chatMode" extra.
     */
    private boolean mIsPeerToPeerMode = true;

    /**
     * onActivityResult matches LiveActivity's result against this code.
     */
    private static final int CHAT_REQUEST_CODE = 1;

    /**
     * Both stay empty until the profile call returns 200; after that they hold the vendor's email
     * and numeric id as text.
     */
    String vendorName = "", vendorId = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_main);

        // Grows the Go Live label from zero to full size around its centre over 500 ms, and
        // fillAfter keeps it at full size.
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);

        TextView golive = findViewById(R.id.txt_GoLive);
        golive.setAnimation(animation);

        // The RTM client comes from the chat manager held by MyApp, so the login here uses the
        // client that other screens reach the same way.
        mRtmClient = MyApp.the().getChatManager().getRtmClient();
        // The profile call is asynchronous, so init runs and shows a fragment before vendorName
        // and vendorId are filled.
        getVendorProfile();
        init();
    }

    private void getVendorProfile() {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(this);
        // The dialog stays up until one of the two callbacks dismisses it.
        progressDialog.show();
        Call<VendorProfileResponse> call = ApiUtils.getClientNew(this).vendorProfile();
        call.enqueue(new Callback<VendorProfileResponse>() {
            @Override
            public void onResponse(Call<VendorProfileResponse> call, Response<VendorProfileResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 401) {
                    Intent intent = new Intent(VendorMainActivity.this, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts login in a fresh task and removes
                    // this activity from the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (response.code() == 200) {
                    vendorName = response.body().getData().getEmail();
                    vendorId = response.body().getData().getId()+"";
                    // The id is saved under "user_id" because getGoliveNotification reads that key
                    // and sends it as its token argument.
                    SharedPrefsUtils.setSharedPreferenceString(getApplicationContext(), "user_id", response.body().getData().getId()+"");

                } else {
                    Toast.makeText(VendorMainActivity.this, "Something is wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VendorProfileResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(VendorMainActivity.this, "Server Error", Toast.LENGTH_SHORT).show();

            }
        });
    }
    private void init() {
        txt_PlanList=findViewById(R.id.txt_PlanList);
        txt_DashBoard=findViewById(R.id.txt_DashBoard);
        txt_Follow=findViewById(R.id.txt_Follow);
        txt_ProductList=findViewById(R.id.txt_ProductList);
        txt_profile=findViewById(R.id.txt_profile);
        txt_GoLive = findViewById(R.id.txt_GoLive);
        animatedBottomBar = findViewById(R.id.animatedBottomBar);
        findViewById(R.id.img_notification).setOnClickListener(v -> startActivity(new Intent(this, NotificationActivity.class)));

        // When the "userTupe" preference is "author", Go Live and the dashboard icon are hidden
        // and the follow list opens with Follow tinted. For any other value the home fragment
        // opens and no tints are set here.
        if (SharedPrefsUtils.getSharedPreferenceString(VendorMainActivity.this, "userTupe").equals("author")){
            txt_GoLive.setVisibility(View.GONE);
            txt_DashBoard.setVisibility(View.GONE);
            pushFragment(new VendorFollowListFragment(), "VendorFollowListFragment");


            txt_DashBoard.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            txt_Follow.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
            txt_ProductList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            txt_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            txt_PlanList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);

        }else {
            txt_GoLive.setVisibility(View.VISIBLE);
            pushFragment(new VendorHomeFragment(), "VendorHomeFragment");

        }


        // Each tab handler, except the product list, first checks that the "login" preference is
        // "1". If it is not, it opens LoginActivity and leaves the current fragment in place.
        txt_DashBoard.setOnClickListener(v ->{
            if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {

                pushFragment(new VendorHomeFragment(), "VendorHomeFragment");


                txt_DashBoard.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
                txt_Follow.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                txt_ProductList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                txt_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                txt_PlanList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            }else{
                startActivity(new Intent(this,
                      LoginActivity.class));
            }
        });
        txt_Follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {

                    pushFragment(new VendorFollowListFragment(), "VendorFollowListFragment");


                    txt_DashBoard.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_Follow.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
                    txt_ProductList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_PlanList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                }else{
                    Intent intent =new Intent(VendorMainActivity.this,LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Unlike the other tabs, this one swaps in the product list with no login check.
        txt_ProductList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushFragment(new VendorProductListFragment(), "VendorProductListFragment");


                txt_DashBoard.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                txt_Follow.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                txt_ProductList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
                txt_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                txt_PlanList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            }
        });


        txt_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {

                    pushFragment(new VendorProfileFragment(), "vendorprofile");


                    txt_DashBoard.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_Follow.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_ProductList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
                    txt_PlanList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                }else{
                    Intent intent =new Intent(VendorMainActivity.this,LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        txt_PlanList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {

                    pushFragment(new VendorPlansListFragment(), "vendorplans");


                    txt_DashBoard.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_Follow.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_ProductList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_PlanList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
                }else{
                    Intent intent =new Intent(VendorMainActivity.this,LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private AnimatedBottomBar animatedBottomBar;

    /**
     * Inflates the shared menu resource and renames its home item to "Home". Returning true makes
     * the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        menu.findItem(R.id.menu_home).setTitle("Home");
        return true;
    }

    /**
     * Replaces whatever sits in fragment_container, with no addToBackStack, so Back leaves the
     * activity instead of stepping through tabs. Returns false only for a null fragment.
     */
    public boolean pushFragment(Fragment fragment, String Tag) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, Tag )
                    .commit();
            return true;
        }
        return false;
    }




    /**
     * Entry point for the Go Live view. It only starts the permission check, and the live flow
     * continues from there.
     */
    public void Golive(View view) {

        checkPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Starts as false for an empty result array, as with a cancelled request. Each result then
        // overwrites it, and the loop stops at the first denial. For example, [granted, denied,
        // granted] ends false after the second element.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted = (result == PackageManager.PERMISSION_GRANTED);
            if (!granted) break;
        }

        // Only answers to this activity's own request code lead to going live or to the toast.
        if (requestCode == PERMISSION_REQ_CODE) {
            if (granted) {
                gotoLiveActivity(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
            } else {
                toastNeedPermissions();
            }
        }
    }

    /**
     * All three permissions must already be held to skip the prompt. If any one is missing, the
     * whole array is requested again.
     */
    private void checkPermission() {
        boolean granted = true;
        for (String per : PERMISSIONS) {
            if (!permissionGranted(per)) {
                granted = false;
                break;
            }
        }

        if (granted) {
            gotoLiveActivity(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        } else {
            requestPermissions();
        }
    }

    /**
     * Stores the user id in mUserId before calling doLogin, because doLogin logs in with that
     * field rather than its parameter.
     */
    private void setdataForChat(String vendorName, int CLIENT_ROLE_BROADCASTER, String channelNameonly, String live_stream_duration) {


        mUserId = vendorName;
        doLogin(vendorName, CLIENT_ROLE_BROADCASTER, live_stream_duration);

    }

    private void doLogin(String vendorName, int CLIENT_ROLE_BROADCASTER, String live_stream_duration) {

        // Set before the asynchronous login so that a resume or destroy while it is pending still
        // logs out. The failure callback resets it.
        mIsInChat = true;
        // Logs in with a null token and the vendor's email as the RTM user id. Both callbacks hop
        // to the UI thread before touching views or starting an activity.
        mRtmClient.login(null, mUserId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.i("TAG", "login success");
                runOnUiThread(() -> {
                mChatManager = MyApp.the().getChatManager();
                mIsPeerToPeerMode = false;
                // The target and the channel are the same string, which getGoliveNotification also
                // sent to the server. For vendorName "shop" and vendorId "7" it is "liveshop7"; if
                // the profile never loaded, it is just "live".
                mTargetName = "live" + vendorName + vendorId;
                Intent intent = new Intent(VendorMainActivity.this, LiveActivity.class);
                intent.putExtra("chatMode", mIsPeerToPeerMode);
                intent.putExtra("targetName", mTargetName);
                intent.putExtra("userId", mUserId);
                intent.putExtra("key_client_role", CLIENT_ROLE_BROADCASTER);
                intent.putExtra("duration", live_stream_duration);
                String channelName = "live" + vendorName + vendorId;
                // Records the channel name in the BaseActivity config before LiveActivity starts.
                config().setChannelName(channelName);
                // Started for a result so that onActivityResult can close this screen when the
                // stream ends with RESULT_FIRST_USER.
                startActivityForResult(intent, CHAT_REQUEST_CODE);
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

                Log.i("TAG", "login failed: " + errorInfo.getErrorCode());
                runOnUiThread(() -> {
                    mIsInChat = false;
                    Toast.makeText(VendorMainActivity.this, "Login failed", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_FIRST_USER from LiveActivity finishes this activity too. Any other result,
        // including a plain Back, returns to the tabs.
        if (requestCode == CHAT_REQUEST_CODE && resultCode == RESULT_FIRST_USER) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs when LiveActivity returns, so the RTM session opened for a broadcast
        // is logged out then. On a first launch mIsInChat is false and nothing happens.
        if (mIsInChat) doLogout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mIsInChat) doLogout();
    }

    private void doLogout() {
        mIsInChat = false;
        // Logs out with no callback, then clears the message list kept by MessageUtil.
        mRtmClient.logout(null);

        MessageUtil.cleanMessageListBeanList();
    }

    /**
     * Requested together, and all must be granted. checkPermission tests them in this order and
     * stops at the first one missing.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };



    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQ_CODE);
    }

    private boolean permissionGranted(String permission) {
        // True only when checkSelfPermission reports PERMISSION_GRANTED for the given permission.
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, permission);
    }


    /**
     * Does not open the live screen directly. It hands the broadcaster role to the server check,
     * which decides whether streaming starts.
     */
    private void gotoLiveActivity(int CLIENT_ROLE_BROADCASTER) {
        getGoliveNotification(CLIENT_ROLE_BROADCASTER);
    }

    private void getGoliveNotification(int CLIENT_ROLE_BROADCASTER) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        // The "user_id" preference saved by getVendorProfile is sent as the token argument.
        String token = SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "user_id");
        // The same "live" + name + id string goes in both channel arguments and is later used as
        // the RTM target and the channel name.
        Call<ShareResponse> call = ApiUtils.getClientNew(this).agora_notification_api(token, "live" + vendorName + vendorId, "live" + vendorName + vendorId);
        call.enqueue(new Callback<ShareResponse>() {
            @Override
            public void onResponse(Call<ShareResponse> call, Response<ShareResponse> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    // Only status 1 with the exact message "Success" starts the stream, carrying
                    // the server's live_stream_duration through to LiveActivity. Status 1 with any
                    // other message shows the plan dialog, and any other status shows the message
                    // as a toast.
                    if (response.body().getStatus() == 1) {
                        if (response.body().getMessage().equals("Success")) {
                            setdataForChat(vendorName, CLIENT_ROLE_BROADCASTER, "live" + vendorName + vendorId, response.body().getLive_stream_duration());
                        }else {
                            String img_url = "";
                            // The banner URL is used only when it is non-null and not empty;
                            // otherwise img_url stays "" and the dialog falls back to the app
                            // logo.
                            if (response.body().getPackage_banner()!=null && !response.body().getPackage_banner().equals("")){
                                img_url =response.body().getPackage_banner();
                            }
                            freeuserDialog(response.body().getMessage(),img_url);
                        }
                    } else {
                        Toast.makeText(VendorMainActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(VendorMainActivity.this, "Something is wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ShareResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(VendorMainActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Shows the server's message in a bottom sheet with a banner image and one Ok button. Ok leads
     * to the plans tab.
     */
    private void freeuserDialog(String message, String imageUrl) {
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //inflate the dialog with custom view
        View dialogView = inflater.inflate(R.layout.logout_layout, null);
        TextView txt_title, txt_message;
        Button logout, cancel;
        txt_title = dialogView.findViewById(R.id.title);
        txt_message = dialogView.findViewById(R.id.message);
        cancel = dialogView.findViewById(R.id.negativeBtn);
        cancel.setText("Cancel");
        ImageView ivFinalImage = dialogView.findViewById(R.id.ivFinalImage);
        // An empty URL loads the bundled main logo. Either way, logout is the placeholder while
        // loading and placer_holder is shown if the load fails.
        if (imageUrl.equals("")){
            Glide.with(this).load(R.drawable.main_logo).placeholder(R.drawable.logout).error(R.drawable.placer_holder).into(ivFinalImage);

        }else {
            Glide.with(this).load(imageUrl).placeholder(R.drawable.logout).error(R.drawable.placer_holder).into(ivFinalImage);
        }

        logout = dialogView.findViewById(R.id.positiveBtn);
        logout.setText("Ok");
        txt_title.setText("Message");
        txt_message.setText(message);
        //.......to set the minimum width/min height...........//
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 0.8f));
        dialogView.setMinimumHeight((int) (displayRectangle.height() * 0.5f));
        //...final creation...//
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default sheet colour.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back or a tap outside also closes the sheet, which matters because the Cancel button is
        // hidden.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        dialog.show();
        // Cancel is hidden after the sheet is shown, so its listener below cannot be reached
        // through the button.
        cancel.setVisibility(View.GONE);
        //..to close the custom dialog
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Ok dismisses the sheet, then does what the plans tab does: it opens the plan list with
        // that icon tinted, or it opens login when the "login" preference is not "1".
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (SharedPrefsUtils.getSharedPreferenceString(getApplicationContext(), "login").equals("1")) {
                    pushFragment(new VendorPlansListFragment(), "vendorplans");
                    txt_DashBoard.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_Follow.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_ProductList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    txt_PlanList.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.selec), PorterDuff.Mode.SRC_IN);
                }else{
                    Intent intent =new Intent(VendorMainActivity.this,LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Long toast shown when any requested permission is refused or the request returns no results.
     */
    private void toastNeedPermissions() {
        Toast.makeText(this, "Need necessary permissions", Toast.LENGTH_LONG).show();
    }


}
