// Stand-in for Agora's RTC SDK (live video with a camera, which can't run here): only the members the app calls.
package io.agora.rtc;

public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
}
