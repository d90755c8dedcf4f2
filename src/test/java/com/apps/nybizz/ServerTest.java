package com.apps.nybizz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Utils.ApiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Base of the app's tests: a MockWebServer that answers by path, with ApiUtils pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected MockWebServer server;
    private final Map<String, MockResponse> routes = new ConcurrentHashMap<>();
    /**
     * Filled from MockWebServer's own threads while tests read it, so every access locks on the
     * list itself.
     */
    protected final List<RecordedRequest> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                // Looks up "METHOD /path" first, then the bare path, both without the query. So a
                // GET routed as "/api/x" also answers POSTs unless "POST /api/x" is routed too.
                MockResponse response = routes.get(request.getMethod() + " " + request.getPath().split("\\?")[0]);
                if (response == null) response = routes.get(request.getPath().split("\\?")[0]);
                // Unrouted paths get a 404 with "{}" as the body, not a dropped connection.
                return response != null ? response : new MockResponse().setResponseCode(404).setBody("{}");
            }
        });
        server.start();
        // Each test gets a fresh server and port, so the base URL is reset here before any
        // activity is built.
        ApiUtils.BASE_URL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Answers requests to this path ("/api/..." or "POST /api/...") with this JSON. */
    protected void route(String path, String json) {
        routes.put(path, new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    protected void route(String path, int code) {
        routes.put(path, new MockResponse().setResponseCode(code).setBody("{}"));
    }

    /** The requests made so far to this path (query left out), oldest first. */
    protected List<RecordedRequest> requestsTo(String path) {
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (r.getPath().split("\\?")[0].equals(path)) found.add(r);
            }
        }
        return found;
    }

    /** A saved session, as LoginActivity leaves it. */
    protected void loggedInAs(String userType) {
        SharedPrefsUtils.setSharedPreferenceString(context(), "login", "1");
        SharedPrefsUtils.setSharedPreferenceString(context(), "token", "t-" + userType);
        SharedPrefsUtils.setSharedPreferenceString(context(), "userTupe", userType);
        SharedPrefsUtils.setSharedPreferenceString(context(), "user_id", "7");
    }

    /** Runs main-looper tasks until the condition holds (OkHttp's threads post callbacks to the paused main looper). */
    protected static void idleUntil(BooleanSupplier condition) {
        // Gives up after 10 s with "timed out". The condition is checked before the first idle, so
        // one that already holds runs nothing.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Sleeps first, so callbacks posted by OkHttp threads get time to reach the looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs main-looper tasks for this long, so that answers that change nothing on screen are handled too. */
    protected static void idleFor(long millis) {
        long until = System.currentTimeMillis() + millis;
        // This uses idleUntil's 10 s deadline, so idleFor(12000) throws "timed out".
        idleUntil(() -> System.currentTimeMillis() > until);
    }

    /** Runs main-looper tasks until the loading dialog shown last is closed. */
    protected static void idleUntilLoadingCloses() {
        // Takes the dialog shown at call time. If no dialog was shown yet, the check fails with a
        // NullPointerException.
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
