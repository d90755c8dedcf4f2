/*
 * Exercises the vendor and author side of the app, VendorMainActivity, against routes on the mock
 * server, by clicking its tab views and reading back what the fragment container shows. texts
 * flattens a view tree into newline-separated strings, so a check such as "Sales\n900" means a
 * title view followed directly by its value view. open seeds a session and a vendor profile answer
 * before each activity is built; shownAfter clicks a tab and waits until the expected text
 * appears. Go-live tests set Robolectric's permission state first, since the button first asks for
 * PERMS, and the results are read from recorded requests, started intents, dialogs and toasts.
 */
package com.apps.nybizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.nybizz.Activities.LoginActivity;
import com.apps.nybizz.Activities.NotificationActivity;
import com.apps.nybizz.Activities.agora.LiveActivity;
import com.apps.nybizz.Activities.vendor.VendorMainActivity;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.vendorFrgment.VendorPlansListFragment;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VendorTest extends ServerTest {
    /**
     * The three permissions the go-live button asks for; tests grant or deny them together.
     */
    private static final String[] PERMS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** All texts shown under this view, one per line. */
    static String texts(View v) {
        // Views that are not VISIBLE contribute nothing, and neither do their children. A
        // TextView, including subclasses such as buttons, gives its text plus a newline; a
        // ViewGroup concatenates its children in layout order, so a "Sales" label followed by a
        // "900" label yields "Sales\n900".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /**
     * loggedInAs saves user_id "7"; the profile answer routed here carries id 5, which the go-live
     * test waits to see replace it.
     */
    private VendorMainActivity open(String userType) {
        loggedInAs(userType);
        route("/api/vendor/profile", "{\"status\":1,\"data\":{\"id\":5,\"name\":\"Vera Shop\",\"email\":\"vera@shop.test\",\"phone\":\"555\",\"about\":\"Shoes\"}}");
        return Robolectric.buildActivity(VendorMainActivity.class).setup().get();
    }

    /**
     * Waits until the fragment container shows the expected text, failing with "timed out" after
     * ten seconds, then returns everything the container shows at that moment for further checks.
     */
    private String shownAfter(VendorMainActivity a, int tab, String expected) {
        a.findViewById(tab).performClick();
        idleUntil(() -> texts(a.findViewById(R.id.fragment_container)).contains(expected));
        return texts(a.findViewById(R.id.fragment_container));
    }

    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void vendorSeesDashboardFollowersProductsProfileAndPlans() {
        // The home body mixes two banner entries with two value cards; the test expects two
        // children in layout_banner and each card to show its title above its value.
        route("/api/vendor/home", "{\"status\":1,\"data\":{\"body\":[{\"category\":\"banner\"},{\"category\":\"adbanner\"},"
                + "{\"category\":\"orders\",\"title\":\"Orders\",\"value\":\"12\"},{\"category\":\"sales\",\"title\":\"Sales\",\"value\":\"900\"}]}}");
        route("/api/vendor/vfollower-list", "{\"status\":1,\"data\":[{\"id\":1,\"name\":\"Ann\"},{\"id\":2,\"name\":\"Bob\"}]}");
        route("/api/vendor/product/list", "{\"status\":1,\"data\":[{\"id\":3,\"productname\":\"Red shoe\",\"price\":\"40\",\"vendor\":{\"name\":\"Vera Shop\"}}]}");
        route("/api/vendor/package", "{\"status\":1,\"data\":[{\"package_name\":\"Gold\",\"price\":\"99\",\"time_period\":\"month\","
                + "\"profile_view\":\"yes\",\"live_stream_duration\":\"30\",\"product\":\"50\",\"package_description\":\"<b>Best</b>\"}]}");
        VendorMainActivity a = open("vendor");
        // The Sales card comes last in the answer, so waiting for it before checking the Orders
        // card avoids reading a half-filled screen.
        idleUntil(() -> texts(a.findViewById(R.id.fragment_container)).contains("Sales\n900"));
        assertTrue(texts(a.findViewById(R.id.fragment_container)).contains("Orders\n12"));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.layout_banner)).getChildCount());

        assertTrue(shownAfter(a, R.id.txt_Follow, "Ann").contains("Bob"));
        assertTrue(shownAfter(a, R.id.txt_ProductList, "Red shoe").contains("40\nVera Shop"));
        assertTrue(shownAfter(a, R.id.txt_profile, "vera@shop.test\n555\nShoes").contains("Vera Shop"));
        String plans = shownAfter(a, R.id.txt_PlanList, "Gold");
        // The plan row is expected to join price and period as "99/month" and to turn
        // live_stream_duration 30 into "30 minutes Live Stream".
        assertTrue(plans.contains("99/month") && plans.contains("30 minutes Live Stream"));
    }

    @Test
    public void tabsLeftBeforeTheirAnswerArrivesDoNotCrash() {
        // Both answers are unparseable and the tabs are switched before they arrive, so the
        // callbacks land after their fragments have been replaced.
        route("/api/vendor/home", "not json");
        route("/api/vendor/package", "not json");
        VendorMainActivity a = open("vendor");
        for (int tab : new int[]{R.id.txt_DashBoard, R.id.txt_PlanList, R.id.txt_profile, R.id.txt_Follow}) {
            a.findViewById(tab).performClick();
            // Forces each tab's fragment change to happen at once instead of on a later looper
            // pass, so earlier fragments really are gone when their answers come in.
            a.getSupportFragmentManager().executePendingTransactions();
        }
        // Passing means every dialog shown was closed and no callback threw while the looper ran.
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void authorSeesFollowersFirstAndOwnProductsProfileButNoLiveDashboardOrPlans() {
        // Only author routes are set, so the screen shown first for an author is the follower
        // list, reached without any vendor dashboard request.
        route("/api/author/afollower-list", "{\"status\":1,\"data\":[{\"id\":1,\"name\":\"Ann\"}]}");
        route("/api/author/product/list", "{\"status\":1,\"data\":[]}");
        route("/api/author/profile", "{\"status\":1,\"data\":{\"author_name\":\"Al Writer\",\"email\":\"al@books.test\",\"author_contact\":\"777\"}}");
        VendorMainActivity a = open("author");
        idleUntil(() -> texts(a.findViewById(R.id.fragment_container)).contains("Ann"));
        assertEquals(View.GONE, a.findViewById(R.id.txt_GoLive).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.txt_DashBoard).getVisibility());

        a.findViewById(R.id.txt_ProductList).performClick();
        // An empty product list for the author is expected to show the view with id "image"; the
        // following check confirms it took exactly one request.
        idleUntil(() -> a.findViewById(R.id.image) != null && a.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        assertEquals(1, requestsTo("/api/author/product/list").size());
        assertTrue(shownAfter(a, R.id.txt_profile, "Al Writer").contains("al@books.test\n777"));
        shownAfter(a, R.id.txt_PlanList, "Coming Soon");
        // For authors the plans tab shows "Coming Soon" instead of loading packages, so no package
        // request may have been recorded.
        assertTrue(requestsTo("/api/vendor/package").isEmpty());
    }

    @Test
    public void goLiveWithPermissionsNotifiesAndOpensLiveActivity() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        route("POST /api/vendor/go-live-notification", "{\"status\":1,\"message\":\"Success\",\"live_stream_duration\":\"2\"}");
        VendorMainActivity a = open("vendor");
        // The go-live form should carry the profile's id, so the test waits until the profile
        // answer has stored 5 over the 7 from loggedInAs.
        idleUntil(() -> SharedPrefsUtils.getSharedPreferenceString(context(), "user_id").equals("5"));
        a.findViewById(R.id.txt_GoLive).performClick();
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent, since getNextStartedActivity hands each
        // intent out only once.
        idleUntil(() -> (started[0] = next()) != null);

        assertTrue(requestsTo("/api/vendor/go-live-notification").get(0).getBody().readUtf8().startsWith("user_id=5&"));
        Intent live = started[0];
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // The expected channel name is "live", then the profile email, then the user id 5.
        assertEquals("livevera@shop.test5", live.getStringExtra("targetName"));
        assertEquals("2", live.getStringExtra("duration"));
        // Zero is the fallback when the extra is missing, so the check fails if the role was not
        // passed.
        assertEquals(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER, live.getIntExtra("key_client_role", 0));
    }

    @Test
    public void goLiveWithoutPlanShowsPlanDialogWhoseOkOpensPlans() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // A successful status without live_stream_duration, the case the app is expected to answer
        // with the plan dialog.
        route("POST /api/vendor/go-live-notification", "{\"status\":1,\"message\":\"Buy a plan to go live\"}");
        route("/api/vendor/package", "{\"status\":1,\"data\":[]}");
        VendorMainActivity a = open("vendor");
        a.findViewById(R.id.txt_GoLive).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn) != null);

        // The root view of the dialog's message view holds all of the dialog's texts, so the
        // server message is searched for there.
        assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(R.id.message).getRootView()).contains("Buy a plan to go live"));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        // Runs the fragment change queued by the OK button before the container is checked.
        idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof VendorPlansListFragment);
    }

    @Test
    public void goLiveWithoutPermissionsToastsOnRefusal() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        VendorMainActivity a = open("vendor");
        a.findViewById(R.id.txt_GoLive).performClick();
        // With permissions denied the click only asks for them, using request code 16, and sends
        // nothing.
        assertEquals(16, shadowOf(a).getLastRequestedPermission().requestCode);

        // The refusal is delivered by calling the result callback directly with all three
        // permissions denied, under the same request code.
        a.onRequestPermissionsResult(16, PERMS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Need necessary permissions", ShadowToast.getTextOfLatestToast());
        assertTrue(requestsTo("/api/vendor/go-live-notification").isEmpty());
    }

    @Test
    public void bellOpensNotificationsAndBottomBarHasNoTabs() {
        VendorMainActivity a = open("vendor");
        assertEquals(0, ((AnimatedBottomBar) a.findViewById(R.id.animatedBottomBar)).getTabCount());
        a.findViewById(R.id.img_notification).performClick();
        assertEquals(NotificationActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void profileLogoutClearsSessionAndOpensLogin() {
        route("POST /api/vendor/logout", "{\"status\":1}");
        VendorMainActivity a = open("vendor");
        shownAfter(a, R.id.txt_profile, "vera@shop.test");
        a.findViewById(R.id.txt_logout).performClick();
        // Logout clears the session in the response callback, so the test waits until "login"
        // reads back empty.
        idleUntil(() -> SharedPrefsUtils.getSharedPreferenceString(context(), "login").isEmpty());

        assertEquals("", SharedPrefsUtils.getSharedPreferenceString(context(), "token"));
        assertEquals("", SharedPrefsUtils.getSharedPreferenceString(context(), "userTupe"));
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so the login screen starts a fresh
        // task with the vendor screens gone from it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void unauthorizedVendorProfileSendsToLogin() {
        loggedInAs("vendor");
        // A bare 401 on the first profile request, with no session data in its body, is expected
        // to send the user back to login.
        route("/api/vendor/profile", 401);
        Robolectric.buildActivity(VendorMainActivity.class).setup();
        Intent[] login = new Intent[1];
        idleUntil(() -> (login[0] = next()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
    }
}
