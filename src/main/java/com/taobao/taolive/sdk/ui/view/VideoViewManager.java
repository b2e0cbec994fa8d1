package com.taobao.taolive.sdk.ui.view;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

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

    private final List<VideoStatusImpl> mListeners = new ArrayList<>();

    private WindowManager.LayoutParams mLayoutParams;

    public static VideoViewManager getInstance() {
        return sInstance;
    }

    public synchronized void add(VideoFrame videoFrame) {
        if (videoFrame != null && !mVideoFrames.contains(videoFrame)) {
            mVideoFrames.add(videoFrame);
            listenTo(videoFrame.getTaoVideoView());
        }
    }

    /** The player's info, error and completion go to the registered listeners. */
    private void listenTo(MediaPlayViewProxy taoVideoView) {
        if (taoVideoView == null || !(taoVideoView.getView() instanceof VideoView)) {
            return;
        }
        VideoView player = (VideoView) taoVideoView.getView();
        player.setOnInfoListener((mp, what, extra) -> {
            boolean handled = false;
            for (VideoStatusImpl listener : listeners()) {
                handled |= listener.onInfo(null, what, extra, null);
            }
            return handled;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            boolean handled = false;
            for (VideoStatusImpl listener : listeners()) {
                handled |= listener.onError(null, what, extra);
            }
            return handled;
        });
        player.setOnCompletionListener(mp -> {
            for (VideoStatusImpl listener : listeners()) {
                listener.onCompletion(null);
            }
        });
    }

    public synchronized void registerListener(VideoStatusImpl listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void unRegisterListener(VideoStatusImpl listener) {
        mListeners.remove(listener);
    }

    private synchronized List<VideoStatusImpl> listeners() {
        return new ArrayList<>(mListeners);
    }

    /**
     * The window params of the small (floating) video window: its size follows its content, it sits
     * at x/y from the top left (moved by dragging) and takes no key focus.
     */
    public synchronized WindowManager.LayoutParams getLayoutParams() {
        if (mLayoutParams == null) {
            mLayoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            mLayoutParams.gravity = Gravity.TOP | Gravity.START;
        }
        return mLayoutParams;
    }

    /**
     * Closes the small video: the latest open video (the one getTaoVideoView() gives) is destroyed.
     */
    public void destroySmallVideoView() {
        VideoFrame latest = null;
        synchronized (this) {
            for (int i = mVideoFrames.size() - 1; i >= 0 && latest == null; i--) {
                if (mVideoFrames.get(i).getTaoVideoView() != null) {
                    latest = mVideoFrames.get(i);
                }
            }
        }
        if (latest != null) {
            latest.destroy();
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
