// Stand-in for the JitPack library com.jama.carouselview (not served by the registries here),
// with only the members this app calls: a horizontal row of pages, no indicator, no autoplay.
package com.jama.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.jama.carouselview.enums.IndicatorAnimationType;
import com.jama.carouselview.enums.OffsetType;

/**
 * Autoplay, indicator animation and carousel offset settings are ignored in this stub, unlike the
 * library, which applies them; show() simply inflates and binds every page into one scrolling row.
 */
public class CarouselView extends HorizontalScrollView {

    private final LinearLayout row;
    private int size;
    private int resource;
    private CarouselViewListener listener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setIndicatorAnimationType(IndicatorAnimationType type) {
    }

    public void setCarouselOffset(OffsetType offsetType) {
    }

    public void setCarouselViewListener(CarouselViewListener listener) {
        this.listener = listener;
    }

    public void show() {
        row.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(getContext()).inflate(resource, row, false);
            listener.onBindView(view, i);
            row.addView(view);
        }
    }
}
