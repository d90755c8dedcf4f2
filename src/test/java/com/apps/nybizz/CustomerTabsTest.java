/*
 * Robolectric tests for the customer's bottom tabs, Home, Discover, Help and Profile, and for the
 * screens they open, such as order views, notifications, help centre, contact and process flow.
 * Replies are stubbed through the ServerTest helpers, and json lets fixtures be written with
 * single quotes. Each test drives MainActivity or a screen directly, waits with idleUntil until
 * the stubbed data shows, and then checks row text, the next started intent with its extras, and
 * the stored preferences.
 */
package com.apps.nybizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.apps.nybizz.Activities.ContactUsActivity;
import com.apps.nybizz.Activities.HelpActivity;
import com.apps.nybizz.Activities.HelpDescriptionActivity;
import com.apps.nybizz.Activities.LoginActivity;
import com.apps.nybizz.Activities.MainActivity;
import com.apps.nybizz.Activities.NotificationActivity;
import com.apps.nybizz.Activities.OrderDetailsActivity;
import com.apps.nybizz.Activities.OrderViewActivity;
import com.apps.nybizz.Activities.OrderViewRefundableActivity;
import com.apps.nybizz.Activities.ProcessActivity;
import com.apps.nybizz.Activities.SearchActivity;
import com.apps.nybizz.Activities.VendorProfileActivity;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Profiles.VideoPostFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import nl.joery.animatedbottombar.AnimatedBottomBar;

/** Customer tabs Home, Discover, Help, Profile and the screens they open. */
public class CustomerTabsTest extends ServerTest {
    /**
     * Template for one order item: %d is the order id and %s the product name. It carries stock
     * "5", which the details screen shows.
     */
    static final String ITEM = "{'order_id':%d,'vendor':{'name':'Vera'},'product_details':{'productname':'%s','description':'d','offer_price':'99','stock':'5','qty_in_box':'1'}}";
    /**
     * One history order (31, New, 198, Tea) and two rejected ones (41 Cancelled Cup, 42 Rejected
     * Pot). The profile therefore lists one order and the refunded screen lists two, with row 1
     * being order 42.
     */
    static final String ORDERS = "{'status':1,'orders':{'orders_history':[{'order_id':31,'order_status':'New','total_cart_amount':'198','order_items':["
            + String.format(ITEM, 31, "Tea") + "]}],'orders_rejected':[{'order_id':41,'order_status':'Cancelled','total_cart_amount':'5','order_items':["
            + String.format(ITEM, 41, "Cup") + "]},{'order_id':42,'order_status':'Rejected','total_cart_amount':'7','order_items':[" + String.format(ITEM, 42, "Pot") + "]}]}}";

    /**
     * Turns every single quote into a double quote before routing, so fixture text cannot contain
     * a real apostrophe.
     */
    private void json(String path, String json) {
        route(path, json.replace('\'', '"'));
    }

