/*
 * Answers the app's HTTP calls from one JSON tree loaded at startup and changed in place by the
 * handlers, with bearer tokens mapped to user ids in a HashMap that lives only as long as the
 * process. handle merges query and form-body parameters into a Req, resolves the token to a user,
 * and looks the "METHOD /path" key up in OPEN and then AUTHED. Unknown keys get 404, AUTHED keys
 * without a known token get 401, and a RuntimeException from a handler gets 500. Every reply is
 * JSON with a status of 1 or 0.
 */
package nybizz;

// Stands in for the real nybizz backend, which can't be had here: a small HTTP server (JDK HttpServer + Gson) that
// serves the endpoints of the app's Network/WebApi.java that the app calls, in the JSON shapes of its Response models,
// on in-memory state seeded from seed.json. Start: mvn -q -f stubs/backend compile exec:java  (127.0.0.1:8089; -Dport=N)

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] ADDRESS = {"address", "address_type", "contact_no", "pincode", "country", "state", "city", "landmark"};
    static JsonObject db;
    static final Map<String, Integer> tokens = new HashMap<>();
    /** "METHOD /path" -> handler; OPEN ones answer without a token, AUTHED ones (reached through getClientNew) need one. */
    static final Map<String, Api> OPEN = new HashMap<>(), AUTHED = new HashMap<>();

    interface Api { Object call(Req r); }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject user;
        String token;
        String s(String k) { return p.getOrDefault(k, "").trim(); }
        int i(String k) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return -1; } }
        int uid() { return id(user); }
    }

    public static void main(String[] args) throws IOException {
        db = JsonParser.parseReader(new InputStreamReader(Backend.class.getResourceAsStream("/seed.json"), UTF_8)).getAsJsonObject();
        routes();
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8089"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Backend::handle);
        server.start();
        System.out.println("nybizz backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) form(body, r.p);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
        r.user = tokens.containsKey(r.token) ? find("users", "id", tokens.get(r.token)) : null;
        String key = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().replaceAll("/+$", "");
        Api api = OPEN.containsKey(key) ? OPEN.get(key) : AUTHED.get(key);
        int code = 200;
        Object out;
        if (api == null) { code = 404; out = fail("No such endpoint"); }
        else if (r.user == null && AUTHED.containsKey(key)) { code = 401; out = obj("message", "Unauthenticated."); }
        else {
            try { out = api.call(r); }
            catch (RuntimeException e) { e.printStackTrace(); code = 500; out = fail("Server error: " + e); }
        }
        byte[] bytes = GSON.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
        System.out.println(key + " -> " + code);
    }

    static void routes() {
        // session
        OPEN.put("POST /api/customer/login", r -> {
            JsonObject u = first(coll("users"), x -> str(x, "email").equalsIgnoreCase(r.s("email")));
            if (u == null || !str(u, "password").equals(r.s("password"))) return fail("Invalid email or password");
            String token = UUID.randomUUID().toString();
            tokens.put(token, id(u));
            return ok("message", "Login successfully", "token", token, "user_id", id(u), "user_type", str(u, "type"));
        });
        Api logout = r -> { tokens.remove(r.token); return ok("message", "Logged out"); };
        for (String who : new String[]{"customer", "vendor", "author"}) AUTHED.put("POST /api/" + who + "/logout", logout);
        OPEN.put("GET /api/language_specific", r -> {
            String lang = r.s("language").isEmpty() ? "English" : r.s("language");
            JsonObject labels = db.getAsJsonObject("labels");
            return labels.has(lang) ? ok("language", labels.get(lang)) : fail("No labels for " + lang);
        });

        // shop
        OPEN.put("GET /api/customer/product/list", r -> ok("data", products(p ->
                (r.s("cat_id").isEmpty() || str(p, "category_id").equals(r.s("cat_id")))
                        && (r.s("subcat_id").isEmpty() || str(p, "subcategory_id").equals(r.s("subcat_id"))))));
        Api own = r -> ok("data", products(p -> owns(p, r.uid()) && has(p, "productname", r.s("search"))));
        AUTHED.put("GET /api/vendor/product/list", own);
        AUTHED.put("GET /api/author/product/list", own);
        OPEN.put("GET /api/customer/product", r -> {
            JsonObject p = find("products", "id", r.i("id"));
            return p == null ? fail("Product not found") : ok("data", product(p));
        });
        OPEN.put("GET /api/customer/product-variation", r -> {
            JsonObject p = find("products", "id", r.i("id"));
            return p == null ? fail("Product not found") : ok("data", p.get("variations"));
        });
        OPEN.put("GET /api/customer/search", r -> {
            String q = r.s("search");
            return ok("product_suggestions", obj("data", map(filter("products", x -> has(x, "productname", q)), x -> pick(x, "id", "productname", "thumbnail"))),
                    "category_suggestions", obj("data", map(filter("categories", x -> has(x, "category", q)), x -> pick(x, "id", "category", "image"))),
                    "subcategory_suggestions", obj("data", map(filter("subcategories", x -> has(x, "subcategory", q)), x -> pick(x, "id", "category_id", "subcategory", "image"))),
                    "vendor_suggestions", obj("data", map(filter("users", x -> str(x, "type").equals("vendor") && has(x, "name", q)), Backend::person)));
        });
        OPEN.put("GET /api/customer/vendor/list", r -> ok("data", map(filter("users", x -> str(x, "type").equals("vendor")), Backend::person)));
        OPEN.put("GET /api/customer/vendor", r -> {
            JsonObject v = find("users", "id", r.i("id"));
            if (v == null || !str(v, "type").equals("vendor")) return fail("Vendor not found");
            return ok("data", with(person(v), "about", str(v, "about"), "total_followers", followers(id(v)).size(),
                    "products", products(p -> str(p, "vendor_id").equals(str(v, "id")))));
        });
        AUTHED.put("GET /api/customer/vendor-follow", r -> follow(r, r.i("vendor_id"), true));
        AUTHED.put("GET /api/customer/author-follow", r -> follow(r, r.i("author_id"), true));
        AUTHED.put("GET /api/customer/vendor-follow-check", r -> follow(r, r.i("vendor_id"), false));
        AUTHED.put("GET /api/customer/author-follow-check", r -> follow(r, r.i("author_id"), false));

        // cart: one cart per customer, its cart_id is the customer's id
        AUTHED.put("POST /api/customer/cart/product", r -> addToCart(r, ""));
        AUTHED.put("POST /api/customer/cart-update", r -> addToCart(r, r.s("variation")));
        AUTHED.put("GET /api/customer/cart", r -> {
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonObject c : filter("cart_items", x -> mine(x, r))) {
                JsonObject p = find("products", "id", num(c, "product_id"));
                double line = num(p, "offer_price") * num(c, "quantity");
                total += line;
                items.add(with(c, "cart_id", r.uid(), "price", round(line, 2), "product_details", product(p)));
            }
            return ok("message", items.size() == 0 ? "Your cart is empty" : "", "total", round(total, 2), "data", items);
        });
        AUTHED.put("POST /api/customer/cart-qty-update", r -> {
            JsonObject c = first(coll("cart_items"), x -> mine(x, r) && id(x) == r.i("cart_item_id"));
            if (c == null) return fail("Cart item not found");
            String bad = quantityError(find("products", "id", num(c, "product_id")), r.i("quantity"));
            if (bad != null) return fail(bad);
            c.addProperty("quantity", r.i("quantity"));
            return ok("message", "Quantity updated");
        });
        AUTHED.put("DELETE /api/customer/cart-destroy", r -> {
            JsonObject c = first(coll("cart_items"), x -> mine(x, r) && (id(x) == r.i("cart_item_id")
                    || r.s("cart_item_id").isEmpty() && str(x, "product_id").equals(r.s("product_id"))));
            if (c == null) return fail("Cart item not found");
            coll("cart_items").remove(c);
            return ok("message", "Product removed from cart");
        });

        // addresses
        AUTHED.put("GET /api/customer/address", r -> ok("data", filter("addresses", x -> mine(x, r))));
        AUTHED.put("POST /api/customer/address", r -> {
            JsonObject a = obj("id", nextId("addresses"), "user_id", r.uid());
            for (String k : ADDRESS) a.addProperty(k, r.s(k));
            coll("addresses").add(a);
            return ok("message", "Address added");
        });
        AUTHED.put("POST /api/customer/update_address", r -> {
            JsonObject a = mine("addresses", r.i("address_id"), r);
            if (a == null) return fail("Address not found");
            for (String k : ADDRESS) a.addProperty(k, r.s(k));
            return ok("message", "Address updated");
        });
        AUTHED.put("DELETE /api/customer/address", r -> {
            JsonObject a = mine("addresses", r.i("address_id"), r);
            if (a == null) return fail("Address not found");
            coll("addresses").remove(a);
            return ok("message", "Address deleted");
        });

        // comments
        OPEN.put("GET /api/customer/product/comments", r -> comments(r.i("product_id"), ""));
        AUTHED.put("POST /api/customer/product/comment-save", r -> {
            JsonObject p = find("products", "id", r.i("product_id"));
            if (p == null) return fail("Product not found");
            if (r.s("comments").isEmpty()) return fail("Enter Comment");
            coll("comments").add(obj("id", nextId("comments"), "product_id", id(p), "vendor_id", num(p, "vendor_id"),
                    "user_id", r.uid(), "comments", r.s("comments"), "comment_id", r.s("comment_id")));
            return comments(id(p), "Comment saved");
        });

        // orders and shipping
        AUTHED.put("GET /api/customer/order", r -> {
            JsonArray history = new JsonArray(), rejected = new JsonArray();
            for (JsonObject o : filter("orders", x -> mine(x, r))) {
                JsonArray items = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject i = e.getAsJsonObject(), p = find("products", "id", num(i, "product_id"));
                    items.add(obj("order_id", id(o), "quantity", num(i, "quantity"), "price", round(num(p, "offer_price") * num(i, "quantity"), 2),
                            "product_details", with(product(p), "variation_details", str(i, "variation")),
                            "vendor", person(find("users", "id", num(i, "vendor_id")))));
                }
                JsonObject view = obj("order_id", id(o), "order_status", str(o, "order_status"), "created_at", str(o, "created_at"),
                        "address_id", num(o, "address_id"), "total_cart_amount", round(orderTotal(o), 2), "order_items", items);
                (rejected(o) ? rejected : history).add(view);
            }
            return ok("message", "", "orders", obj("orders_history", history, "orders_rejected", rejected));
        });
        AUTHED.put("POST /api/customer/order-list", r -> ok("order", map(filter("orders",
                x -> mine(x, r) && !rejected(x) && str(x, "id").contains(r.s("search"))), x -> pick(x, "id", "address_id"))));
        AUTHED.put("GET /api/customer/pickup-address", r -> ok("data", coll("warehouses")));
        AUTHED.put("POST /api/customer/delivery-address", r -> {
            JsonObject a = mine("addresses", r.i("address_id"), r);
            return a == null ? fail("Address not found") : ok("delivery", a);
        });
        AUTHED.put("POST /api/customer/product-weight", r -> {
            JsonObject o = mine("orders", r.i("orderid"), r);
            if (o == null) return fail("Order not found");
            double wt = 0, cbm = 0, gross = 0;
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject(), p = find("products", "id", num(i, "product_id"));
                wt += num(p, "weight") * num(i, "quantity");
                cbm += num(p, "cbm_weight") * num(i, "quantity");
                gross += num(p, "gross_weight") * num(i, "quantity");
            }
            return ok("total_wt", round(wt, 3), "total_cbm_wt", round(cbm, 4), "total_gross_wt", round(gross, 3));
        });
        AUTHED.put("POST /api/customer/deliver-partners", r -> {
            double wt = Math.max(0, parse(r.s("product_wt")));
            JsonArray data = new JsonArray();
            for (JsonObject rate : filter("rates", x -> str(x, "type").equalsIgnoreCase(r.s("type"))
                    && str(x, "pickup_country").equalsIgnoreCase(r.s("pickup_country"))
                    && str(x, "delivery_country").equalsIgnoreCase(r.s("delivery_country")))) {
                long charge = (long) Math.max(num(rate, "minimum"), Math.ceil(num(rate, "per_kg") * wt));
                data.add(obj("partner", with(find("partners", "id", num(rate, "partner_id")), "shipping_charges", charge),
                        "shipping_details", with(rate, "product_wt", wt)));
            }
            return ok("message", data.size() == 0 ? "No delivery partner for this route" : "", "data", data);
        });
        AUTHED.put("POST /api/customer/book-shipping", r -> {
            JsonObject o = mine("orders", r.i("order_id"), r), rate = find("rates", "id", r.i("shipping"));
            if (o == null || rate == null || !str(rate, "partner_id").equals(r.s("partner_id"))) return fail("Order or delivery partner not found");
            JsonObject b = obj("id", nextId("bookings"), "user_id", r.uid(), "order_id", id(o), "shipping_details_id", id(rate),
                    "partner_id", num(rate, "partner_id"), "shipping_charges", Math.max(0, r.i("shipping_amount")),
                    "shipping_status", "Booked", "shipping_book_date", now());
            coll("bookings").add(b);
            return ok("message", "Shipping booked", "data", List.of(booking(b)));
        });
        AUTHED.put("GET /api/customer/shipping-list", r -> ok("data", map(filter("bookings", x -> mine(x, r)), Backend::booking)));

        // notifications, help, contact, process (customer notifications also answer logged-out users, with the general ones)
        OPEN.put("GET /api/customer/notification", r -> notifications(r, "customer"));
        AUTHED.put("GET /api/vendor/notification", r -> notifications(r, "vendor"));
        AUTHED.put("GET /api/author/notification", r -> notifications(r, "author"));
        OPEN.put("GET /api/customer/help_center/issue", r -> ok("data", coll("help_issues")));
        OPEN.put("GET /api/customer/help_center/video", r -> ok("data", coll("help_videos")));
        OPEN.put("GET /api/contact_us", r -> ok("data", obj("description", db.get("contact"))));
        OPEN.put("GET /api/process_flow", r -> ok("data", obj("description", str(db, "process_flow"))));

        // profiles, vendor and author side
        AUTHED.put("GET /api/customer/profile", r -> ok("data", pick(r.user, "id", "name", "email", "phone")));
        AUTHED.put("GET /api/vendor/profile", r -> ok("data", pick(r.user, "id", "name", "email", "phone", "about", "logo")));
        AUTHED.put("GET /api/author/profile", r -> ok("data", obj("id", r.uid(), "author_name", str(r.user, "name"), "email", str(r.user, "email"),
                "author_contact", str(r.user, "phone"), "author_description", str(r.user, "about"), "image", str(r.user, "logo"))));
        AUTHED.put("GET /api/vendor/home", r -> {
            List<JsonObject> body = filter("banners", x -> true), mine = products(p -> owns(p, r.uid()));
            long orders = filter("orders", o -> first(o.getAsJsonArray("items"), i -> owns(find("products", "id", num(i, "product_id")), r.uid())) != null).size();
            body.add(obj("category", "products", "title", "Products", "value", mine.size()));
            body.add(obj("category", "orders", "title", "Orders", "value", orders));
            body.add(obj("category", "followers", "title", "Followers", "value", followers(r.uid()).size()));
            body.add(obj("category", "views", "title", "Product views", "value", mine.stream().mapToLong(p -> (long) num(p, "views")).sum()));
            return ok("data", obj("body", body));
        });
        Api followerList = r -> ok("data", map(followers(r.uid()), Backend::person));
        AUTHED.put("GET /api/vendor/vfollower-list", followerList);
        AUTHED.put("GET /api/author/afollower-list", followerList);
        AUTHED.put("GET /api/vendor/package", r -> ok("data", map(filter("plans", x -> true),
                p -> with(p, "package_vendor_status", str(p, "id").equals(str(r.user, "plan_id")) ? "Active" : ""))));
        AUTHED.put("POST /api/vendor/go-live-notification", r -> {
            JsonObject plan = find("plans", "id", num(r.user, "plan_id"));
            if (plan == null || !plan.get("live_stream").getAsBoolean()) {
                JsonObject up = first(coll("plans"), p -> p.get("live_stream").getAsBoolean());
                return ok("message", "Your package has no live streaming. Upgrade to " + str(up, "package_name") + " to go live.",
                        "package_banner", str(up, "package_banner"));
            }
            for (JsonObject f : followers(r.uid()))
                coll("notifications").add(obj("user_type", "customer", "user_id", id(f), "title", "Live now",
                        "message", str(r.user, "name") + " is live now", "created_at", now()));
            return ok("message", "Success", "live_stream_duration", str(plan, "live_stream_duration"));
        });
    }

    // ---- the work behind the endpoints

    static Object addToCart(Req r, String variation) {
        JsonObject p = find("products", "id", r.i("product_id"));
        if (p == null) return fail("Product not found");
        JsonObject c = first(coll("cart_items"), x -> mine(x, r) && id(p) == num(x, "product_id") && str(x, "variation").equals(variation));
        int qty = r.i("quantity") + (c == null ? 0 : (int) num(c, "quantity"));
        String bad = quantityError(p, r.i("quantity") < 1 ? 0 : qty);
        if (bad != null) return fail(bad);
        if (c == null) coll("cart_items").add(obj("id", nextId("cart_items"), "user_id", r.uid(), "product_id", id(p),
                "vendor_id", num(p, "vendor_id"), "quantity", qty, "variation", variation));
        else c.addProperty("quantity", qty);
        return ok("message", "Product added to cart");
    }

    static String quantityError(JsonObject p, int qty) {
        if (qty < 1) return "Must be one quantity needed for order this product";
        return qty > num(p, "stock") ? "Only " + str(p, "stock") + " in stock" : null;
    }

    static Object follow(Req r, int id, boolean toggle) {
        JsonObject who = find("users", "id", id);
        if (who == null || str(who, "type").equals("customer")) return fail("Not found");
        JsonObject f = first(coll("follows"), x -> mine(x, r) && num(x, "followed_id") == id);
        if (toggle && f == null) coll("follows").add(obj("user_id", r.uid(), "followed_id", id));
        if (toggle && f != null) coll("follows").remove(f);
        boolean following = toggle ? f == null : f != null;
        String message = toggle ? (following ? "Followed" : "Unfollowed") : (following ? "Following" : "Not following");
        return ok("message", message, "follow", following ? 1 : 0, "total_followers", followers(id).size());
    }

    static List<JsonObject> followers(int id) {
        return map(filter("follows", x -> num(x, "followed_id") == id), f -> find("users", "id", num(f, "user_id")));
    }

    static Object comments(int productId, String message) {
        return ok("message", message, "comments", map(filter("comments", x -> num(x, "product_id") == productId),
                c -> with(c, "name", str(find("users", "id", num(c, "user_id")), "name"))));
    }

    static Object notifications(Req r, String type) {
        List<JsonObject> list = filter("notifications", x -> str(x, "user_type").equals(type)
                && (str(x, "user_id").isEmpty() || r.user != null && str(x, "user_id").equals(str(r.user, "id"))));
        list.sort(Comparator.comparing((JsonObject x) -> str(x, "created_at")).reversed());
        return ok("message", list.isEmpty() ? "No notifications" : "", "data", list);
    }

    static double orderTotal(JsonObject o) {
        double total = 0;
        for (JsonElement e : o.getAsJsonArray("items"))
            total += num(find("products", "id", num(e.getAsJsonObject(), "product_id")), "offer_price") * num(e.getAsJsonObject(), "quantity");
        return total;
    }

    static boolean rejected(JsonObject o) { return str(o, "order_status").matches("Rejected|Cancelled"); }

    static JsonObject booking(JsonObject b) {
        return with(b, "partner", with(find("partners", "id", num(b, "partner_id")), "shipping_charges", num(b, "shipping_charges")));
    }

    /** A product as the app reads it: its fields and its vendor. */
    static JsonObject product(JsonObject p) {
        JsonObject o = with(p, "vendor", person(find("users", "id", num(p, "vendor_id"))));
        o.remove("variations");
        return o;
    }

    static List<JsonObject> products(Predicate<JsonObject> which) { return map(filter("products", which), Backend::product); }

    /** A vendor, author or follower as the app shows it (name and picture). */
    static JsonObject person(JsonObject u) {
        return obj("id", id(u), "name", str(u, "name"), "image", str(u, "logo"), "logo", str(u, "logo"));
    }

    static boolean owns(JsonObject p, int uid) { return num(p, "vendor_id") == uid || num(p, "author_id") == uid; }

    // ---- generic helpers over the in-memory collections

    static JsonArray coll(String name) { return db.getAsJsonArray(name); }

    static List<JsonObject> filter(String c, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(c)) if (which.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject first(JsonArray a, Predicate<JsonObject> which) {
        for (JsonElement e : a) if (which.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    static JsonObject find(String c, String key, double value) { return first(coll(c), x -> num(x, key) == value); }

    static boolean mine(JsonObject x, Req r) { return num(x, "user_id") == r.uid(); }

    static JsonObject mine(String c, int id, Req r) { return first(coll(c), x -> id(x) == id && mine(x, r)); }

    static <T> List<T> map(List<JsonObject> in, Function<JsonObject, T> f) {
        List<T> out = new ArrayList<>();
        for (JsonObject x : in) out.add(f.apply(x));
        return out;
    }

    static JsonObject pick(JsonObject x, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (x.has(k)) o.add(k, x.get(k));
        return o;
    }

    static boolean has(JsonObject x, String key, String text) { return str(x, key).toLowerCase().contains(text.toLowerCase()); }

    static int nextId(String c) { return coll(c).asList().stream().mapToInt(e -> id(e.getAsJsonObject())).max().orElse(0) + 1; }

    static int id(JsonObject o) { return (int) num(o, "id"); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String k) { return parse(str(o, k)); }

    static double parse(String s) {
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    static double round(double d, int places) { return Math.round(d * Math.pow(10, places)) / Math.pow(10, places); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1] instanceof Double d && d == Math.rint(d) ? (Object) d.longValue() : kv[i + 1];
            o.add((String) kv[i], GSON.toJsonTree(v));
        }
        return o;
    }

    /** A copy of src with the given members added or replaced. */
    static JsonObject with(JsonObject src, Object... kv) {
        JsonObject o = src.deepCopy();
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonObject ok(Object... kv) { return with(obj("status", 1), kv); }

    static JsonObject fail(String message) { return obj("status", 0, "message", message); }

    static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }
}
