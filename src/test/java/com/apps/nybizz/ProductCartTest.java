/*
 * Robolectric tests of the customer shopping screens: search, category and subcategory lists,
 * vendor page, the product page with its comment and cart sheets, and the cart with address
 * choice. Each test answers the endpoints a screen calls with JSON routed per path, builds the
 * activity, and polls with idleUntil until data shows. It then clicks views and asserts on shown
 * text, on the next started intent, and on recorded request bodies or query parameters. Recorded
 * requests and started intents build up within a test, so the counts and request indexes passed to
 * the helpers are cumulative. Intents must also be taken in the order they were started.
 */
package com.apps.nybizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Activities.CatActivity;
import com.apps.nybizz.Activities.CatVideoListingActivity;
import com.apps.nybizz.Activities.ChangeAddressActivity;
import com.apps.nybizz.Activities.LoginActivity;
import com.apps.nybizz.Activities.MainActivity;
import com.apps.nybizz.Activities.SearchActivity;
import com.apps.nybizz.Activities.VendorProfileActivity;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Profiles.CartFragment;
import com.apps.nybizz.Profiles.VideoPostFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

public class ProductCartTest extends ServerTest {
    /**
     * One product, id 11 of vendor 4, with offer price 99 and list price 120, written with single
     * quotes that json() turns into double quotes.
     */
    static final String PRODUCTS = "[{'id':11,'vendor_id':4,'productname':'Tea','price':'120','offer_price':'99','vendor':{'name':'Vera'}}]";
    /**
     * The quantity is filled in with String.format. Cart 9 and item 5 reappear in the
     * quantity-update and delete requests, and the total stays "198" whatever quantity is used.
     */
    static final String CART = "{'status':1,'total':'198','data':[{'id':5,'cart_id':9,'product_id':11,'quantity':%d,'price':'99','product_details':{'productname':'Tea','description':'Green','price':'120'}}]}";

    /**
     * Every apostrophe becomes a double quote, so the JSON literals in these tests cannot hold an
     * apostrophe inside a value.
     */
    private void json(String path, String json) {
        route(path, json.replace('\'', '"'));
    }

    /**
     * Takes the next started intent off the queue and checks its target class. If nothing was
     * started, the intent is null and the call throws.
     */
    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private String bodies(String path) {
        StringBuilder all = new StringBuilder();
        // Joins the bodies of all requests to the path in the order they arrived, separated by one
        // space. For example, two quantity updates read "quantity=3&... quantity=1&...".
        for (RecordedRequest request : requestsTo(path)) all.append(all.length() == 0 ? "" : " ").append(request.getBody().readUtf8());
        return all.toString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static int count(View parent, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) parent.findViewById(listId)).getAdapter();
        // Returns 0 while the list has no adapter yet, so polling conditions can call this before
        // any response arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(View parent, int listId, int position) {
        RecyclerView list = parent.findViewById(listId);
        // The list is measured and laid out at 2000 by 2000 pixels so its view holders are created
        // and bound. A position that does not fit in that area has no holder, and the call then
        // throws NullPointerException.
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void assertOpensProduct(View productRow) {
        // Clicking the row must start VideoPostFragment and leave the product id "11" stored under
        // the shared-preference key "id".
        productRow.findViewById(R.id.layout_product_view).performClick();
        next(VideoPostFragment.class);
        assertEquals("11", SharedPrefsUtils.getSharedPreferenceString(context(), "id"));
    }

    private ActivityController<VideoPostFragment> productPage() {
        // The id is stored before the page is built, and the page is returned only once txt_name
        // shows the routed name "Tea".
        SharedPrefsUtils.setSharedPreferenceString(context(), "id", "11");
        json("/api/customer/product/", "{'status':1,'data':{'id':11,'vendor_id':4,'productname':'Tea','price':'120','offer_price':'99','description':'Green tea','vendor':{'id':4,'name':'Vera'}}}");
        ActivityController<VideoPostFragment> page = Robolectric.buildActivity(VideoPostFragment.class).setup();
        idleUntil(() -> text(root(page.get()), R.id.txt_name).equals("Tea"));
        return page;
    }

    private VideoPostFragment openProduct() {
        return productPage().get();
    }

