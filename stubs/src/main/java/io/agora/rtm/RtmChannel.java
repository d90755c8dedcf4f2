// Stand-in for Agora's RTM SDK (a live chat service that can't run here): plain and in-process,
// only the members the app calls. A message sent to a channel reaches its other joined members.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    private static final Map<String, List<RtmChannel>> joined = new HashMap<>();
    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public void join(ResultCallback<Void> callback) {
        joined.computeIfAbsent(channelId, k -> new ArrayList<>()).add(this);
        if (callback != null) callback.onSuccess(null);
    }

    public void leave(ResultCallback<Void> callback) {
        joined.get(channelId).remove(this);
        if (callback != null) callback.onSuccess(null);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        for (RtmChannel other : new ArrayList<>(joined.get(channelId))) {
            if (other != this) other.listener.onMessageReceived(message, new RtmChannelMember(client.userId));
        }
        if (callback != null) callback.onSuccess(null);
    }
}
