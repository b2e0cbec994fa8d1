package com.alibaba.wireless.imvideo.core;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;

import org.webrtc.SurfaceViewRenderer;

/**
 * The video call / chat room engine: the state of the current call (ids, mode, who shows where),
 * the speaker, the views the local and remote pictures go to, and the call's running time, which
 * counts seconds from the moment the room starts and tells its listener each second.
 * The RTC media engine itself is not in the app: no picture is captured or sent, the views are
 * only kept.
 */
public class VideoEngine {

    private static final VideoEngine INSTANCE = new VideoEngine();

    private String uniqueId;
    private String callId;
    private String openType;
    private String remoteLoginId;
    private String remoteUserId;
    private String remoteIcon;
    private String localIcon;
    private boolean voiceChat;
    private boolean chatRoomMode;
    private boolean cameraDisable;
    private boolean remoteVideoDisable;
    private boolean localShowInMainView = true;

    private SurfaceViewRenderer localView;
    private SurfaceViewRenderer remoteView;

    private int time;
    private TimeUpdateListener timeUpdateListener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            time++;
            TimeUpdateListener listener = timeUpdateListener;
            if (listener != null) {
                listener.onTimeUpdate(time);
            }
            Handler_.getInstance().postDelayed(this, 1000);
        }
    };

    public static VideoEngine getInstance() {
        return INSTANCE;
    }

    public boolean isVoiceChat() {
        return voiceChat;
    }

    public boolean isChatRoomMode() {
        return chatRoomMode;
    }

    public void setEnableSpeakerphone(boolean enable) {
        AudioManager audioManager = (AudioManager) AppUtil.getApplication().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(enable);
        }
    }

    /** Turns the own camera picture off (true) or on; the other side then sees the icon instead. */
    public void muteLocalVideoStream(boolean mute) {
        cameraDisable = mute;
    }

    public boolean isCameraDisable() {
        return cameraDisable;
    }

    public boolean isRemoteVideoDisable() {
        return remoteVideoDisable;
    }

    public void setLocalView(SurfaceViewRenderer view) {
        localView = view;
    }

    public void setRemoteView(SurfaceViewRenderer view) {
        remoteView = view;
    }

    /** Starts the own camera preview in the local view (no camera engine here: it is only noted). */
    public void startPreview() {
        Log.i(VideoConstants.TAG, "preview into " + localView);
    }

    public boolean isLocalShowInMainView() {
        return localShowInMainView;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getCallId() {
        return callId;
    }

    public String getOpenType() {
        return openType;
    }

    public String getRemoteLoginId() {
        return remoteLoginId;
    }

    public String getRemoteUserId() {
        return remoteUserId;
    }

    public String getRemoteIcon() {
        return remoteIcon;
    }

    public String getLocalIcon() {
        return localIcon;
    }

    /** The server opened the room: the engine is in chat room mode and the room's time starts at 0. */
    public void onStartChatRoomSuccess() {
        chatRoomMode = true;
        Handler_.getInstance().removeCallbacks(ticker);
        time = 0;
        Handler_.getInstance().postDelayed(ticker, 1000);
    }

    /** Seconds since the room started. */
    public int getTime() {
        return time;
    }

    public void setVideoTimeUpdateListener(TimeUpdateListener listener) {
        timeUpdateListener = listener;
    }
}
