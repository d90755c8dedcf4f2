// Stand-in for the JitPack library com.av.smoothviewpager (not served by the registries here),
// with only the members this app calls: makes the TextSwitcher's TextViews in the given style.
package com.av.smoothviewpager.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class Txt_Factory implements ViewSwitcher.ViewFactory {

    private final int styleRes;
    private final boolean center;
    private final Context context;

    public Txt_Factory(int styleRes, boolean center, Context context) {
        this.styleRes = styleRes;
        this.center = center;
        this.context = context;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context, null, 0, styleRes);
        if (center) {
            textView.setGravity(Gravity.CENTER);
        }
        return textView;
    }
}
