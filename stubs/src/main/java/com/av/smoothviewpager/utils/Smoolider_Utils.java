// Stand-in for the JitPack library com.av.smoothviewpager (not served by the registries here),
// with only the members this app calls.
package com.av.smoothviewpager.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

public class Smoolider_Utils {

    private static final long AUTOPLAY_DELAY = 3000;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Runnable autoplay;

    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void autoplay_viewpager(final ViewPager viewPager, final int size) {
        stop_autoplay_ViewPager();
        autoplay = new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % size);
                handler.postDelayed(this, AUTOPLAY_DELAY);
            }
        };
        handler.postDelayed(autoplay, AUTOPLAY_DELAY);
    }

    public static void stop_autoplay_ViewPager() {
        if (autoplay != null) {
            handler.removeCallbacks(autoplay);
            autoplay = null;
        }
    }
}
