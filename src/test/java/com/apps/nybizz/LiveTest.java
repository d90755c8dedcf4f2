/*
 * Robolectric tests of LiveActivity in the broadcaster role over one chat channel. The first test
 * logs in a second RtmClient as a viewer on the same channel and checks that messages pass both
 * ways and that the one-minute timer finishes the activity. The second test checks that the end
 * button finishes it at once.
 */
package com.apps.nybizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.nybizz.Activities.agora.LiveActivity;
import com.apps.nybizz.Utils.MessageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;

public class LiveTest extends ServerTest {

    private ActivityController<LiveActivity> start() {
        // Clears the message list that persists between runs, so the exact positions checked in
        // list_chat hold only this test's messages.
        MessageUtil.cleanMessageListBeanList();
        // The target name must equal the channel the viewer joins. Duration "1" matches the first
        // shown time of "00:59" and an end between 30 and 61 seconds of looper time.
        Intent intent = new Intent(context(), LiveActivity.class).putExtra("chatMode", false)
                .putExtra("targetName", "livevera5").putExtra("userId", "vera")
                .putExtra("key_client_role", io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER).putExtra("duration", "1");
        return Robolectric.buildActivity(LiveActivity.class, intent).setup();
    }

    @Test
    public void liveChatSendsAndShowsMessagesAndEndsWhenTimeIsUp() {
        // Login results are not checked; only the messages that arrive are asserted.
        ResultCallback<Void> ignored = new ResultCallback<Void>() {
            public void onSuccess(Void v) {
            }

            public void onFailure(ErrorInfo e) {
            }
        };
        MyApp.the().getChatManager().getRtmClient().login(null, "vera", ignored); // as VendorMainActivity does before
        RtmClient viewer = new RtmClient();
        viewer.login(null, "viewer", ignored);
        List<String> viewerGot = new ArrayList<>();
        // Each message the viewer receives is kept as "sender: text", the same form the activity's
        // chat list shows.
        RtmChannel channel = viewer.createChannel("livevera5", (message, from) -> viewerGot.add(from.getUserId() + ": " + message.getText()));
        channel.join(null);
        ActivityController<LiveActivity> live = start();
        LiveActivity a = live.get();
        assertEquals("00:59", ((TextView) a.findViewById(R.id.txt_time)).getText().toString());

        ((EditText) a.findViewById(R.id.edt_message)).setText("hello");
        a.findViewById(R.id.btn_send).performClick();
        channel.sendMessage(viewer.createMessage("hi"), null);
        // Only the activity's message is listed, so the viewer's own "hi" does not reach its own
        // listener.
        assertEquals(Arrays.asList("vera: hello"), viewerGot);
        ListView chat = a.findViewById(R.id.list_chat);
        assertEquals("vera: hello", chat.getAdapter().getItem(0));
        assertEquals("viewer: hi", chat.getAdapter().getItem(1));

        // Looper time, not real time, is advanced. After 30 seconds the live is still running;
        // after 61 in total it has finished, which brackets the one-minute duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(a.isFinishing());
        live.destroy();
        channel.leave(null);
    }

    @Test
    public void endButtonEndsTheLive() {
        ActivityController<LiveActivity> live = start();
        // No idling is needed; the click alone finishes the activity.
        live.get().findViewById(R.id.btn_end).performClick();
        assertTrue(live.get().isFinishing());
        live.destroy();
    }
}
