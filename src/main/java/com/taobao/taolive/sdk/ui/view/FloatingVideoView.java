/*
 * A draggable floating window that takes a shared video view out of its old layout and plays it on
 * top of other content. The constructor fixes the screen size to portrait and gets window layout
 * params from the video view manager that the A/B switch picks. init then inflates the window
 * layout, moves the video view into its container, adds a status hint overlay and registers a
 * player status listener. Touches are split into taps and drags by a 10-pixel threshold. Drags
 * move the window, and letting go after a drag slides it to the nearest side edge. Player events
 * update the hint and close the small window, and destroy undoes the listener registration.
 */
package com.taobao.taolive.sdk.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.taobao.mediaplay.MediaPlayViewProxy;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.sdk.model.common.VideoInfo;
import com.taobao.taolive.sdk.utils.AndroidUtils;
import com.taobao.taolive.sdk.utils.DensityUtil;
import com.taobao.taolive.sdk.utils.TaoLog;
import com.taobao.taolive.sdk.utils.VideoStatus;
import com.taobao.taolive.sdk.utils.abtest.LiveSDKABManager;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FloatingVideoView extends FrameLayout {
    private final static String TAG = "FloatingVideoView";
    /**
     * Window params that come from the video view manager; updateViewPosition() changes them
     * during drags and pushes them to the WindowManager. The value is null when the upgrade branch
     * finds no current manager.
     */
    private final WindowManager.LayoutParams mWM;
    private final MediaPlayViewProxy mVideoView;
    /**
     * The shorter screen side, whatever the orientation at construction; mScreenHeight holds the
     * longer side.
     */
    private final int mScreenWidth;
    private final int mScreenHeight;
    /**
     * The lowest point the window's bottom edge may reach while dragged: the long screen side
     * minus 84dp (seven 12dp margins).
     */
    private final int mMaxHeight;
    private final boolean mEnableCloseSmallWindow;
    /**
     * When 0, setAnchorLeave may show the anchor-leave hint; when 1, onCompletion shows the
     * replay-end hint.
     */
    private int mType = 0;
    /**
     * The touch offset inside the view at ACTION_DOWN; it is subtracted from the raw coordinates
     * so the window keeps its grab point under the finger instead of jumping.
     */
    private float mTouchX;
    private float mTouchY;
    private float x;
    private float y;
    private int mVideoHeight;
    /**
     * Raw screen coordinates at ACTION_DOWN, compared with those at ACTION_UP to tell a tap from a
     * drag.
     */
    private float mDownRawX;
    private float mDownRawY;
    private TextView mStatusHint;
    /**
     * Set on every layout; pullToBoundary uses it to find the window's horizontal centre and its
     * right-edge position.
     */
    private int mWidth;
    /**
     * Extra options merged by setOptions; only the "scene" and "linkUrl" keys are read.
     */
    private Map<String, String> mOptions;
    private ImageView liveCoverImg;
    private View.OnClickListener mClickListener;
    private final WindowManager windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

    public FloatingVideoView(final Context context, final MediaPlayViewProxy videoView, final boolean enableCloseSmallWindow) {
        super(context);
        mVideoView = videoView;
        int screenWidth = AndroidUtils.getScreenWidth(context);
        int screenHeight = AndroidUtils.getScreenHeight(context);
        // If the device is in landscape when this is built, the two sides are swapped, so the drag
        // bounds are always worked out in portrait terms.
        if (screenHeight > screenWidth) {
            mScreenWidth = screenWidth;
            mScreenHeight = screenHeight;
        } else {
            mScreenWidth = screenHeight;
            mScreenHeight = screenWidth;
        }
        // Example: a 2340 px long side at density 3 gives 12dp = 36 px, and 36 × 7 = 252, so
        // mMaxHeight is 2088.
        mMaxHeight = mScreenHeight - DensityUtil.dip2px(context, 12f) * 7;
        mEnableCloseSmallWindow = enableCloseSmallWindow;
        mWM = getVideoViewLayoutParam();
        init(context);
    }

    public void setType(int type) {
        mType = type;
    }

    public void setAnchorLeave(boolean isLeave) {
        if (mStatusHint != null) {
            // The hint appears only when the anchor has left and the type is 0; every other case,
            // type 1 included, hides it.
            if (isLeave && mType == 0) {
                mStatusHint.setVisibility(VISIBLE);
                mStatusHint.setText(getResources().getString(R.string.taolive_video_anchor_leave));
            } else {
                mStatusHint.setVisibility(GONE);
            }
        }
    }

    /**
     * Returns null when the engine has no live data model; callers call it again and check it each
     * time instead of caching the result.
     */
    private VideoInfo getVideoInfo() {
        if (TBLiveVideoEngine.getInstance().getLiveDataModel() != null) {
            return TBLiveVideoEngine.getInstance().getLiveDataModel().mVideoInfo;
        }
        return null;
    }

    public void updateLinkLiveState(boolean isLinkLive) {
        showLinkLive(isLinkLive);
    }

    /**
     * true inflates the link-live overlay straight into the video view, which is cast to a
     * ViewGroup; false finds that overlay by id, then hides it and removes it.
     */
    public void showLinkLive(boolean linkLiving) {
        if (linkLiving) {
            if(mVideoView != null){
                LayoutInflater.from(getContext()).inflate(R.layout.taolive_float_linklive,(ViewGroup)mVideoView.getView());
            }
        } else if (mVideoView != null) {
           View linkLiveView = mVideoView.getView().findViewById(R.id.taolive_float_linklive);
            if(linkLiveView != null) {
                linkLiveView.setVisibility(GONE);
                ((ViewGroup) mVideoView.getView()).removeView(linkLiveView);
            }
        }
    }

    /**
     * An early return here leaves mStatusHint and liveCoverImg null and skips the listener
     * registration, which is why later code checks them for null.
     */
    private void init(Context context) {
        TaoLog.Logi(TAG, "init ----");
        if (mVideoView == null) {
            return;
        }
        // The window layout is inflated into this view's root, and its child views are then looked
        // up with findViewById on this view.
        LayoutInflater.from(context).inflate(R.layout.float_video_view, (ViewGroup) getRootView());
        TextView viewTitle = (TextView) findViewById(R.id.float_video_view_title);
        TUrlImageView viewTitleIcon = (TUrlImageView) findViewById(R.id.float_video_view_title_icon);
        View viewBottom = findViewById(R.id.float_video_view_bottom);
        TextView viewBottomText = (TextView) findViewById(R.id.float_video_view_bottom_text);

        // status 0 means the video is live
        final boolean live = getVideoInfo() != null && getVideoInfo().status == 0;

        // The live flag picks the texts, icons and bottom button background; a missing VideoInfo
        // counts as replay.
        if (getResources() != null) {
            if (viewTitle != null) {
                viewTitle.setText(live ?
                        getResources().getString(R.string.float_video_view_title_live) :
                        getResources().getString(R.string.float_video_view_title_replay));
            }

            if (viewTitleIcon != null) {
                if (live) {
                    // An empty resource string falls back to the bundled live drawable. Otherwise
                    // the remote icon is loaded at a fixed 9dp square, with a 6dp left margin and
                    // vertical centring.
                    String iconUrl = getResources().getString(R.string.float_video_view_title_icon_url);
                    if (TextUtils.isEmpty(iconUrl)) {
                        viewTitleIcon.setImageResource(R.drawable.icon_float_view_title_live);
                    } else {
                        viewTitleIcon.setSkipAutoSize(true);
                        viewTitleIcon.setImageUrl(iconUrl);
                        viewTitleIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        final int cloudSize = DensityUtil.dip2px(getContext(), 9);
                        LayoutParams layoutParams = new FrameLayout.LayoutParams(cloudSize, cloudSize);
                        layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 6);
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        viewTitleIcon.setLayoutParams(layoutParams);
                    }
                } else {
                    viewTitleIcon.setImageResource(R.drawable.icon_float_view_title_replay);
                }
            }

            if (viewBottomText != null) {
                viewBottomText.setBackgroundResource(live ?
                        R.drawable.bg_float_view_bottom_btn_live :
                        R.drawable.bg_float_view_bottom_btn_replay);
                viewBottomText.setText(live ?
                        getResources().getString(R.string.float_video_view_bottom_text_live) :
                        getResources().getString(R.string.float_video_view_bottom_text_replay));
            }

            if (viewBottom != null) {
                viewBottom.setVisibility(VISIBLE);
            }
        }

        //从原父容器中移除视频view
        if (mVideoView != null) {
            // An Android view can have only one parent, so the video view must leave its old
            // container before addView below, or addView throws an IllegalStateException.
            ViewGroup parent = (ViewGroup) mVideoView.getView().getParent();
            if (parent != null) {
                parent.removeView(mVideoView.getView());
            }
        }

        ViewGroup mediaPlayContainer = (ViewGroup) findViewById(R.id.float_video_view_container);
        // The same full-size params are used again for the status hint, so the hint covers the
        // whole video area.
        LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
        // 添加视频流
        mediaPlayContainer.removeAllViews();
        // removeAllViews just before this keeps the container holding only the video view (and
        // later the hint).
        mediaPlayContainer.addView(mVideoView.getView(), layoutParams);

        // The close button is made visible and wired up only when closing is enabled; otherwise it
        // keeps its visibility from the layout.
        if (mEnableCloseSmallWindow) {
            //添加关闭按钮监听
            final View closeButton = findViewById(R.id.float_video_view_close);
            closeButton.setVisibility(VISIBLE);
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing goes through the manager's destroySmallVideoView instead of removing
                    // this view itself, and the close click is tracked afterwards.
                    destroySmallVideoView();
                    // 小窗口关闭按钮点击 UT
                    DataTrack.getInstance().viewClick("", "LiveMiniPlayerDidClose", getTrackArgs());
                }
            });
        }

        // The status hint sits over the video and stays hidden until a player event or
        // setAnchorLeave shows it; it is not focusable, so it takes no key focus.
        mStatusHint = new TextView(context);
        mStatusHint.setTextColor(getResources().getColor(android.R.color.white));
        mStatusHint.setGravity(Gravity.CENTER);
        mStatusHint.setBackgroundColor(getResources().getColor(R.color.taolive_floating_window_text_bg));
        mStatusHint.setTextSize(12);
        mStatusHint.setSingleLine();
        mStatusHint.setFocusable(false);
        mStatusHint.setFocusableInTouchMode(false);
        mStatusHint.setVisibility(GONE);
        mediaPlayContainer.addView(mStatusHint, layoutParams);

        liveCoverImg = (ImageView) findViewById(R.id.video_cover_image);
        if (liveCoverImg != null) {
            // The cover image is set only when VideoInfo has a non-empty coverImg; the listener
            // makes it visible on onPrepared and on every onInfo.
            if (getVideoInfo() != null &&!TextUtils.isEmpty(getVideoInfo().coverImg)){
                Uri uri = Uri.parse(getVideoInfo().coverImg);
                if (uri!=null) {
                    liveCoverImg.setImageURI(uri);
                }
            }
        }
        // The registration branch follows the same A/B switch that unregisterVideoListener checks,
        // so destroy reaches the same manager as long as the switch result has not changed.
        registerVideoListener(mVideoStatusImpl);

        DataTrack.getInstance().viewExpose("", "LiveMiniPlayerDidShow", 0, getTrackArgs());
    }

    private void pullToBoundary() {
        final WindowManager.LayoutParams param = (WindowManager.LayoutParams) getLayoutParams();
        // The window snaps to the side its centre is on. Example at density 3: screen 1080, width
        // 360, x 500 gives centre 680 ≥ 540, so endX = 1080 − 360 − 36 = 684; a centre below 540
        // gives endX = 36.
        int endX = param.x + mWidth / 2;
        int margin = DensityUtil.dip2px(getContext(), 12f);
        if (endX >= mScreenWidth / 2) {
            endX = mScreenWidth - mWidth - margin;
        } else {
            endX = margin;
        }

        // Animates only x, over 400 ms; each frame keeps the current y, which the two-argument
        // updateViewPosition turns into 12dp when it is 0 or below.
        ValueAnimator animator = ValueAnimator.ofInt(param.x, endX);
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int x = (Integer) animation.getAnimatedValue();
                updateViewPosition(x, param.y);
            }
        });

        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = right - left;
        mVideoHeight = bottom - top;
        TaoLog.Logi(TAG, "mWidth = " + mWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // The visible frame's top, reduced by a fixed constant, is subtracted from the raw Y, so y
        // is measured against the window's coordinate origin and not the screen's.
        statusBarHeight -= 48;
        // 获取相对屏幕的坐标，即以屏幕左上角为原点
        x = event.getRawX();
        y = event.getRawY() - statusBarHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = event.getX();
                mTouchY = event.getY();
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move counts only after the finger is more than 10 px away from its down point
                // in view coordinates, so small jitter during a tap does not move the window.
                if (Math.abs(event.getX() - mTouchX) > 10 || Math.abs(event.getY() - mTouchY) > 10) {
                    updateViewPosition();
                }
                break;

            case MotionEvent.ACTION_UP:
                //自定义dragEvent的判断逻辑
                if (Math.abs(event.getRawX() - mDownRawX) < 10 && Math.abs(event.getRawY() - mDownRawY) < 10) {
                    onViewClick();
                } else {
                    // 拖动距离超出10个像素，不执行点击事件，吸附到屏幕边缘
                    pullToBoundary();
                }
                // The touch offset is reset so a later gesture cannot use an old grab point.
                mTouchY = mTouchX = 0;
                break;
        }
        // Every event is consumed, so this view gets the whole gesture; child views such as the
        // close button still get first chance at their own touches.
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is stored instead of being passed to the superclass, so clicks reach it
        // only through onViewClick after tap detection in onTouchEvent.
        mClickListener = l;
    }

    /**
     * Unregisters the player listener, removes any link-live overlay still attached to the video
     * view, and then removes all children, the video container included.
     */
    public void destroy() {
        unregisterVideoListener(mVideoStatusImpl);
        if(mVideoView != null) {
            View linkLiveView = mVideoView.getView().findViewById(R.id.taolive_float_linklive);
            if (linkLiveView != null) {
                ((ViewGroup) mVideoView.getView()).removeView(linkLiveView);
            }
        }
        this.removeAllViews();
    }

    private void updateViewPosition() {
        // Example: raw x 400 with a touch offset of 50 puts the window at x 350. Negative values
        // are clamped to 0, and y is lowered so the bottom edge stays above mMaxHeight.
        mWM.x = (int) (x - mTouchX);
        mWM.y = (int) (y - mTouchY);
        if (mWM.x < 0) {
            mWM.x = 0;
        }
        if (mWM.y < 0) {
            mWM.y = 0;
        }
        // 处理拖动到边界
        if (mWM.y + mVideoHeight > mMaxHeight) {
            mWM.y = mMaxHeight - mVideoHeight;
        }
        // updateViewLayout throws if this view is not attached to the WindowManager, for example
        // after it has been removed; the exception is caught and only printed.
        try {
            windowManager.updateViewLayout(this, mWM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateViewPosition(int x, int y) {
        final WindowManager.LayoutParams param = (WindowManager.LayoutParams) getLayoutParams();
        int yOffset = DensityUtil.dip2px(getContext(), 12f);
        param.x = x;
        // A y of 0 or below is replaced by a 12dp offset, so the animated snap never leaves the
        // window flush with the top.
        param.y = y > 0 ? y : yOffset;
        try {
            windowManager.updateViewLayout(this, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Player callbacks shared with the video view manager; the end, completion and anchor-leave
     * callbacks all close the small window after updating the hint.
     */
    private final VideoStatusImpl mVideoStatusImpl = new VideoStatusImpl() {
        @Override
        public void onPrepared() {
            super.onPrepared();
            if (liveCoverImg != null) {
                liveCoverImg.setVisibility(VISIBLE);
            }
        }

        @Override
        public boolean onInfo(IMediaPlayer mp, long what, long extra, Object obj) {
            TaoLog.Logi(TAG, "onInfo-----mp = " + mp + "what = " + what + " extra = "+extra);
            // Any info event makes the cover image visible, whatever the event code is.
            if (liveCoverImg != null) {
                liveCoverImg.setVisibility(VISIBLE);
            }
            if (mStatusHint == null) {
                return true;
            }
            // Rendering start and code 301 hide the hint, code 300 shows the buffering text, and
            // all other codes leave the hint as it is; the method always returns true.
            switch ((int) what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    TaoLog.Logd(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                    mStatusHint.setVisibility(GONE);
                    break;
                case 301:
                    TaoLog.Logd(TAG, "MEDIA_RESUME_BUFFERING:");
                    mStatusHint.setVisibility(GONE);
                    break;
                case 300:
                    TaoLog.Logd(TAG, "MEDIA_OUT_OF_BUFFERING:");
                    mStatusHint.setVisibility(VISIBLE);
                    mStatusHint.setText(getResources().getString(R.string.taolive_video_buffering));
                    break;
            }
            return true;
        }

        @Override
        public void onCompletion(IMediaPlayer mp) {
            TaoLog.Logi(TAG, "onCompletion-----");
            // The replay-end text is shown only for type 1, but the small window is closed in
            // every case.
            if (mType == 1 && mStatusHint != null) {
                mStatusHint.setVisibility(VISIBLE);
                mStatusHint.setText(getResources().getString(R.string.taolive_video_replay_end));
            }
            destroySmallVideoView();
        }

        @Override
        public void onEnd() {
            TaoLog.Logi(TAG, "onEnd-----");
            // The end text appears only while the engine reports the normal video status; the
            // window is closed either way.
            if (mStatusHint != null && getVideoStatus() == VideoStatus.VIDEO_NORMAL_STATUS) {
                mStatusHint.setVisibility(VISIBLE);
                mStatusHint.setText(getResources().getString(R.string.taolive_video_end));
            }
            destroySmallVideoView();
        }

        @Override
        public void onAnchorLeave() {
            TaoLog.Logi(TAG, "onAnchorLeave-----");
            if (mStatusHint != null && getVideoStatus() == VideoStatus.VIDEO_NORMAL_STATUS) {
                mStatusHint.setVisibility(VISIBLE);
                mStatusHint.setText(getResources().getString(R.string.taolive_video_anchor_leave));
            }
            destroySmallVideoView();
        }

        @Override
        public void onAnchorBack() {
            TaoLog.Logi(TAG, "onAnchorBack-----");
            // The hint is hidden on anchor return only in the normal video status; unlike the
            // leave path, the window is not closed.
            if (mStatusHint != null && getVideoStatus() == VideoStatus.VIDEO_NORMAL_STATUS) {
                mStatusHint.setVisibility(GONE);
            }
        }
    };

    private VideoStatus getVideoStatus() {
        return TBLiveVideoEngine.getInstance().getCurVideoStatus();
    }

    /**
     * This prefers the runtime's current manager and falls back to the singleton manager; it does
     * not check the A/B switch the way registration does.
     */
    private void destroySmallVideoView() {
        AliVideoViewManager aliVideoViewManager = TBLiveRuntime.getInstance().getCurVideoViewManager();
        if (aliVideoViewManager != null) {
            aliVideoViewManager.destroySmallVideoView();
            return;
        }
        VideoViewManager.getInstance().destroySmallVideoView();
    }

    private void registerVideoListener(VideoStatusImpl videoStatus) {
        if (LiveSDKABManager.getInstance().hitUpgrade()) {
            AliVideoViewManager aliVideoViewManager = TBLiveRuntime.getInstance().getCurVideoViewManager();
            if (aliVideoViewManager != null) {
                aliVideoViewManager.registerListener(videoStatus);
            }
        } else {
            VideoViewManager.getInstance().registerListener(videoStatus);
        }
    }

    private void unregisterVideoListener(VideoStatusImpl videoStatus) {
        if (LiveSDKABManager.getInstance().hitUpgrade()) {
            AliVideoViewManager aliVideoViewManager = TBLiveRuntime.getInstance().getCurVideoViewManager();
            if (aliVideoViewManager != null) {
                aliVideoViewManager.unRegisterListener(videoStatus);
            }
        } else {
            VideoViewManager.getInstance().unRegisterListener(videoStatus);
        }
    }

    /**
     * On the upgrade branch with no current manager this returns null, and mWM stays null.
     */
    private WindowManager.LayoutParams getVideoViewLayoutParam() {
        if (!LiveSDKABManager.getInstance().hitUpgrade()) {
            return VideoViewManager.getInstance().getLayoutParams();
        } else {
            AliVideoViewManager aliVideoViewManager = TBLiveRuntime.getInstance().getCurVideoViewManager();
            if (aliVideoViewManager != null) {
                return aliVideoViewManager.getLayoutParams();
            }
        }
        return null;
    }

    private void onViewClick() {
        // In the "demandvideo" scene with a non-empty linkUrl, a tap navigates to that link and
        // skips the click listener; the click is tracked in both cases.
        if ("demandvideo".equalsIgnoreCase(getScene()) && mOptions != null && !TextUtils.isEmpty(mOptions.get("linkUrl"))) {
            Navn.from().to(Uri.parse(mOptions.get("linkUrl")));
        } else {
            if (mClickListener != null) {
                mClickListener.onClick(this);
            }
        }
        // 小窗口区域点击 UT
        DataTrack.getInstance().viewClick("", "LiveMiniPlayerDidClick", getTrackArgs());
    }

    /**
     * living is "1" when VideoInfo.status is 0, and feedId is added only when liveId is non-empty;
     * with no VideoInfo only the scene is sent.
     */
    private Map<String, String> getTrackArgs() {
        VideoInfo videoInfo = getVideoInfo();
        Map<String, String> args = new HashMap<>();
        args.put("scene", getScene());
        if (videoInfo != null) {
            if (!TextUtils.isEmpty(videoInfo.liveId)) {
                args.put("feedId", videoInfo.liveId);
            }
            args.put("living", videoInfo.status == 0 ? "1" : "0");
        }
        return args;
    }

    public void setOptions(Map<String, String> options) {
        // The map is created lazily and only ever grows: later keys overwrite earlier ones. A null
        // or empty argument still leaves an empty, non-null map.
        if (mOptions == null) {
            mOptions = new HashMap<>();
        }
        if (options != null && !options.isEmpty()) {
            mOptions.putAll(options);
        }
    }

    private String getScene() {
        // Falls back to "LiveRoom" when no options are set or when the "scene" value is empty.
        return mOptions != null && !TextUtils.isEmpty(mOptions.get("scene")) ? mOptions.get("scene") : "LiveRoom";
    }
}
