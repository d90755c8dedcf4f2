/*
 * Drives the login and startup screens against the mock server that ServerTest sets up, then
 * checks what each flow leaves in shared preferences, which request it sent and which activity it
 * opens next. Each test builds a real activity with Robolectric, lets it make its HTTP calls, and
 * waits with idleUntil on a visible effect (a saved preference or a toast), because OkHttp answers
 * on its own threads and the callbacks only run when the main looper is idled. Tests that need a
 * session seed it with loggedInAs before building the activity.
 */
package com.apps.nybizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.apps.nybizz.Activities.LoginActivity;
import com.apps.nybizz.Activities.MainActivity;
import com.apps.nybizz.Activities.SplashActivity;
import com.apps.nybizz.Activities.vendor.VendorMainActivity;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Profiles.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

public class SessionTest extends ServerTest {

    private String pref(String key) {
        return SharedPrefsUtils.getSharedPreferenceString(context(), key);
    }

    /**
     * Robolectric's getNextStartedActivity consumes the intent it returns, so each call sees the
     * next started activity, or null once none are left.
     */
    private Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Replaces the base's setup, so it runs before every test: the server starts first, then the
     * customer product list gets an empty list instead of the 404 the base gives unrouted paths.
     */
    @Override
    public void startServer() throws Exception {
        super.startServer();
        route("/api/customer/product/list", "{\"status\":1,\"data\":[]}");
    }

    /**
     * Only fills the two fields and clicks, so the login request, if any, is still in flight on
     * return; callers wait on its effect. The activity is returned so a test can read field
     * errors.
     */
    private LoginActivity submitLogin(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_email)).setText(email);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void mainActivityStartsOnHomeAndSendsLoggedOutCartToLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);

        activity.findViewById(R.id.iv_cart).performClick();
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void customerLoginSavesSessionAndSendsTokenAfterwards() throws Exception {
        route("/api/customer/login", "{\"status\":1,\"token\":\"tok1\",\"user_id\":3,\"user_type\":\"customer\"}");
        route("/api/customer/profile", "{\"status\":1,\"data\":{\"email\":\"ann@shop.test\"}}");
        submitLogin("ann@shop.test", "secret");
        // The session is saved in the response callback, so the test idles until the "login" flag
        // turns "1" before reading anything else.
        idleUntil(() -> pref("login").equals("1"));

        RecordedRequest login = requestsTo("/api/customer/login").get(0);
        // The credentials go as a form body, so the "@" of the address is encoded as %40.
        assertTrue(login.getBody().readUtf8().contains("email=ann%40shop.test&password=secret"));
        assertEquals("tok1", pref("token"));
        assertEquals("customer", pref("userTupe"));
        assertEquals("3", pref("user_id"));
        Intent next = nextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Starting MainActivity with the intent LoginActivity produced makes the profile request
        // with the saved token; the test waits for that answer to store "usrmail" and then checks
        // the header is "Bearer " plus "tok1".
        Robolectric.buildActivity(MainActivity.class, next).setup();
        idleUntil(() -> pref("usrmail").equals("ann@shop.test"));
        assertEquals("Bearer tok1", requestsTo("/api/customer/profile").get(0).getHeader("Authorization"));
    }

    @Test
    public void vendorLoginOpensVendorSide() {
        route("/api/customer/login", "{\"status\":1,\"token\":\"tok2\",\"user_id\":4,\"user_type\":\"vendor\"}");
        submitLogin("vera@shop.test", "secret");
        idleUntil(() -> pref("login").equals("1"));
        assertEquals(VendorMainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndSavesNothing() {
        route("/api/customer/login", "{\"status\":0,\"message\":\"Invalid credentials\"}");
        submitLogin("ann@shop.test", "wrong");
        // A refused login changes no preference, so the toast carrying the server's message is
        // what the test waits for.
        idleUntil(() -> "Invalid credentials".equals(ShadowToast.getTextOfLatestToast()));
        // Keys that were never written read back as empty strings, which is why the checks compare
        // with "".
        assertEquals("", pref("login"));
        assertEquals("", pref("token"));
        assertNull(nextActivity());
    }

    @Test
    public void emptyFieldIsRefusedWithoutRequest() {
        // With an empty password the click should stop at validation: one idle() runs the pending
        // tasks, and the field error plus an empty request log show no login call went out.
        LoginActivity activity = submitLogin("ann@shop.test", "");
        idle();
        assertNotNull(((EditText) activity.findViewById(R.id.edit_password)).getError());
        assertTrue(requestsTo("/api/customer/login").isEmpty());
    }

    @Test
    public void splashStoresLabelsAndRoutesSavedVendor() {
        // The saved vendor session is in place before SplashActivity starts, so once labels load
        // it is expected to open the vendor side rather than the login screen.
        loggedInAs("vendor");
        route("/api/language_specific", "{\"status\":1,\"language\":{\"help_center\":\"Help Centre\",\"add\":\"Add\"}}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> pref("help_center").equals("Help Centre"));
        // The splash asked for labels without a chosen language, and the request carried "English"
        // in its query.
        assertEquals("English", requestsTo("/api/language_specific").get(0).getRequestUrl().queryParameter("language"));
        assertEquals("Add", pref(SharedPrefsUtils.add));
        assertEquals(VendorMainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }
}
