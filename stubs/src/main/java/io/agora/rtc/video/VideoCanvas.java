// Stand-in for Agora's RTC SDK (live video with a camera and renderer, which can't run here):
// only the members the app calls.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    private final View view;

    public VideoCanvas(View view) {
        this.view = view;
    }
}
