// Stand-in for the JitPack library com.av.smoothviewpager (not served by the registries here),
// with only the members this app calls: a plain ViewPager.
package com.av.smoothviewpager.Smoolider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SmoothViewpager extends ViewPager {

    public SmoothViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
