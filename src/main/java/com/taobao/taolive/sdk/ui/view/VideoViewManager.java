package com.taobao.taolive.sdk.ui.view;

import com.taobao.mediaplay.MediaPlayViewProxy;
import com.taobao.taolive.sdk.ui.component.VideoFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * The live videos that are open: each VideoFrame adds itself when its view is made, so the app can
 * pause, go on with or close them all at once (app to background, screen closed).
 */
public class VideoViewManager {

    private static final VideoViewManager sInstance = new VideoViewManager();

    private final List<VideoFrame> mVideoFrames = new ArrayList<>();

    public static VideoViewManager getInstance() {
        return sInstance;
    }

    public synchronized void add(VideoFrame videoFrame) {
        if (videoFrame != null && !mVideoFrames.contains(videoFrame)) {
            mVideoFrames.add(videoFrame);
        }
    }

    public synchronized void remove(VideoFrame videoFrame) {
        mVideoFrames.remove(videoFrame);
    }

    /**
     * The player view of the latest open video (the room on top), or null when none is open.
     */
    public synchronized MediaPlayViewProxy getTaoVideoView() {
        for (int i = mVideoFrames.size() - 1; i >= 0; i--) {
            MediaPlayViewProxy view = mVideoFrames.get(i).getTaoVideoView();
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public void start() {
        for (VideoFrame frame : snapshot()) {
            frame.resume();
        }
    }

    public void pause() {
        for (VideoFrame frame : snapshot()) {
            frame.pause();
        }
    }

    public void destroy() {
        for (VideoFrame frame : snapshot()) {
            frame.destroy();
        }
    }

    private synchronized List<VideoFrame> snapshot() {
        return new ArrayList<>(mVideoFrames);
    }
}