    /**
     * Takes the next started intent and fails unless it targets the expected class, returning the
     * intent so its extras can be checked.
     */
    private static Intent next(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static RecyclerView list(View parent) {
        return parent.findViewById(R.id.recycle_view);
    }

    /**
     * Reports 0 while no adapter is attached, so idleUntil can poll before the list has been
     * wired.
     */
    private static int count(View parent) {
        RecyclerView.Adapter<?> adapter = list(parent).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The 4000px height lets every fixture row lay out at once; a row outside the laid-out area
     * would have no view holder and give a null here.
     */
    private static View row(View parent, int position) {
        RecyclerView list = list(parent);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private View screen(Class<? extends Activity> type, Intent intent) {
        return root(Robolectric.buildActivity(type, intent).setup().get());
    }

    /**
     * Stubs an empty product list first, because the home tab requests it as soon as MainActivity
     * starts.
     */
    private MainActivity main() {
        json("/api/customer/product/list", "{'status':1,'data':[]}");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicking product 12 stores "12" under "id" and starts VideoPostFragment as the target class;
     * the search field and the bell open their own screens.
     */
    @Test
    public void homeListsProductsAndOpensSearchBellAndProduct() {
        json("/api/customer/product/list", "{'status':1,'data':[{'id':11,'productname':'Tea','price':'120','vendor':{'name':'Vera'}},{'id':12,'productname':'Cup','price':'5','vendor':{'name':'Vera'}}]}");
        View home = root(Robolectric.buildActivity(MainActivity.class).setup().get());
        idleUntil(() -> count(home) == 2);
        assertEquals("Cup", text(row(home, 1), R.id.txt_productname));
        row(home, 1).findViewById(R.id.layout_product_view).performClick();
        next(VideoPostFragment.class);
        assertEquals("12", SharedPrefsUtils.getSharedPreferenceString(context(), "id"));
        home.findViewById(R.id.txt_search).performClick();
        next(SearchActivity.class);
        home.findViewById(R.id.img_notification).performClick();
        next(NotificationActivity.class);
    }

    /**
     * Both lists fail; after the single vendor request and a short idle, the screen must still
     * show zero rows rather than crash.
     */
    @Test
    public void homeAndDiscoverBearServerErrors() {
        route("/api/customer/product/list", 500);
        route("/api/customer/vendor/list", 500);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_discover).performClick();
        idleUntil(() -> requestsTo("/api/customer/vendor/list").size() == 1);
        idleFor(300);
        assertEquals(0, count(root(main)));
    }

    /**
     * The vendor id reaches the profile screen twice, as an int extra "v_id" and as the string
     * preference "5".
     */
    @Test
    public void discoverListsVendorsAndOpensOne() {
        json("/api/customer/vendor/list", "{'status':1,'data':[{'id':4,'name':'Vera'},{'id':5,'name':'Otto'}]}");
        MainActivity main = main();
        main.findViewById(R.id.iv_discover).performClick();
        idleUntil(() -> main.findViewById(R.id.recycle_view) != null && count(root(main)) == 2);
        View vendor = row(root(main), 1);
        assertEquals("Otto", text(vendor, R.id.txt_productname));
        vendor.findViewById(R.id.layout_product_view).performClick();
        assertEquals(5, next(VendorProfileActivity.class).getIntExtra("v_id", 0));
        assertEquals("5", SharedPrefsUtils.getSharedPreferenceString(context(), "v_id"));
    }

    /**
     * Switches to the help tab by menu id without a click on the bar, then checks the target of
     * each row; Process gets its heading through the "name1" extra.
     */
    @Test
    public void helpTabRowsOpenTheirScreens() {
        MainActivity main = main();
        ((AnimatedBottomBar) main.findViewById(R.id.animatedBottomBar)).selectTabById(R.id.menu_hrlp, false);
        idle();
        main.findViewById(R.id.txt_help_center).performClick();
        next(HelpActivity.class);
        main.findViewById(R.id.txt_contact_us).performClick();
        next(ContactUsActivity.class);
        main.findViewById(R.id.txt_process).performClick();
        assertEquals("Process Flow", next(ProcessActivity.class).getStringExtra("name1"));
    }

    /**
     * layout_orders gets one TextView per history order, so ORDERS yields one, formatted as
     * number, rupee amount and status on three lines. The order opens its item list, the item
     * opens details with order_id passed as a string, and the details show "Available Stock - 5".
     */
    @Test
    public void profileShowsUserAndOrdersAndOpensAnOrderAndItsItem() {
        loggedInAs("customer");
        json("/api/customer/profile", "{'status':1,'data':{'name':'Ann','email':'ann@x.org','phone':'555'}}");
        json("/api/customer/order", ORDERS);
        MainActivity main = main();
        main.findViewById(R.id.iv_profile).performClick();
        idleUntil(() -> main.findViewById(R.id.layout_orders) != null && ((LinearLayout) main.findViewById(R.id.layout_orders)).getChildCount() == 1);
        idleUntil(() -> text(root(main), R.id.txt_name).equals("Ann"));
        assertEquals("ann@x.org 555", text(root(main), R.id.txt_email) + " " + text(root(main), R.id.txt_phone));
        TextView order = (TextView) ((LinearLayout) main.findViewById(R.id.layout_orders)).getChildAt(0);
        assertEquals("Order Number #31\nAmount " + main.getString(R.string.rupees) + "198\nOrder Status - New", order.getText().toString());
        order.performClick();

        View orderView = screen(OrderViewActivity.class, next(OrderViewActivity.class));
        idleUntil(() -> count(orderView) == 1);
        assertEquals("Tea Order Status - New", text(row(orderView, 0), R.id.txt_name) + " " + text(row(orderView, 0), R.id.txt_status));
        row(orderView, 0).performClick();
        Intent details = next(OrderDetailsActivity.class);
        assertEquals("31", details.getStringExtra("order_id"));
        View detailsView = screen(OrderDetailsActivity.class, details);
        idleUntil(() -> text(detailsView, R.id.tvProductName).equals("Tea"));
        assertEquals("Available Stock - 5", text(detailsView, R.id.txt_Stock));
    }

    /**
     * Each status in turn must activate its own step view. The items carry no stock, so txt_Stock
     * is hidden. A final 500 reply toasts "Server Error".
     */
    @Test
    public void orderDetailsMarkTheOrdersStepAndBearMissingStockAndServerErrors() {
        String[] statuses = {"In Progress", "Ready", "On The Way", "Delivered"};
        int[] steps = {R.id.inprogressstate, R.id.readyState, R.id.onthewayState, R.id.delivered};
        for (int i = 0; i < statuses.length; i++) {
            json("/api/customer/order", "{'status':1,'orders':{'orders_history':[{'order_id':31,'order_status':'" + statuses[i]
                    + "','order_items':[{'product_details':{'productname':'Tea','description':'d'}}]}]}}");
            View details = screen(OrderDetailsActivity.class, new Intent().putExtra("order_id", "31"));
            idleUntil(() -> text(details, R.id.tvProductName).equals("Tea"));
            assertTrue(statuses[i], details.findViewById(steps[i]).isActivated());
            assertEquals(View.GONE, details.findViewById(R.id.txt_Stock).getVisibility());
        }
        route("/api/customer/order", 500);
        screen(OrderDetailsActivity.class, new Intent().putExtra("order_id", "31"));
        idleUntil(() -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits for btn_refunded to disappear and two rejected rows to appear. Detaching and
     * re-attaching the fragment rebuilds its view and triggers the third order request, after
     * which the list must still hold two rows, not four. Row 1 is order 42, so the refundable
     * screen shows Pot as Rejected.
     */
    @Test
    public void refundedOrdersListAndOpenWithTheRejectedStatus() {
        loggedInAs("customer");
        json("/api/customer/profile", "{'status':1,'data':{'name':'Ann'}}");
        json("/api/customer/order", ORDERS);
        MainActivity main = main();
        main.findViewById(R.id.iv_profile).performClick();
        idle();
        main.findViewById(R.id.btn_refunded).performClick();
        idleUntil(() -> main.findViewById(R.id.btn_refunded) == null && count(root(main)) == 2);
        Fragment refunded = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        main.getSupportFragmentManager().beginTransaction().detach(refunded).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(refunded).commitNow();
        idleUntil(() -> requestsTo("/api/customer/order").size() == 3 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, count(root(main)));
        row(root(main), 1).findViewById(R.id.layout_main).performClick();
        View refund = screen(OrderViewRefundableActivity.class, next(OrderViewRefundableActivity.class));
        idleUntil(() -> count(refund) == 1);
        assertEquals("Pot Order Status - Rejected", text(row(refund, 0), R.id.txt_name) + " " + text(row(refund, 0), R.id.txt_status));
    }

    /**
     * A preset address_status shows that logout clears more than the login: login, token and
     * address_status all read back as empty strings, and the login screen starts with exactly
     * NEW_TASK|CLEAR_TASK.
     */
    @Test
    public void profileLogsOut() {
        loggedInAs("customer");
        json("POST /api/customer/logout", "{'status':1}");
        SharedPrefsUtils.setSharedPreferenceString(context(), "address_status", "1");
        MainActivity main = main();
        main.findViewById(R.id.iv_profile).performClick();
        idle();
        main.findViewById(R.id.btn_logout).performClick();
        idleUntil(() -> SharedPrefsUtils.getSharedPreferenceString(context(), "login").isEmpty());
        Intent login = next(LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", SharedPrefsUtils.getSharedPreferenceString(context(), "token"));
        assertEquals("", SharedPrefsUtils.getSharedPreferenceString(context(), "address_status"));
    }

    /**
     * Each user type has its own notification path under /api/<type>/notification. The error toast
     * here is "Server error" with a lowercase e, and the assertion depends on that exact case.
     */
    @Test
    public void notificationsListForEachUserType() {
        for (String type : new String[]{"customer", "vendor", "author"}) {
            loggedInAs(type);
            json("/api/" + type + "/notification", "{'status':1,'data':[{'title':'Hi " + type + "','message':'m','created_at':'today'}]}");
            View screen = screen(NotificationActivity.class, null);
            idleUntil(() -> count(screen) == 1);
            assertEquals("Hi " + type + " today", text(row(screen, 0), R.id.txt_title) + " " + text(row(screen, 0), R.id.txt_date));

            route("/api/" + type + "/notification", 500);
            screen(NotificationActivity.class, null);
            idleUntilLoadingCloses();
            assertEquals("Server error", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void helpCentreListsIssuesOpensOneAndShowsItsVideos() {
        json("/api/customer/help_center/issue", "{'status':1,'data':[{'id':1,'title':'Refunds','description':'<b>Ask</b>'}]}");
        json("/api/customer/help_center/video", "{'status':1,'data':[{'video':'http://v/1'},{'video':'http://v/2'}]}");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        idleUntil(() -> count(root(help)) == 1 && ((ViewPager) help.findViewById(R.id.smoolider)).getAdapter() != null);
        row(root(help), 0).performClick();
        Intent issue = next(HelpDescriptionActivity.class);
        assertEquals("Refunds <b>Ask</b>", issue.getStringExtra("name") + " " + issue.getStringExtra("desc"));

        ViewPager pager = help.findViewById(R.id.smoolider);
        assertEquals(2, pager.getAdapter().getCount());
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.getChildAt(0).performClick();
        assertEquals("http://v/1", shadowOf(help).getNextStartedActivity().getDataString());
        help.findViewById(R.id.animation_view).performClick();
        shadowOf(help.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        help.findViewById(R.id.animation_view).performClick();
        shadowOf(help.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Issues failing must not stop all six videos from reaching the pager; then videos failing
     * must not stop the issue list, and the short idle lets the late callback run.
     */
    @Test
    public void helpCentreTakesMoreThanFiveVideosAndBearsServerErrors() {
        route("/api/customer/help_center/issue", 500);
        json("/api/customer/help_center/video", "{'status':1,'data':[{'video':'1'},{'video':'2'},{'video':'3'},{'video':'4'},{'video':'5'},{'video':'6'}]}");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewPager pager = help.findViewById(R.id.smoolider);
        idleUntil(() -> pager.getAdapter() != null && "Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, pager.getAdapter().getCount());

        json("/api/customer/help_center/issue", "{'status':1,'data':[{'id':1,'title':'Refunds','description':'d'}]}");
        route("/api/customer/help_center/video", 500);
        View again = screen(HelpActivity.class, null);
        idleUntil(() -> count(again) == 1);
        idleFor(300);
    }

    /**
     * The contact email and number come from a nested description object, while the process text
     * is HTML rendered into txt_data under the heading passed in "name1".
     */
    @Test
    public void contactUsAndProcessFlowShowTheServersText() {
        json("/api/contact_us", "{'status':1,'data':{'description':{'email':'help@x.org','contact_no':'123'}}}");
        json("/api/process_flow", "{'status':1,'data':{'description':'<p>Order, pay, receive</p>'}}");
        View contact = screen(ContactUsActivity.class, null);
        idleUntil(() -> text(contact, R.id.txt_EmailAddress).equals("help@x.org"));
        assertEquals("123", text(contact, R.id.txt_callnumber));
        View process = screen(ProcessActivity.class, new Intent().putExtra("name1", "Process Flow"));
        idleUntil(() -> text(process, R.id.txt_data).contains("Order, pay, receive"));
        assertEquals("Process Flow", text(process, R.id.txt_heading));
    }
}
