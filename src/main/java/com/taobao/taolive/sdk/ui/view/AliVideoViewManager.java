package com.taobao.taolive.sdk.ui.view;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import com.taobao.mediaplay.MediaPlayViewProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The video of one room on the upgraded player: its player view, which the room's pages read the
 * play position and state from. The room that opens it makes it the runtime's current one
 * (TBLiveRuntime.setCurVideoViewManager).
 */
public class AliVideoViewManager {

    private MediaPlayViewProxy mTaoVideoView;
    private final List<VideoStatusImpl> mListeners = new ArrayList<>();
    private Map<String, String> mSmallModeOptions;
    private WindowManager.LayoutParams mLayoutParams;

    public AliVideoViewManager(MediaPlayViewProxy taoVideoView) {
        mTaoVideoView = taoVideoView;
        if (taoVideoView != null && taoVideoView.getView() instanceof VideoView) {
            // The player's states go to the registered listeners.
            VideoView player = (VideoView) taoVideoView.getView();
            player.setOnInfoListener((mp, what, extra) -> {
                boolean handled = false;
                for (VideoStatusImpl listener : new ArrayList<>(mListeners)) {
                    handled |= listener.onInfo(null, what, extra, null);
                }
                return handled;
            });
            player.setOnErrorListener((mp, what, extra) -> {
                boolean handled = false;
                for (VideoStatusImpl listener : new ArrayList<>(mListeners)) {
                    handled |= listener.onError(null, what, extra);
                }
                return handled;
            });
            player.setOnCompletionListener(mp -> {
                for (VideoStatusImpl listener : new ArrayList<>(mListeners)) {
                    listener.onCompletion(null);
                }
            });
        }
    }

    public void registerListener(VideoStatusImpl listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterListener(VideoStatusImpl listener) {
        mListeners.remove(listener);
    }

    /** The options (scene, link) the video's small window opens with. */
    public void setSmallModeOptions(Map<String, String> options) {
        mSmallModeOptions = options;
    }

    public void pause() {
        if (mTaoVideoView != null) {
            mTaoVideoView.pause();
        }
    }

    public MediaPlayViewProxy getTaoVideoView() {
        return mTaoVideoView;
    }

    /**
     * Closes the room's small (float) video: its player is released and the view is dropped.
     */
    public void destroySmallVideoView() {
        if (mTaoVideoView != null) {
            mTaoVideoView.release();
            mTaoVideoView = null;
        }
    }

    /** The window params of this video's small (floating) window, like VideoViewManager's. */
    public WindowManager.LayoutParams getLayoutParams() {
        if (mLayoutParams == null) {
            mLayoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            mLayoutParams.gravity = Gravity.TOP | Gravity.START;
        }
        return mLayoutParams;
    }
}
