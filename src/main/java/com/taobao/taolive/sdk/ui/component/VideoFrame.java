package com.taobao.taolive.sdk.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.mediaplay.MediaPlayViewProxy;
import com.taobao.taobaoavsdk.widget.extra.PlayerController2;
import com.taobao.taolive.sdk.ui.view.VideoViewManager;

/**
 * The live player area of a room: inflated into the room's video stub, it holds the stream
 * address, the live status and the error view (prompt over the cover) that a tap on it reports.
 * The media player behind it is the SDK's; this frame keeps its state (playing, paused, stopped)
 * and drives the player controls.
 */
public class VideoFrame implements PlayerController2.IPlayer {

    public interface IOnVideoErrorClickListener {
        void onClick();
    }

    /** Told of each touch on the playing video. */
    public interface IOnVideoViewTouchListener {
        void onTouch(MotionEvent event);
    }

    private final Context mContext;
    private FrameLayout mContentView;
    private TextView mErrorView;
    private View mErrorBackground;
    private String mErrorPrompt;
    private PlayerController2 mPlayerController;
    private MediaPlayViewProxy mTaoVideoView;
    private IOnVideoErrorClickListener mOnVideoErrorClickListener;

    private String mBizCode;
    private String mStreamUrl;
    private String mPlayerUrl;
    private String mDefinition;
    private String mLiveId;
    private String mUserId;
    private int mStatus;
    private boolean mPlaying;
    private boolean mClickDetect = true;
    private boolean mBlockTouch;

    public VideoFrame(Context context) {
        mContext = context;
    }

    /**
     * Inflates the stub as the video area; height is the area's layout height (e.g.
     * ViewGroup.LayoutParams.WRAP_CONTENT).
     */
    public void onCreateView(ViewStub stub, String bizCode, int height) {
        mBizCode = bizCode;
        View inflated = stub.inflate();
        if (inflated instanceof FrameLayout) {
            mContentView = (FrameLayout) inflated;
        } else {
            ViewGroup parent = (ViewGroup) inflated.getParent();
            mContentView = new FrameLayout(mContext);
            int index = parent.indexOfChild(inflated);
            parent.removeView(inflated);
            mContentView.addView(inflated);
            parent.addView(mContentView, index);
        }
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            mContentView.setLayoutParams(lp);
        }
        mContentView.setBackgroundColor(Color.BLACK);
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mBlockTouch;
            }
        });
        mTaoVideoView = new MediaPlayViewProxy(mContext);
        mContentView.addView(mTaoVideoView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mErrorView = new TextView(mContext);
        mErrorView.setGravity(Gravity.CENTER);
        mErrorView.setTextColor(Color.WHITE);
        mErrorView.setVisibility(View.GONE);
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVideoErrorClickListener != null) {
                    mOnVideoErrorClickListener.onClick();
                }
            }
        });
        mContentView.addView(mErrorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayerController = new PlayerController2(this, null);
        VideoViewManager.getInstance().add(this);
    }

    public View getContentView() {
        return mContentView;
    }

    /** The player view of this frame (null before onCreateView). */
    public MediaPlayViewProxy getTaoVideoView() {
        return mTaoVideoView;
    }

    public PlayerController2 getPlayerController() {
        return mPlayerController;
    }

    /** The live status: 0 live, 1 ended (replay), 2 pre-live, 3 paused by the anchor ... */
    public void changeStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * The prompt and the view (the cover, may be null) the error state shows.
     */
    public void setVideoErrorInfo(String errorPrompt, View background) {
        mErrorPrompt = errorPrompt;
        if (mContentView == null) {
            return;
        }
        if (mErrorBackground != null) {
            mContentView.removeView(mErrorBackground);
        }
        mErrorBackground = background;
        if (background != null) {
            background.setVisibility(mErrorView.getVisibility());
            mContentView.addView(background, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoDefinition(String definition) {
        mDefinition = definition;
    }

    /**
     * @param play whether playback starts at once with the new address
     */
    public void setStreamUrl(String url, boolean play) {
        mStreamUrl = url;
        if (play) {
            retry();
        }
    }

    public String getStreamUrl() {
        return mStreamUrl;
    }

    /**
     * Plays the stream address again; without one the error view shows.
     */
    public void retry() {
        if (TextUtils.isEmpty(mStreamUrl)) {
            showVideoError(true, 0);
            return;
        }
        showVideoError(false, 0);
        mPlaying = true;
        if (mTaoVideoView != null) {
            mTaoVideoView.setVideoPath(mStreamUrl);
            mPlayerUrl = mStreamUrl;
            mTaoVideoView.start();
        }
    }

    /**
     * Shows or hides the error view; errorCode tells why (0: none given).
     */
    public void showVideoError(boolean show, int errorCode) {
        if (show) {
            mPlaying = false;
        }
        if (mErrorView == null) {
            return;
        }
        mErrorView.setText(mErrorPrompt);
        mErrorView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (mErrorBackground != null) {
            mErrorBackground.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setExtraConfig(String liveId, String userId) {
        mLiveId = liveId;
        mUserId = userId;
    }

    /** Whether a tap on the video is taken by the player (false lets the room's frames have it). */
    public void enableVideoClickDetect(boolean enable) {
        mClickDetect = enable;
        if (mContentView != null) {
            mContentView.setClickable(enable);
        }
    }

    public void blockTouchEvent(boolean block) {
        mBlockTouch = block;
    }

    public void setOnVideoErrorClickListener(IOnVideoErrorClickListener listener) {
        mOnVideoErrorClickListener = listener;
    }

    public void toFullscreen() {
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void toHalfscreen(int height) {
        setHeight(height);
    }

    private void setHeight(int height) {
        if (mContentView != null && mContentView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            lp.height = height;
            mContentView.setLayoutParams(lp);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void start() {
        resume();
    }

    /** Goes on playing the stream when one is set and no error shows. */
    public void resume() {
        if (!TextUtils.isEmpty(mStreamUrl) && (mErrorView == null || mErrorView.getVisibility() != View.VISIBLE)) {
            mPlaying = true;
            if (mTaoVideoView != null) {
                if (!mStreamUrl.equals(mPlayerUrl)) {
                    mTaoVideoView.setVideoPath(mStreamUrl);
                    mPlayerUrl = mStreamUrl;
                }
                mTaoVideoView.start();
            }
        }
    }

    @Override
    public void pause() {
        mPlaying = false;
        if (mTaoVideoView != null) {
            mTaoVideoView.pause();
        }
    }

    /** Stops playing the given live; another live's address is left alone. */
    public void stop(String liveId) {
        if (liveId == null || mLiveId == null || liveId.equals(mLiveId)) {
            mPlaying = false;
            if (mTaoVideoView != null) {
                mTaoVideoView.pause();
            }
        }
    }

    public void destroy() {
        mPlaying = false;
        if (mTaoVideoView != null) {
            mTaoVideoView.release();
        }
        mStreamUrl = null;
        mOnVideoErrorClickListener = null;
        VideoViewManager.getInstance().remove(this);
    }
}
