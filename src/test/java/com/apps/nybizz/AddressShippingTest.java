/*
 * Robolectric tests for the customer's address book and shipping flow, run against replies stubbed
 * through the ServerTest helpers (route, requestsTo, idleUntil). Each test starts the real
 * activities or fragment, clicks their views and then checks the screen text, the stored
 * preferences, the next started intent and the exact requests the app sent. The address tests
 * cover listing, choosing, deleting, adding and editing. The shipping tests follow the path from a
 * shipping type, through the order lookups that fill the form, to the partner list and a booking.
 */
package com.apps.nybizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Activities.AddNewAddressActivigty;
import com.apps.nybizz.Activities.ChangeAddressActivity;
import com.apps.nybizz.Activities.EditAddressActivity;
import com.apps.nybizz.Activities.MainActivity;
import com.apps.nybizz.Activities.OrderPlacedActivity;
import com.apps.nybizz.Activities.ShippingFormActivity;
import com.apps.nybizz.Activities.ShippingListActivity;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Profiles.ShippingFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

public class AddressShippingTest extends ServerTest {
    /**
     * One address fixture shared by the list, edit and delivery stubs. Its id 4, landmark "Park",
     * city "Kolkata" and type "Home" are the values the assertions look for, such as "Park
     * Kolkata" on the row and "Home-12 Lake Rd" in the delivery field.
     */
    static final String ADDRESS = "{\"id\":4,\"address\":\"12 Lake Rd\",\"address_type\":\"Home\",\"contact_no\":\"555\",\"pincode\":\"700001\","
            + "\"country\":\"India\",\"state\":\"WB\",\"city\":\"Kolkata\",\"landmark\":\"Park\"}";

    /**
     * Runs before each test, so every screen starts logged in as a customer with a one-address
     * list; tests that need another reply re-route the same path.
     */
    @Before
    public void session() {
        loggedInAs("customer");
        route("GET /api/customer/address", "{\"status\":1,\"data\":[" + ADDRESS + "]}");
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so the fixed
     * 1080x1920 pass is what keeps findViewHolderForAdapterPosition from returning null for the
     * requested row.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /**
     * Each call takes the next queued start intent off the application, so calls must follow the
     * order in which the screens were opened.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits for the adapter to hold exactly one item, meaning the stubbed list has arrived, before
     * laying out its first row.
     */
    private View addressRow(ChangeAddressActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recycle_view);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        return row(rv, 0);
    }

    /**
     * Choosing the row stores its address text and its id as a string ("4") in preferences and
     * finishes the list screen.
     */
    @Test
    public void addressListShowsAddressesAndSelectStoresOne() {
        ChangeAddressActivity activity = Robolectric.buildActivity(ChangeAddressActivity.class).setup().get();
        View row = addressRow(activity);
        assertEquals("12 Lake Rd", text(row, R.id.txt_name));
        assertEquals("Park Kolkata", text(row, R.id.txt_landmark) + " " + text(row, R.id.txt_street_name));

        row.findViewById(R.id.ttx_select_address).performClick();
        assertEquals("12 Lake Rd", SharedPrefsUtils.getSharedPreferenceString(context(), "address_add"));
        assertEquals("4", SharedPrefsUtils.getSharedPreferenceString(context(), "address_id"));
        assertTrue(activity.isFinishing());
    }

