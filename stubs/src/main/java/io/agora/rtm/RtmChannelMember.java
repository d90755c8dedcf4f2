// Stand-in for Agora's RTM SDK (a live chat service that can't run here): only the members the app calls.
package io.agora.rtm;

public class RtmChannelMember {
    private final String userId;

    RtmChannelMember(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
