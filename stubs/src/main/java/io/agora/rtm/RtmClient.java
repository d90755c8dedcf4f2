// Stand-in for Agora's RTM SDK (a live chat service that can't run here): plain and in-process,
// only the members the app calls.
package io.agora.rtm;

public class RtmClient {
    String userId;

    /** Fails for an empty user id, as the service refuses it. */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            callback.onFailure(new ErrorInfo(3));
            return;
        }
        this.userId = userId;
        callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        userId = null;
        if (callback != null) callback.onSuccess(null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }
}
