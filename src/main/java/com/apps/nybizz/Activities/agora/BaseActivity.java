/*
 * Hands every subclass the same EngineConfig and RtcEngine through config() and rtcEngine(). Both
 * are static fields created once per process, so a channel name stored through one screen's
 * config() is the one LiveActivity passes to joinChannel.
 */
package com.apps.nybizz.Activities.agora;

import androidx.appcompat.app.AppCompatActivity;

import io.agora.rtc.RtcEngine;

public class BaseActivity extends AppCompatActivity {
    private static final EngineConfig sConfig = new EngineConfig();
    private static final RtcEngine sRtcEngine = new RtcEngine();

    protected EngineConfig config() {
        return sConfig;
    }

    protected RtcEngine rtcEngine() {
        return sRtcEngine;
    }

    public static class EngineConfig {
        private String mChannelName;

        public String getChannelName() {
            return mChannelName;
        }

        public void setChannelName(String channelName) {
            mChannelName = channelName;
        }
    }
}
