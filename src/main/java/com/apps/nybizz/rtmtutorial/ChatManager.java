/*
 * Owns one chat client, created with the manager, and returns that same instance on every call.
 */
package com.apps.nybizz.rtmtutorial;

import io.agora.rtm.RtmClient;

public class ChatManager {
    private final RtmClient mRtmClient = new RtmClient();

    public RtmClient getRtmClient() {
        return mRtmClient;
    }
}
