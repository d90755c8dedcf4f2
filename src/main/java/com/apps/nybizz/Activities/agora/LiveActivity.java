/*
 * Runs a timed live video session with a text chat beside it. onCreate calls init() first because
 * the timer writes to txt_time and incoming messages go into mMessageAdapter. joinLive() then
 * joins the shared RtcEngine to the configured channel with a local preview and starts the
 * countdown, and joinChat() joins an RTM channel through the app-wide ChatManager. The session
 * ends when the countdown runs out or endLive is called, and onDestroy leaves both channels.
 */
package com.apps.nybizz.Activities.agora;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.nybizz.MyApp;
import com.apps.nybizz.R;
import com.apps.nybizz.Utils.MessageUtil;

import java.util.Locale;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

public class LiveActivity extends BaseActivity {
    private TextView txt_time;
    private EditText edt_message;
    private ArrayAdapter<String> mMessageAdapter;
    private CountDownTimer mTimer;
    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity);
        init();
        joinLive();
        joinChat();
    }

    private void init() {
        txt_time = findViewById(R.id.txt_time);
        edt_message = findViewById(R.id.edt_message);
        ListView list_chat = findViewById(R.id.list_chat);
        mMessageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, MessageUtil.getMessageListBeanList());
        list_chat.setAdapter(mMessageAdapter);
    }

    private void joinLive() {
        // The role comes from the "key_client_role" extra and defaults to broadcaster when that
        // extra is absent.
        rtcEngine().setClientRole(getIntent().getIntExtra("key_client_role", io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER));
        SurfaceView preview = RtcEngine.CreateRendererView(this);
        ((FrameLayout) findViewById(R.id.local_preview)).addView(preview);
        rtcEngine().setupLocalVideo(new VideoCanvas(preview));
        // The channel name is the one held in the shared EngineConfig, not an intent extra.
        rtcEngine().joinChannel(null, config().getChannelName(), "", 0);

        // The "duration" extra is a whole number of minutes as a string, turned into milliseconds,
        // with a tick once a second; for "5" the timer runs 300000 ms, and a tick with 125000 ms
        // left shows 125 s as "02:05".
        mTimer = new CountDownTimer(Long.parseLong(getIntent().getStringExtra("duration")) * 60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                txt_time.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    private void joinChat() {
        mUserId = getIntent().getStringExtra("userId");
        mRtmClient = MyApp.the().getChatManager().getRtmClient();
        mRtmChannel = mRtmClient.createChannel(getIntent().getStringExtra("targetName"), new RtmChannelListener() {
            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                // Received messages show as "sender: text", and the add is posted with
                // runOnUiThread because the adapter drives a ListView, which must be changed on
                // the main thread.
                runOnUiThread(() -> mMessageAdapter.add(fromMember.getUserId() + ": " + message.getText()));
            }
        });
        mRtmChannel.join(null);
    }

    public void sendMessage(View view) {
        String text = edt_message.getText().toString();
        // Empty input sends nothing; a sent message is also added locally in the same "userId:
        // text" form used for received ones.
        if (!text.equals("")) {
            mRtmChannel.sendMessage(mRtmClient.createMessage(text), null);
            mMessageAdapter.add(mUserId + ": " + text);
            edt_message.setText("");
        }
    }

    public void endLive(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from calling finish() on a destroyed screen; the
        // chat channel and then the video channel are left.
        mTimer.cancel();
        mRtmChannel.leave(null);
        rtcEngine().leaveChannel();
    }
}
