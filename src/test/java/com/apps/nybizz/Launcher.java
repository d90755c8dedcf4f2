/*
 * Starts SplashActivity and polls the application's queue of started intents until it launches
 * another screen, then builds that screen from the same intent so its extras arrive. It gives the
 * main looper about three seconds of real time so posted results can update views, then walks the
 * window's view tree and prints it.
 */
package com.apps.nybizz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.nybizz.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host here: starts the launcher activity against the backend (ApiUtils.BASE_URL), lets it
 * route, and prints the texts of the screen it reaches. Run by name (see README); surefire skips it otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // The splash activity's own object is never needed; only the intent it starts is used
        // afterwards.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForNextActivity();
        // Robolectric does not launch started activities by itself, so the target is rebuilt from
        // the intent's component class name; asSubclass fails with ClassCastException if that
        // class is not an Activity.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Uses wall-clock time, not looper time, so work from other threads can finish; 3000 ms in
        // 50 ms steps gives roughly 60 idle passes.
        long until = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < until) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static Intent waitForNextActivity() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // reported once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reached after 200 polls of 50 ms each, about ten seconds of real time.
        throw new AssertionError("the launcher opened no screen");
    }

    private static void print(View view) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree. Texts print
        // depth-first in child order, and empty ones are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