    private static View sheet(FragmentActivity activity, int button, String tag) {
        activity.findViewById(button).performClick();
        // Idling lets the sheet's fragment transaction commit before the lookup by tag; an unknown
        // tag makes findFragmentByTag return null and the next call throw.
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private void cartReloaded(int times) {
        // Waits until the cart has been fetched exactly `times` times in total and the latest
        // dialog has closed. Callers therefore pass the running count: 1, 2, 3, 4.
        idleUntil(() -> requestsTo("/api/customer/cart").size() == times && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void searchListsEachKindAndOpensItsScreen() {
        // One suggestion of each kind; the assertions below expect them as four rows, ordered
        // product, category, subcategory, vendor.
        json("/api/customer/search", "{'status':1,'product_suggestions':{'data':[{'id':11,'productname':'Tea'}]},"
                + "'category_suggestions':{'data':[{'id':2,'category':'Food'}]},'subcategory_suggestions':{'data':[{'id':3,'category_id':2,'subcategory':'Drinks'}]},"
                + "'vendor_suggestions':{'data':[{'id':4,'name':'Vera'}]}}");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.edit_search);
        search.setText("t");
        // The search starts from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View v = root(activity);
        idleUntil(() -> count(v, R.id.recycle_view_bought) == 4);

        assertEquals("Tea", text(row(v, R.id.recycle_view_bought, 0), R.id.txt_productname));
        assertOpensProduct(row(v, R.id.recycle_view_bought, 0));
        row(v, R.id.recycle_view_bought, 1).performClick();
        Intent intent = next(CatActivity.class);
        // Both extras are strings here, while the vendor row at position 3 passes v_id as an int.
        assertEquals("2 Food", intent.getStringExtra("cat_id") + " " + intent.getStringExtra("name"));
        row(v, R.id.recycle_view_bought, 2).performClick();
        intent = next(CatVideoListingActivity.class);
        assertEquals("3 Drinks", intent.getStringExtra("subcat_id") + " " + intent.getStringExtra("name"));
        row(v, R.id.recycle_view_bought, 3).performClick();
        assertEquals(4, next(VendorProfileActivity.class).getIntExtra("v_id", 0));
    }

    @Test
    public void productPageShowsProductAndItsComments() {
        loggedInAs("customer");
        json("/api/customer/product/comments", "{'status':1,'comments':[{'id':1,'name':'Ann','comments':'Nice'}]}");
        // A method before the path limits the route to that HTTP method.
        json("POST /api/customer/product/comment-save", "{'status':1,'comments':[{'id':2,'name':'Bob','comments':'Great'}]}");
        VideoPostFragment activity = openProduct();
        View v = root(activity);
        // substring(1) drops the first character of each price text, leaving the bare numbers 99
        // and 120.
        assertEquals("99 120 Green tea Vera", text(v, R.id.txt_offer_price).substring(1) + " " + text(v, R.id.txt_price).substring(1)
                + " " + text(v, R.id.txt_description) + " " + text(v, R.id.txt_vendor));

        View comments = sheet(activity, R.id.btn_comment, "comment");
        idleUntil(() -> count(comments, R.id.recycle_view) == 1);
        View first = row(comments, R.id.recycle_view, 0);
        assertEquals("Ann Nice", text(first, R.id.txt_name) + " " + text(first, R.id.txt_comment));

        EditText comment = comments.findViewById(R.id.edit_comment);
        // Sending an empty comment must set an error on the field. The single body checked at the
        // end shows it sent no request.
        comments.findViewById(R.id.img_send).performClick();
        assertNotNull(comment.getError());
        comment.setText("Great");
        comments.findViewById(R.id.img_send).performClick();
        // Row 0 turns to "Great" because the list shows the comments returned by the save call.
        idleUntil(() -> text(row(comments, R.id.recycle_view, 0), R.id.txt_comment).equals("Great"));
        assertEquals("product_id=11&vendor_id=4&comments=Great", bodies("/api/customer/product/comment-save"));
    }

    @Test
    public void commentAndCartSheetsComeBackWithTheirProductAfterRecreation() {
        loggedInAs("customer");
        json("/api/customer/product/comments", "{'status':1,'comments':[]}");
        json("/api/customer/product-variation", "{'status':1,'data':[]}");
        ActivityController<VideoPostFragment> page = productPage();
        sheet(page.get(), R.id.btn_comment, "comment");
        sheet(page.get(), R.id.btn_add_cart, "cart");
        // Recreating the activity with both sheets open must bring each sheet back, and each must
        // request its data again for the same product.
        page.recreate();
        idleUntil(() -> requestsTo("/api/customer/product/comments").size() == 2 && requestsTo("/api/customer/product-variation").size() == 2);
        // Index 1 is the request made after recreation; product 11 must reach the comments call as
        // product_id and the variation call as id.
        assertEquals("11 11", requestsTo("/api/customer/product/comments").get(1).getRequestUrl().queryParameter("product_id") + " "
                + requestsTo("/api/customer/product-variation").get(1).getRequestUrl().queryParameter("id"));
    }

    @Test
    public void productScreensBearServerErrors() {
        loggedInAs("customer");
        // Every endpoint the product screens call answers HTTP 500, and each screen is driven in
        // turn without crashing.
        for (String path : new String[]{"/api/customer/search", "/api/customer/product/list", "/api/customer/vendor/", "/api/customer/vendor-follow-check",
                "/api/customer/vendor-follow", "/api/customer/product/comments", "/api/customer/product-variation", "/api/customer/cart/product/"}) {
            route(path, 500);
        }
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("t");
        ((EditText) search.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntilLoadingCloses();
        Robolectric.buildActivity(CatActivity.class, new Intent(context(), CatActivity.class).putExtra("cat_id", "2")).setup();
        idleUntilLoadingCloses();
        VendorProfileActivity vendor = Robolectric.buildActivity(VendorProfileActivity.class,
                new Intent(context(), VendorProfileActivity.class).putExtra("v_id", 4)).setup().get();
        idleUntilLoadingCloses();
        // Waits for the follow check to be requested, then gives it 300 ms before clicking, so the
        // click comes after the failed check.
        idleUntil(() -> requestsTo("/api/customer/vendor-follow-check").size() == 1);
        idleFor(300);
        vendor.findViewById(R.id.btn_follow).performClick();
        idleUntil(() -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));

        // Clears toasts so the next wait cannot match the "Server Error" already shown by the
        // vendor page.
        ShadowToast.reset();
        VideoPostFragment product = openProduct();
        sheet(product, R.id.btn_comment, "comment");
        idleUntil(() -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        View sheet = sheet(product, R.id.btn_add_cart, "cart");
        idleUntil(() -> requestsTo("/api/customer/product-variation").size() == 1);
        idleFor(300);
        sheet.findViewById(R.id.btn_add).performClick();
        idleUntil(() -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addToCartSendsChosenVariationAndQuantity() {
        loggedInAs("customer");
        // Three values in two groups; the sheet must show one row per parameter name (Size,
        // Color), with Size first.
        json("/api/customer/product-variation", "{'status':1,'data':[{'parameter_name':'Size','value':'M'},{'parameter_name':'Size','value':'L'},{'parameter_name':'Color','value':'Red'}]}");
        json("POST /api/customer/cart-update", "{'status':1,'message':'Added to cart'}");
        View sheet = sheet(openProduct(), R.id.btn_add_cart, "cart");
        idleUntil(() -> count(sheet, R.id.recycle_view) == 2);
        assertEquals("Size", text(row(sheet, R.id.recycle_view, 0), R.id.tvVerientName));

        // Quantity cannot go below 1: minus at 1 shows the Must_be toast and leaves "1".
        sheet.findViewById(R.id.btn_minus).performClick();
        assertEquals(SharedPrefsUtils.Must_be, ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(sheet, R.id.txt_qty));
        sheet.findViewById(R.id.btn_add).performClick();
        // Adding before choosing a value for each group is refused with a toast and no request.
        assertEquals("Select Size/Color", ShadowToast.getTextOfLatestToast());

        // Plus raises the quantity from 1 to 2. Then value 0 of row 1 (Red) and value 1 of row 0
        // (L) are chosen, Color first.
        sheet.findViewById(R.id.btn_plus).performClick();
        row(row(sheet, R.id.recycle_view, 1), R.id.rvQuesNumber, 0).findViewById(R.id.btnVerientDetails).performClick();
        row(row(sheet, R.id.recycle_view, 0), R.id.rvQuesNumber, 1).findViewById(R.id.btnVerientDetails).performClick();
        sheet.findViewById(R.id.btn_add).performClick();
        idleUntil(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()));
        // The variation is URL-encoded: "Color:Red,Size:L" becomes Color%3ARed%2CSize%3AL.
        assertEquals("quantity=2&product_id=11&vendor_id=4&variation=Color%3ARed%2CSize%3AL", bodies("/api/customer/cart-update"));
    }

    @Test
    public void buyGoesThroughLoginThenAddsAndShowsTheCart() {
        json("/api/customer/product-variation", "{'status':1,'data':[]}");
        json("POST /api/customer/cart/product/", "{'status':1,'message':'Added'}");
        json("/api/customer/cart", String.format(CART, 1));
        // Without a login, buying opens MainActivity, which in turn starts LoginActivity. Both
        // intents are taken in that order.
        openProduct().findViewById(R.id.btn_buy).performClick();
        Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup();
        next(LoginActivity.class);
        loggedInAs("customer");
        // After login, a newly built MainActivity must show CartFragment.
        assertTrue(shown(Robolectric.buildActivity(MainActivity.class).setup().get()) instanceof CartFragment);

        View sheet = sheet(openProduct(), R.id.btn_buy, "cart");
        idleUntil(() -> requestsTo("/api/customer/product-variation").size() == 1);
        idle();
        sheet.findViewById(R.id.btn_add).performClick();
        idleUntil(() -> "Added".equals(ShadowToast.getTextOfLatestToast()));
        // With no variations, the body carries only quantity 1, product and vendor, and no
        // variation field.
        assertEquals("quantity=1&product_id=11&vendor_id=4", bodies("/api/customer/cart/product/"));
        // A successful add starts MainActivity on the cart, whose list must fill with the one
        // routed cart item.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup().get();
        assertTrue(shown(main) instanceof CartFragment);
        idleUntil(() -> count(shown(main).getView(), R.id.recycle_view) == 1);
    }

    @Test
    public void cartChangesQuantityDeletesAndShowsChosenAddress() {
        loggedInAs("customer");
        // The cart starts at quantity 2 and is reloaded after each change; cartReloaded counts
        // those loads.
        json("/api/customer/cart", String.format(CART, 2));
        json("POST /api/customer/cart-qty-update", "{'status':1,'message':'Updated'}");
        json("DELETE /api/customer/cart-destroy", "{'status':1,'message':'Deleted'}");
        json("/api/customer/product/list", "{'status':1,'data':[]}");
        json("/api/customer/address", "{'status':1,'data':[{'id':8,'address':'12 Hill Rd','city':'Pune','state':'MH','country':'India','pincode':'411001'}]}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.iv_cart).performClick();
        idle();
        View cart = shown(controller.get()).getView();
        cartReloaded(1);
        assertEquals("Tea", text(row(cart, R.id.recycle_view, 0), R.id.txt_product_name));
        assertEquals("2", text(row(cart, R.id.recycle_view, 0), R.id.txt_cal));
        assertTrue(text(cart, R.id.txt_total).endsWith("198"));

        // Plus on quantity 2 posts quantity=3. The reload still returns 2, because the route
        // changes only afterwards.
        row(cart, R.id.recycle_view, 0).findViewById(R.id.img_plus).performClick();
        cartReloaded(2);
        json("/api/customer/cart", String.format(CART, 1));
        // Minus on the shown 2 posts quantity=1, and the reload now returns 1. The next minus at 1
        // only shows Must_be, so exactly two update bodies are recorded.
        row(cart, R.id.recycle_view, 0).findViewById(R.id.img_minus).performClick();
        cartReloaded(3);
        row(cart, R.id.recycle_view, 0).findViewById(R.id.img_minus).performClick();
        assertEquals(SharedPrefsUtils.Must_be, ShadowToast.getTextOfLatestToast());
        assertEquals("quantity=3&cart_id=9&cart_item_id=5 quantity=1&cart_id=9&cart_item_id=5", bodies("/api/customer/cart-qty-update"));

        json("/api/customer/cart", "{'status':1,'total':'0','data':[]}");
        row(cart, R.id.recycle_view, 0).findViewById(R.id.img_delete).performClick();
        cartReloaded(4);
        // The delete sends product, cart and item ids as query parameters, not as a body.
        assertEquals("/api/customer/cart-destroy?product_id=11&cart_id=9&cart_item_id=5", requestsTo("/api/customer/cart-destroy").get(0).getPath());
        // Once the reloaded cart is empty, the image view must be visible.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.image).getVisibility());

        cart.findViewById(R.id.btn_change_address).performClick();
        // The main activity is paused and stopped while the address screen is in front, and
        // restarted afterwards, as when returning to it.
        controller.pause().stop();
        ChangeAddressActivity addresses = Robolectric.buildActivity(ChangeAddressActivity.class, next(ChangeAddressActivity.class)).setup().get();
        idleUntil(() -> count(root(addresses), R.id.recycle_view) == 1);
        row(root(addresses), R.id.recycle_view, 0).findViewById(R.id.ttx_select_address).performClick();
        controller.restart().resume();
        // The chosen address is shown as "address, city, state, country - pincode" once the cart
        // screen resumes.
        assertEquals("12 Hill Rd, Pune, MH, India - 411001", text(cart, R.id.txt_address));
    }

    private void assertListsAndOpensProducts(Class<? extends Activity> page, String key, String id, int request) {
        // The "name" extra becomes the page title, and `key` carries the id the page must send to
        // the product list.
        View v = root(Robolectric.buildActivity(page, new Intent(context(), page).putExtra(key, id).putExtra("name", "Food")).setup().get());
        idleUntil(() -> count(v, R.id.recycle_view) == 1);
        assertEquals("Food", text(v, R.id.txt_title));
        // Both pages share the product-list route, so `request` picks this page's call: 0 for the
        // first page, 1 for the second.
        assertEquals(id, requestsTo("/api/customer/product/list").get(request).getRequestUrl().queryParameter(key));
        assertEquals("Tea", text(row(v, R.id.recycle_view, 0), R.id.txt_productname));
        assertOpensProduct(row(v, R.id.recycle_view, 0));
    }

    @Test
    public void categoryAndSubcategoryPagesListAndOpenProducts() {
        json("/api/customer/product/list", "{'status':1,'data':" + PRODUCTS + "}");
        assertListsAndOpensProducts(CatActivity.class, "cat_id", "2", 0);
        assertListsAndOpensProducts(CatVideoListingActivity.class, "subcat_id", "3", 1);
    }

    @Test
    public void vendorPageShowsVendorAndFollowToggles() {
        loggedInAs("customer");
        json("/api/customer/vendor/", "{'status':1,'data':{'id':4,'name':'Vera','about':'Teas','total_followers':10,'products':" + PRODUCTS + "}}");
        // follow 1 means already followed, so the button must read "Unfollow".
        json("/api/customer/vendor-follow-check", "{'status':1,'follow':1,'total_followers':10}");
        json("/api/customer/vendor-follow", "{'status':1,'message':'Unfollowed','total_followers':9}");
        View v = root(Robolectric.buildActivity(VendorProfileActivity.class,
                new Intent(context(), VendorProfileActivity.class).putExtra("v_id", 4)).setup().get());
        idleUntil(() -> count(v, R.id.recycle_view) == 1 && text(v, R.id.btn_follow).equals("Unfollow"));
        assertEquals("Vera Teas 10 Followers", text(v, R.id.txt_name) + " " + text(v, R.id.txt_about) + " " + text(v, R.id.txt_followers));

        v.findViewById(R.id.btn_follow).performClick();
        // The click sends the toggle for vendor 4, and the count comes from the response: 10 drops
        // to 9 and the button turns back to "Follow".
        idleUntil(() -> text(v, R.id.txt_followers).equals("9 Followers"));
        assertEquals("Follow", text(v, R.id.btn_follow));
        assertEquals("4", requestsTo("/api/customer/vendor-follow").get(0).getRequestUrl().queryParameter("vendor_id"));
        assertOpensProduct(row(v, R.id.recycle_view, 0));
    }
}
