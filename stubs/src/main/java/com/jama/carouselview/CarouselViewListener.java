// Stand-in for the JitPack library com.jama.carouselview (not served by the registries here),
// with only the members this app calls.
package com.jama.carouselview;

import android.view.View;

public interface CarouselViewListener {
    void onBindView(View view, int position);
}