    /**
     * The observer is registered after the first load, so only a later refresh can set the flag.
     * GET is re-routed to status 0 before the click, so the reload after the delete empties the
     * list and shows tvNoMessage. Request 0 is the first load, request 1 the DELETE carrying
     * address_id=4, and request 2 the reload.
     */
    @Test
    public void deleteSendsItsCallAndReloads() {
        route("DELETE /api/customer/address", "{\"status\":1}");
        ChangeAddressActivity activity = Robolectric.buildActivity(ChangeAddressActivity.class).setup().get();
        View row = addressRow(activity);
        boolean[] rowsChanged = {false};
        ((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rowsChanged[0] = true;
            }
        });
        route("GET /api/customer/address", "{\"status\":0}");
        row.findViewById(R.id.img_delete).performClick();
        idleUntil(() -> activity.findViewById(R.id.tvNoMessage).getVisibility() == View.VISIBLE);
        assertEquals("DELETE", requestsTo("/api/customer/address").get(1).getMethod());
        assertEquals("4", requestsTo("/api/customer/address").get(1).getRequestUrl().queryParameter("address_id"));
        assertEquals("GET", requestsTo("/api/customer/address").get(2).getMethod());
        assertTrue("the emptied list is shown", rowsChanged[0]);
    }

    /**
     * A failed list load still ends with the empty message shown, and a failed delete toasts
     * "Server Error".
     */
    @Test
    public void addressListAndDeleteReportServerErrors() {
        route("GET /api/customer/address", 500);
        ChangeAddressActivity empty = Robolectric.buildActivity(ChangeAddressActivity.class).setup().get();
        idleUntil(() -> empty.findViewById(R.id.tvNoMessage).getVisibility() == View.VISIBLE);

        route("GET /api/customer/address", "{\"status\":1,\"data\":[" + ADDRESS + "]}");
        route("DELETE /api/customer/address", 500);
        addressRow(Robolectric.buildActivity(ChangeAddressActivity.class).setup().get()).findViewById(R.id.img_delete).performClick();
        idleUntil(() -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The form is filled with "v" in every field except city, which is left empty. Submitting must
     * then flag etCity and send no POST at all. With city "Pune" the 500 reply toasts and keeps
     * the screen open; after re-routing to status 1 the next submit closes it. The first POST body
     * shows that the untouched landmark is still sent, as an empty "landmark=".
     */
    @Test
    public void addSendsTheFormAndRefusesAnEmptyField() throws Exception {
        route("POST /api/customer/address", 500);
        ChangeAddressActivity list = Robolectric.buildActivity(ChangeAddressActivity.class).setup().get();
        list.findViewById(R.id.btn_add_button).performClick();
        Activity add = Robolectric.buildActivity(AddNewAddressActivigty.class, nextStarted()).setup().get();
        View root = add.getWindow().getDecorView();
        int[] ids = {R.id.etAddress, R.id.etAddressType, R.id.etContact, R.id.etPincode, R.id.etCountry, R.id.etState, R.id.etCity};
        for (int id : ids) type(root, id, id == R.id.etCity ? "" : "v");
        add.findViewById(R.id.btn_submit).performClick();
        assertNotNull(((EditText) add.findViewById(R.id.etCity)).getError());
        assertEquals(0, requestsTo("/api/customer/address").stream().filter(r -> r.getMethod().equals("POST")).count());

        type(root, R.id.etCity, "Pune");
        add.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        route("POST /api/customer/address", "{\"status\":1}");
        add.findViewById(R.id.btn_submit).performClick();
        idleUntil(add::isFinishing);
        String body = requestsTo("/api/customer/address").stream().filter(r -> r.getMethod().equals("POST")).findFirst().get().getBody().readUtf8();
        assertTrue(body, body.contains("address_type=v") && body.contains("city=Pune") && body.contains("landmark="));
    }

    /**
     * The edit screen opens already filled from the chosen row, for example landmark "Park". A
     * status-0 reply toasts the server's own message and keeps the screen open, and the form body
     * carries the URL-encoded address, the changed city and address_id=4.
     */
    @Test
    public void editStartsFilledAndSendsTheForm() {
        route("/api/customer/update_address", "{\"status\":0,\"message\":\"Invalid pincode\"}");
        ChangeAddressActivity list = Robolectric.buildActivity(ChangeAddressActivity.class).setup().get();
        addressRow(list).findViewById(R.id.txt_edit_address).performClick();
        Activity edit = Robolectric.buildActivity(EditAddressActivity.class, nextStarted()).setup().get();
        assertEquals("Park", text(edit.getWindow().getDecorView(), R.id.etLandmark));
        type(edit.getWindow().getDecorView(), R.id.etCity, "Howrah");
        edit.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> "Invalid pincode".equals(ShadowToast.getTextOfLatestToast()));
        String body = requestsTo("/api/customer/update_address").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("address=12%20Lake%20Rd") && body.contains("city=Howrah") && body.contains("address_id=4"));
        assertFalse(edit.isFinishing());
    }

    /**
     * Stubs the home product list with status 0 so that MainActivity starts with nothing to load,
     * then pushes ShippingFragment and idles until it has a view.
     */
    private ShippingFragment shippingFragment() {
        route("/api/customer/product/list", "{\"status\":0}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShippingFragment fragment = new ShippingFragment();
        main.pushFragment(fragment, "shipping");
        idle();
        return fragment;
    }

    /**
     * Row 1 is the sea option. Tapping the first row's image opens a dialog, and picking llD2D
     * there and confirming starts the form with typeOfState "Door To Door".
     */
    @Test
    public void shippingTypesAndTheAirDialogOpenTheForm() {
        View view = shippingFragment().getView();
        RecyclerView rv = view.findViewById(R.id.recycle_view_shipping);
        assertEquals("By Sea", text(row(rv, 1), R.id.txt_shippingName));
        row(rv, 0).findViewById(R.id.img_1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llD2D).performClick();
        dialog.findViewById(R.id.tvSubit).performClick();
        Intent form = nextStarted();
        assertEquals(ShippingFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("Door To Door", form.getStringExtra("typeOfState"));
    }

    /**
     * The cart icon opens the booked-shipments screen, whose row shows the partner's name and the
     * shipping status from the stub.
     */
    @Test
    public void bookedShipmentsListFromTheCartIcon() {
        route("/api/customer/shipping-list", "{\"data\":[{\"partner\":{\"id\":2,\"name\":\"FastShip\"},\"shipping_status\":\"Booked\","
                + "\"shipping_charges\":500,\"shipping_book_date\":\"2024-01-02\"}]}");
        shippingFragment().getView().findViewById(R.id.img_cart).performClick();
        Activity list = Robolectric.buildActivity(ShippingListActivity.class, nextStarted()).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycle_view);
        idleUntil(() -> rv.getAdapter() != null);
        View row = row(rv, 0);
        assertEquals("FastShip", text(row, R.id.tvUserName));
        assertEquals("Booked", text(row, R.id.tvStatus));
    }

    /**
     * Stubs the four lookups the form makes once an order is chosen: order 31 at address 4,
     * warehouse W1 in Delhi, the shared delivery address, and weights of 5.0, 1.5 and 6.0.
     */
    private void orderRoutes() {
        route("/api/customer/order-list", "{\"order\":[{\"id\":31,\"address_id\":4}]}");
        route("/api/customer/pickup-address", "{\"data\":[{\"warehouse\":\"W1\",\"country\":\"India\",\"city\":\"Delhi\",\"airport\":\"DEL\"}]}");
        route("/api/customer/delivery-address", "{\"delivery\":" + ADDRESS + "}");
        route("/api/customer/product-weight", "{\"total_wt\":5.0,\"total_cbm_wt\":1.5,\"total_gross_wt\":6.0}");
    }

    private ShippingFormActivity shippingForm() {
        return Robolectric.buildActivity(ShippingFormActivity.class,
                new Intent(context(), ShippingFormActivity.class).putExtra("typeOfState", "Door To Door")).setup().get();
    }

    /**
     * Typing "31" and firing the IME search action runs the order search; the first result's order
     * id is then clicked to choose it.
     */
    private static void chooseOrder(ShippingFormActivity form) {
        EditText search = form.findViewById(R.id.edit_search);
        search.setText("31");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView orders = form.findViewById(R.id.recycle_view_orderList);
        idleUntil(() -> orders.getAdapter() != null);
        row(orders, 0).findViewById(R.id.tvOrderid).performClick();
    }

    /**
     * Treats a filled gross-weight field as the sign that the order lookups have landed before the
     * test goes on.
     */
    private ShippingFormActivity chosenOrder() {
        orderRoutes();
        ShippingFormActivity form = shippingForm();
        chooseOrder(form);
        idleUntil(() -> text(form.getWindow().getDecorView(), R.id.etProductGrossWeight).length() > 0);
        return form;
    }

    /**
     * Submitting with no order toasts and sends no partner request. Each failure pair is a path
     * plus either an HTTP code or a body, applied over freshly restored good routes. The cases
     * cover pickup 500, empty pickup data, delivery 500, a delivery reply with no delivery key,
     * unparseable delivery and weight bodies, and each must still close the loading dialog.
     */
    @Test
    public void submitWithoutAnOrderAsksForOneAndFailedLookupsCloseTheLoadingDialog() {
        shippingForm().findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select An Order", ShadowToast.getTextOfLatestToast());
        assertTrue(requestsTo("/api/customer/deliver-partners").isEmpty());

        Object[][] failures = {{"/api/customer/pickup-address", 500}, {"/api/customer/pickup-address", "{\"data\":[]}"}, {"/api/customer/delivery-address", 500},
                {"/api/customer/delivery-address", "{}"}, {"/api/customer/delivery-address", "x"}, {"/api/customer/product-weight", "x"}};
        for (Object[] failure : failures) {
            orderRoutes();
            if (failure[1] instanceof Integer) route((String) failure[0], (Integer) failure[1]);
            else route((String) failure[0], (String) failure[1]);
            chooseOrder(shippingForm());
            idleUntilLoadingCloses();
        }
    }

    /**
     * The pickup spinner joins warehouse, country and city as "W1,India,Delhi" without the
     * airport, and the delivery text starts with type then address.
     */
    @Test
    public void choosingAnOrderFillsPickUpDeliveryAndWeights() {
        ShippingFormActivity form = chosenOrder();
        View root = form.getWindow().getDecorView();
        assertEquals("Order Id:31", text(root, R.id.tvOrderid));
        assertEquals("W1,India,Delhi", ((Spinner) form.findViewById(R.id.spPickAddress)).getSelectedItem());
        assertTrue(text(root, R.id.etDeliveryAddress).startsWith("Home-12 Lake Rd"));
        assertEquals("Product Weight:5.0", text(root, R.id.etProductWeight));
    }

    /**
     * values and ids are parallel arrays: the first three feed the pickup dialog and the last five
     * the delivery dialog. etCity and etCountry appear in both, so pickup gets China/Shanghai and
     * delivery gets London/UK. An empty submit flags the first field of each dialog. The delivery
     * text "Office,5 Main St,UK,E1" leaves out the city, but the partner request still sends
     * delivery_city London.
     */
    @Test
    public void typedPickUpAndDoorToDoorDeliveryFillTheirOwnFields() {
        ShippingFormActivity form = chosenOrder();
        View root = form.getWindow().getDecorView();
        form.findViewById(R.id.etPickAddress).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        pick.findViewById(R.id.btn_submit).performClick();
        assertNotNull(((EditText) pick.findViewById(R.id.etWarehouse)).getError());
        String[] values = {"W2", "China", "Shanghai", "Office", "5 Main St", "London", "UK", "E1"};
        int[] ids = {R.id.etWarehouse, R.id.etCountry, R.id.etCity, R.id.etAddressType, R.id.etAddress, R.id.etCity, R.id.etCountry, R.id.etPincode};
        for (int i = 0; i < 3; i++) type(pick.getWindow().getDecorView(), ids[i], values[i]);
        pick.findViewById(R.id.btn_submit).performClick();
        assertEquals("W2,China,Shanghai", text(root, R.id.etPickAddress));
        assertTrue(text(root, R.id.etDeliveryAddress).startsWith("Home-12 Lake Rd"));

        form.findViewById(R.id.etDeliveryAddress).performClick();
        Dialog delivery = ShadowDialog.getLatestDialog();
        delivery.findViewById(R.id.btn_submit).performClick();
        assertNotNull(((EditText) delivery.findViewById(R.id.etAddressType)).getError());
        for (int i = 3; i < ids.length; i++) type(delivery.getWindow().getDecorView(), ids[i], values[i]);
        delivery.findViewById(R.id.btn_submit).performClick();
        assertEquals("Office,5 Main St,UK,E1", text(root, R.id.etDeliveryAddress));
        form.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> requestsTo("/api/customer/deliver-partners").size() == 1);
        HttpUrl q = requestsTo("/api/customer/deliver-partners").get(0).getRequestUrl();
        assertEquals("China Shanghai UK London", String.join(" ", q.queryParameter("pickup_country"), q.queryParameter("pickup_city"),
                q.queryParameter("delivery_country"), q.queryParameter("delivery_city")));
    }

    /**
     * The partner query combines the spinner's India/Delhi with Kolkata from the delivery address
     * and product_wt 5.0 from total_wt. Submitting before a row is picked toasts and books
     * nothing. After a row is picked, the booking sends shipping 9 from shipping_details, partner
     * 2, amount 500 and order 31, and the placed screen's message ends with "#NYBIZ-OD-31".
     */
    @Test
    public void submitListsPartnersAndBookingOneOpensThePlacedOrder() {
        route("/api/customer/deliver-partners", "{\"data\":[{\"partner\":{\"id\":2,\"name\":\"FastShip\",\"shipping_charges\":500},\"shipping_details\":{\"id\":9}}]}");
        route("/api/customer/book-shipping", "{\"data\":[]}");
        ShippingFormActivity form = chosenOrder();
        form.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvLogistic) != null);
        HttpUrl query = requestsTo("/api/customer/deliver-partners").get(0).getRequestUrl();
        assertEquals("India Delhi Kolkata 5.0", query.queryParameter("pickup_country") + " " + query.queryParameter("pickup_city") + " "
                + query.queryParameter("delivery_city") + " " + query.queryParameter("product_wt"));
        Dialog partners = ShadowDialog.getLatestDialog();
        View row = row(partners.findViewById(R.id.rvLogistic), 0);
        assertEquals("FastShip", text(row, R.id.tvName));
        assertEquals(form.getString(R.string.rupees) + "500", text(row, R.id.tvCharge));

        partners.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Atleast One Logistic Partner", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requestsTo("/api/customer/book-shipping").size());

        row.performClick();
        partners.findViewById(R.id.btn_submit).performClick();
        idleUntil(form::isFinishing);
        HttpUrl book = requestsTo("/api/customer/book-shipping").get(0).getRequestUrl();
        assertEquals("9 2 500 31", book.queryParameter("shipping") + " " + book.queryParameter("partner_id") + " "
                + book.queryParameter("shipping_amount") + " " + book.queryParameter("order_id"));
        Activity placed = Robolectric.buildActivity(OrderPlacedActivity.class, nextStarted()).setup().get();
        assertTrue(text(placed.getWindow().getDecorView(), R.id.txt_msg1).endsWith("#NYBIZ-OD-31"));
    }
}
