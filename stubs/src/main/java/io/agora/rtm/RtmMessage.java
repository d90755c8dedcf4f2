// Stand-in for Agora's RTM SDK (a live chat service that can't run here): only the members the app calls.
package io.agora.rtm;

public class RtmMessage {
    private final String text;

    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
