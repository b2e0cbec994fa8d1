/*
 * Runs a small floating video card tied to a host screen's lifecycle. On ON_CREATE it builds the
 * card with a muted, looping video view and asks a data provider for the video data, which comes
 * back through the success, extra-data or failure callbacks. Once data is present and the screen
 * is resumed, the card is filled in, playback starts from the live, replay or short-video URL, and
 * exposure and play-span tracking is sent. The flags mDataLoading, mResumed, mDismissed and
 * mDismissedByUser are shared by all these paths and gate what show(), resume(), dismiss() and
 * destroy() may do, from hiding the card, through releasing the player and removing the card, to a
 * full reset that drops the context.
 */
package com.taobao.taolive.sdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.spm.SpmDataCenter;
import com.alibaba.wireless.ut.util.PageUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.taobao.mediaplay.MediaPlayViewProxy;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoViewConfig;
import com.taobao.taolive.sdk.business.detail.AliFloatExtraVideoData;
import com.taobao.taolive.sdk.business.detail.AliFloatVideoData;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.impl.FloatVideoDataProvider;
import com.taobao.taolive.sdk.core.interfaces.IDataProvider;
import com.taobao.taolive.sdk.utils.LiveMiniPlayMonitor;
import com.taobao.taolive.sdk.utils.LivePlayerTrace;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts both as a lifecycle observer of the context, when the context is a LifecycleOwner, and as
 * the data provider's load listener. Its view work after a load callback is posted through
 * Handler_ rather than run inside the callback.
 */
public class FloatVideoController implements LifecycleObserver, IDataProvider.IDataLoadListener {

    public static final String TAG = "FloatVideoController";

    // Context
    protected Context mContext;

    // ViewGroup
    protected ViewGroup mParentView;

    // FloatVideoView
    protected FloatVideoView mFloatView;

    // TaoLiveVideoView
    protected TaoLiveVideoView mVideoView;

    // IDataProvider
    protected IDataProvider mDataProvider;

    // AliFloatVideoData
    protected volatile AliFloatVideoData mData;

    // Map<String, String>
    protected Map<String, String> mOptions = new HashMap<>();

    /**
     * Parameters sent with every expose and click event. initTrackArgs rebuilds them on each show,
     * and later steps add expoData, page spm values, clickTrack and sellpoint. forceDestroy clears
     * them.
     */
    protected Map<String, String> mTrackArgs = new HashMap<>();

    // boolean
    // 数据是否正在加载
    protected volatile boolean mDataLoading;
    // 视图是否已添加到界面上
    protected boolean mAttached;
    // 视图是否已显示
    protected boolean mIsVisible;
    // 是否处于 Resume 态
    // 注意：当页面切换时，该值为 true 并不代表界面是可见的，因为可能被覆盖了
    // 如果该值为 false，则代表界面一定是不可见的
    protected volatile boolean mResumed;
    // 是否已被关闭，结束使命
    protected boolean mDismissed;
    // 是否被用户主动关闭
    // 对此类主动关闭，不再启用
    protected boolean mDismissedByUser;
    // 是否允许自动关闭
    // 有地方正在使用时，不允许关闭
    protected boolean mDismissible;
    // 点击float之后，即使不允许展示也继续显示
    private boolean mIsClickFloat = false;
    /**
     * Set from toString() in the constructor and passed to every LiveMiniPlayMonitor call, so each
     * monitor event is keyed to this controller instance.
     */
    private String floatControllerCode;

    /**
     * Chosen in videoViewStart and read by getTrackInfoVVArgs to build the play-tracking
     * arguments.
     */
    private AliLiveNewDetailData.TrackInfo trackInfo;
    private String trackUrl;
    /**
     * Server time at which the current play-tracking span began. Zero means no span is open, which
     * pause() uses to decide whether to send an end event.
     */
    private long playStreamTime = 0;

    /**
     * Registration comes last because adding an observer to a lifecycle that is already past
     * CREATED makes androidx deliver the missed events at once. create() then needs the parent and
     * options to be set already.
     */
    public FloatVideoController(Context context, ViewGroup parent, Map<String, String> options) {
        mContext = context;
        floatControllerCode = this.toString();
        setParent(parent);
        setOptions(options);
        registerLifecycleObserver();
    }

    protected void registerLifecycleObserver() {
        // Removing before adding keeps this object registered only once if the method runs again.
        // For a context that is not a LifecycleOwner, no annotated lifecycle method is invoked by
        // this class itself.
        if (mContext instanceof LifecycleOwner) {
            ((LifecycleOwner) mContext).getLifecycle().removeObserver(this);
            ((LifecycleOwner) mContext).getLifecycle().addObserver(this);
        }
    }

    public void setParent(ViewGroup parent) {
        mParentView = parent;
    }

    public void setOptions(Map<String, String> options) {
        mOptions = options;
    }

    public Map<String, String> getOptions() {
        return mOptions;
    }

    /**
     * 获取数据提供者
     *
     * @return IDataProvider 数据提供者
     */
    protected IDataProvider getDataProvider() {
        // Created lazily. forceDestroy nulls it, so a load after a reset gets a new provider.
        if (mDataProvider == null) {
            mDataProvider = new FloatVideoDataProvider();
        }
        return mDataProvider;
    }

    /**
     * 显示FloatVideoView
     */
    public void show() {

        // After forceDestroy mContext is null, so every later show() returns here.
        if (pageFinish()) {
            return;
        }


        // In the else branch (loading, already playing, or closed by the user), only an existing
        // card is made visible again, and nothing is reloaded or restarted.
        if (!mDataLoading && !isVideViewPlaying() && !mDismissedByUser) {
            // 数据不在加载中
            // 视频尚未在播放
            // 没有主动关闭
            // 可以显示
            if (mDismissed) {
                // 曾经关闭过
                // 需要重新创建视图
                createView();
            }
            // When the manager refuses, the whole controller is reset. Because that nulls the
            // context, later show() calls stop at pageFinish.
            if (!FloatVideoViewManager.getInstance().allowShow(mContext)) {
                // 不允许展示时销毁
                forceDestroy();
                return;
            }
            if (mData == null) {
                // 未加载过数据
                // 加载数据
                loadData();
            } else {
                // 已经加载过数据，直接显示即可
                startShowFloatView();
            }
        } else {
            // 不可以显示
            if (!mIsVisible) {
                // 如果不可见
                // 显示
                setFloatViewVisible(true);
            }
        }
    }

    private boolean pageFinish() {
        return mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing());
    }

    /**
     * 加载数据
     */
    protected void loadData() {
        // The flag is raised before the request, so show(), resume(), dismiss() and destroy() hold
        // back until a callback arrives. The failure path lowers it only through forceDestroy.
        mDataLoading = true;
        IDataProvider provider = getDataProvider();
        provider.setDataLoadListener(this);
        provider.setOptions(mOptions);
        provider.requestData();
    }

    @Override
    public void onDataLoadSuccess(Object data) {
        // 数据加载结束
        mDataLoading = false;
        // Data of another type only clears the loading flag and leaves mData as it was. When not
        // resumed, the data is kept and resume() shows it later.
        if (data instanceof AliFloatVideoData) {
            mData = (AliFloatVideoData) data;
            if (mResumed) {
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        startShowFloatView();
                    }
                });
            }
        }
    }

    @Override
    public void onExtraDataLoadSuccess(Object data) {
        // Highlights are copied onto mData so that resume() can render the bottom strip again
        // later. The on-screen update happens only while resumed.
        if (data instanceof AliFloatExtraVideoData && mData != null) {
            mData.highlights = ((AliFloatExtraVideoData) data).highlights;
        }
        if (mResumed) {
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The type is checked again here because the runnable is posted even when the
                    // delivered object is not extra data.
                    if (!(data instanceof AliFloatExtraVideoData)) {
                        return;
                    }
                    updateBottomContent(((AliFloatExtraVideoData) data).highlights);
                    renderAtmosphere((AliFloatExtraVideoData) data);
                }
            });
        }
    }

    private void renderAtmosphere(AliFloatExtraVideoData data) {

       // An empty material string leaves any current animation on the card untouched.
       if (mFloatView != null && !TextUtils.isEmpty(data.coverMaterials)) {
            mFloatView.renderLottie(data.coverMaterials);
        }

    }

    @Override
    public void onDataLoadFail(Object data) {
        // Any failure tears down everything, including the context reference, so this controller
        // cannot show again.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                forceDestroy();
            }
        });
    }

    // 没有可播放地址或不允许展示时关闭（wp 场景除外）
    private void startShowFloatView() {
        // Closes the card when there is no data, when all three URLs are empty, or when the
        // manager refuses and the card was never clicked. In scene "wp" it keeps going instead;
        // for example, a refusal in "wp" still plays, but null data stops at the later null check.
        if (mData == null || ((TextUtils.isEmpty(mData.liveUrl) && TextUtils.isEmpty(mData.replayUrl) && TextUtils.isEmpty(mData.videoUrl)) || (!FloatVideoViewManager.getInstance().allowShow(mContext) && !mIsClickFloat))) {
            if (mOptions == null) {
                forceDismiss();
                return;
            } else {
                try {
                    // An options map that throws on lookup is also treated like "wp" and falls
                    // through.
                    if (!"wp".equals(mOptions.get("scene"))) {
                        forceDismiss();
                        return;
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }

            }
        }

        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }

        if (mData == null) {
            return;
        }

        // Order matters. Track arguments are rebuilt before the expose event so it carries current
        // values, and the card is made visible before playback starts.
        initTrackArgs(mData);
        updateFloatView();
        videoViewStart();

        if (mData.trackInfo != null && !TextUtils.isEmpty(mData.trackInfo.getString("expoData"))) {
            mTrackArgs.put("expoData", mData.trackInfo.getString("expoData"));
        }
        // The page's spm values are merged last, so they override any same-named keys from options
        // or data.
        HashMap<String, String> dxParams = SpmDataCenter.getInstance().getSpmViewValues(PageUtil.getPageName(), "", 0);
        mTrackArgs.putAll(dxParams);
        DataTrack.getInstance().viewExpose("", "LiveMiniPlayerDidShow", 0, mTrackArgs);

    }

    /**
     * 自动消失
     */
    public void dismiss() {
        // mDismissible starts false by field default, so this does nothing until
        // setDismissible(true), forceDismiss or forceDestroy has run.
        if (!mDataLoading && !mResumed && mDismissible) {
            // 没有数据加载，且不是resume态
            // 可以自动关闭
            forceDismiss();
        }
    }

    /**
     * Hides the card, releases the player and removes the card from its parent, but keeps the
     * references. Setting mDismissed makes the next show() rebuild the view, with a new video view
     * and the same card.
     */
    public void forceDismiss() {
        hide();
        setDismissible(true);
        mDismissed = true;
        if(null != mVideoView) {
            mVideoView.release();
            LiveMiniPlayMonitor.trackPlayerRelease(floatControllerCode,mData);
        }
        if (mFloatView != null) {
            mFloatView.remove();
        }
        // Clearing this lets createView run its body again.
        mAttached = false;
    }

    /**
     * 隐藏FloatVideoView
     */
    public void hide() {
        setFloatViewVisible(false);
    }

    /**
     * Without a card this is a no-op, and mIsVisible keeps its old value.
     */
    private void setFloatViewVisible(boolean visible) {
        if (mFloatView != null) {
            mIsVisible = visible;
            if (mIsVisible) {
                mFloatView.setVisibility(View.VISIBLE);
            } else {
                mFloatView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The card is created hidden. It is shown either by onDataLoadSuccess when already resumed, or
     * by a later resume().
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        // 创建视图
        createView();
        // 数据加载
        loadData();
    }

    protected void createView() {
        // Guards against adding the card twice. Note that a new TaoLiveVideoView is built on every
        // pass through, while the card object is reused.
        if (mAttached) {
            return;
        }
        if (mFloatView == null) {
            mFloatView = new FloatVideoView(mContext);
        }
        initVideoView();
        mFloatView.setVideoView(mVideoView);
        // The card is added only when it has no parent yet and a parent was given. Either way it
        // stays hidden until data is shown.
        if (mFloatView.getParent() == null && mParentView != null) {
            mFloatView.add(mParentView);
        }
        setFloatViewVisible(false);
        mAttached = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        // 获得界面焦点
        mResumed = true;
        // If no data is held here (for example after a load delivered the wrong type),
        // startShowFloatView dismisses the card unless the scene is "wp".
        if (!mDataLoading && !isVideViewPlaying() && !mDismissedByUser) {
            // 数据不在加载中
            // 视频尚未播放
            // 没有主动关闭
            // 可以显示
            startShowFloatView();
            // Puts back highlights that may have arrived from extra data while the screen was
            // paused.
            if (mData != null && !TextUtils.isEmpty(mData.highlights)) {
                updateBottomContent(mData.highlights);
            }
        } else {
            // Reached while data loads, while already playing, or after the user closed the view.
            // Playback is restarted from mData only when it is not playing and the user did not
            // close the view.
            if (!mDismissedByUser && !isVideViewPlaying()) {
                videoViewStart();
            }

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        // 失去焦点
        mResumed = false;

        // 视频视图暂停播放
        videoViewPause();
        // Closes the open play-tracking span. The next videoViewStart opens a new one.
        if (playStreamTime > 0) {
            trackEnd();
            playStreamTime = 0;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        if (isVideViewPlaying()) {
            // 视频视图暂停播放
            videoViewPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Full destruction happens only when no load is pending, the card was not already
        // dismissed and the screen is not resumed. Otherwise the fields are left as they are.
        if (!mDataLoading && !mDismissed && !mResumed) {
            // 没有正在加载的数据
            // 未关闭且不在 Resume 态
            forceDestroy();
        }
    }

    /**
     * Order: unregister from the manager, stop the provider, dismiss if not yet dismissed, then
     * return each flag and reference to its initial state. mDismissible ends up true, and
     * mIsClickFloat and the tracking fields are not touched.
     */
    public void forceDestroy() {
        FloatVideoViewManager.getInstance().remove(mContext);
        if (mDataProvider != null) {
            mDataProvider.destroy();
        }
        if (!mDismissed) {
            forceDismiss();
        }
        mDataProvider = null;
        mData = null;
        mTrackArgs.clear();
        mContext = null;
        mOptions = null;
        mVideoView = null;
        mFloatView = null;
        mDataLoading = false;
        mAttached = false;
        mIsVisible = false;
        mResumed = false;
        mDismissed = false;
        mDismissedByUser = false;
        mDismissible = true;
    }

    public void setDismissible(boolean dismissible) {
        mDismissible = dismissible;
    }

    protected void initVideoView() {
        mVideoView = new TaoLiveVideoView(mContext);
        TaoLiveVideoViewConfig config = new TaoLiveVideoViewConfig("CBUVideo");
        config.mRenderType = 2;
        config.mScenarioType = 0;
        config.mScaleType = 1;
        if (mVideoView != null) {
            // Radius in pixels. The outline is rebuilt from the measured size, so the rounded clip
            // follows any resize.
            final float maskRadius = 6f;
            mVideoView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    outline.setRoundRect(rect, maskRadius);
                }
            });
            mVideoView.setClipToOutline(true);
            mVideoView.initConfig(config);
            mVideoView.setMuted(true);
            mVideoView.setLooping(true);
            // The video stays GONE until the first-frame info event, so the cover image shows
            // while loading.
            mVideoView.setVisibility(View.GONE);
            mVideoView.registerOnErrorListener(new IMediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    LiveMiniPlayMonitor.trackPlayerEventError(floatControllerCode,mData);
                    // On a player error, data with a cover keeps the card with only the cover
                    // showing. Without a cover the card is dismissed entirely.
                    if (mData != null && mData.coverImg != null) {
                        // 有封面时隐藏视频，保留封面
                        mVideoView.setVisibility(View.INVISIBLE);
                        mFloatView.hideLoadingState();
                        LiveMiniPlayMonitor.trackPlayerIsHidden(floatControllerCode,mData);
                    } else {
                        forceDismiss();
                    }
                    // Returning false leaves any other error handling of the player in effect.
                    return false;
                }
            });
            mVideoView.registerOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mediaPlayer, long what, long i1, long i2, Object o) {
                    // 10002: 首帧渲染
                    if (mVideoView != null && (int) what == 10002) {
                        mVideoView.setVisibility(View.VISIBLE);
                        LiveMiniPlayMonitor.trackPlayerIsVisible(floatControllerCode,mData);
                        // Closes the first-frame timing span opened in videoViewStart. SeekTime is
                        // closed only for a replay with a positive offset, matching where it was
                        // opened.
                        if (mData.living){
                            LiveMiniPlayMonitor.tracePerformanceEnd("FirstLiveFrameRender");
                        }else {
                            LiveMiniPlayMonitor.tracePerformanceEnd("FirstVideoFrameRender");
                            if (mData.offsetTime > 0 ){
                                LiveMiniPlayMonitor.tracePerformanceEnd("SeekTime");
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Needs card, data and context, and returns silently without them. It ends by making the card
     * visible.
     */
    protected void updateFloatView() {
        if (mFloatView == null || mData == null || mContext == null) {
            return;
        }
        mFloatView.setVideoCoverImage(mData.coverImg);
        mFloatView.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking a user close stops show() and resume() from starting the card again.
                // Only forceDestroy clears this mark.
                mDismissedByUser = true;
                forceDismiss();

                if (mData.trackInfo != null && !TextUtils.isEmpty(mData.trackInfo.getString("clickTrack"))) {
                    mTrackArgs.put("clickTrack", mData.trackInfo.getString("clickTrack"));
                }

                DataTrack.getInstance().viewClick("", "LiveMiniPlayerDidClose", mTrackArgs);
            }
        });
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null && !TextUtils.isEmpty(mData.linkUrl)) {
                    // Set only here and never cleared by this class. From now on
                    // startShowFloatView ignores a manager refusal for this instance.
                    mIsClickFloat = true;
                    String url = mData.linkUrl;
                    // Rewrites the link per scene. In "wp", for example
                    // "...&offerId=123&spm=a.b&scene=wp" loses the offerId and scene parameters
                    // and has its spm replaced. The patterns need a leading "&", so a parameter
                    // right after "?" is kept.
                    if ("wp".equalsIgnoreCase(getScene())) {
                        url = processLinkUrlForWinPort(url);
                    } else if ("od".equalsIgnoreCase(getScene())) {
                        url = processLinkUrlForOD(url);
                        url += "&sceneName=" + getScene();
                    }
                    // 短视频附带播放地址和埋点参数
                    if (mData.isShortVideo() && !TextUtils.isEmpty(mData.videoUrl) && mData.trackInfo != null && mData.trackInfo.get("vvArgs") != null) {
                        // The play URL and tracking arguments are appended as raw strings, without
                        // URL encoding.
                        url += "&liveURL=" + mData.videoUrl + "&trackInfo=" + mData.trackInfo.get("vvArgs").toString();
                    }
                    Navn.from().to(Uri.parse(url));
                    if (mData.trackInfo != null && !TextUtils.isEmpty(mData.trackInfo.getString("clickTrack"))) {
                        mTrackArgs.put("clickTrack", mData.trackInfo.getString("clickTrack"));
                    }
                    DataTrack.getInstance().viewClick("", "LiveMiniPlayerDidClick", mTrackArgs);
                }
            }
        });
        // Live data gets a remote title icon and the live title, and anything else gets the replay
        // icon and title.
        if (mData.living) {
            mFloatView.setTitleIconUrl(mContext.getString(R.string.float_video_view_title_icon_url));
        } else {
            mFloatView.setTitleIconRes(R.drawable.icon_float_view_title_replay);
        }
        mFloatView.setTitleText(mData.living ? mContext.getString(R.string.float_video_view_title_live) : mContext.getString(R.string.float_video_view_title_replay));
        setFloatViewVisible(true);
        if (!TextUtils.isEmpty(mData.coverMaterials)) {
            mFloatView.renderLottie(mData.coverMaterials);
        }
    }

    private void videoViewStart() {
        if (mVideoView == null || mData == null) {
            return;
        }
        // A live stream uses liveUrl and anything else uses replayUrl, with short videos
        // overriding both with videoUrl.
        String url = mData.living ? mData.liveUrl : mData.replayUrl;
        if (mData.isShortVideo()) {
            // 短视频使用 videoUrl
            url = mData.videoUrl;
        }
        // Live playback tracks with trackInfo. Replays prefer ipvTrackInfo and fall back to
        // trackInfo. The result is null when the source needed is missing, and otherwise is
        // converted to TrackInfo by a JSON round trip.
        if (mData.trackInfo == null && (mData.living || mData.ipvTrackInfo == null)) {
            trackInfo = null;
        } else if (mData.living) {
            trackInfo = JSONObject.parseObject(mData.trackInfo.toJSONString(), AliLiveNewDetailData.TrackInfo.class);
        } else {
            if (mData.ipvTrackInfo != null) {
                trackInfo = JSONObject.parseObject(mData.ipvTrackInfo.toJSONString(), AliLiveNewDetailData.TrackInfo.class);
            } else {
                trackInfo = JSONObject.parseObject(mData.trackInfo.toJSONString(), AliLiveNewDetailData.TrackInfo.class);
            }
        }
        setTrackInfo(trackInfo, url);
        // In scene "wp" this may unmute the player, which is why the "muted" option is applied
        // again after start.
        processVideoViewForWinPort(false);
        mVideoView.setVideoPath(url);
        LiveMiniPlayMonitor.trackPlayerLoadUrl(floatControllerCode,mData);
        if (mData.living){
            LiveMiniPlayMonitor.tracePerformanceStart("FirstLiveFrameRender");
        }else {
            LiveMiniPlayMonitor.tracePerformanceStart("FirstVideoFrameRender");
        }
        mVideoView.start();
        LiveMiniPlayMonitor.trackPlayerStart(floatControllerCode,mData);
        if (mOptions != null && mOptions.get("muted") != null && mOptions.get("muted").equals("true")) {
            mVideoView.setMuted(true);
        }
        trackStart();
        // The offset is in seconds and seekTo takes milliseconds, so an offset of 30 becomes
        // 30000. The tracking span is closed and reopened so the reported span starts at the seek.
        if (!mData.living && mData.offsetTime > 0) {
            mVideoView.seekTo(mData.offsetTime * 1000);
            LiveMiniPlayMonitor.tracePerformanceStart("SeekTime");
            trackEnd();
            trackStart();
        }
    }

    private boolean isVideViewPlaying() {
        return mVideoView != null && mVideoView.isPlaying();
    }

    private void videoViewPause() {
        if (mVideoView != null) {
            mVideoView.pause();
            LiveMiniPlayMonitor.trackPlayerPause(floatControllerCode,mData);
        }
    }

    /**
     * A non-string value hides the bottom strip. An empty string or one of the two default labels
     * gets the default label for the current mode with sellpoint "0". Any other text is shown as a
     * highlight with sellpoint "1".
     */
    private void updateBottomContent(Object object) {
        if (mFloatView != null && mData != null) {
            String sellpoint = "1";
            if (!(object instanceof String)) {
                mFloatView.showBottom(false);
            } else {
                String text = (String) object;
                String liveText = mContext.getString(R.string.float_video_view_bottom_text_live);
                String replayText = mContext.getString(R.string.float_video_view_bottom_text_replay);
                if (TextUtils.equals(text, liveText) || TextUtils.equals(text, replayText) || TextUtils.isEmpty(text)) {
                    sellpoint = "0";
                    int bgRes = mData.living ? R.drawable.bg_float_view_bottom_btn_live : R.drawable.bg_float_view_bottom_btn_replay;
                    text = mData.living ? liveText : replayText;
                    mFloatView.setBottomText(text, "#FFFFFF", 9, bgRes);
                } else {
                    mFloatView.setBottomText(text, "#FF0040", 10, 0);
                    mFloatView.setBottomImage(mData.living ? R.drawable.bg_float_view_bottom_live : R.drawable.bg_float_view_bottom_replay);
                }
                mFloatView.showBottom(true);
                mTrackArgs.put("sellpoint", sellpoint);
                DataTrack.getInstance().viewExpose("", "LiveMiniPlayerSellpointDidShow", 0, mTrackArgs);
            }
        }
    }

    /**
     * living is "1" for live and "2" otherwise. Options are merged after the data keys and can
     * override them, while yanxuan_atmosphere is put last and cannot be overridden. sellpoint is
     * "1" whenever highlights differs from both default labels, including when it is null.
     */
    protected void initTrackArgs(AliFloatVideoData data) {
        mTrackArgs.clear();

        if (data != null) {
            mTrackArgs.put("living", data.living ? "1" : "2");
            mTrackArgs.put("type", mData.type);

            if (data.liveId != null) {
                mTrackArgs.put("feedId", data.liveId);
            }
            if (data.userId != null) {
                mTrackArgs.put("hostId", data.userId);
            }

            String sellpoint = "0";
            if (mContext != null && (!TextUtils.equals(mContext.getString(R.string.float_video_view_bottom_text_replay), mData.highlights)) &&
                    (!TextUtils.equals(mContext.getString(R.string.float_video_view_bottom_text_live), mData.highlights))) {
                sellpoint = "1";
            }
            mTrackArgs.put("sellpoint", sellpoint);
        }
        if (mOptions != null && !mOptions.isEmpty()) {
            mTrackArgs.putAll(mOptions);
        }

        if (data != null) {
            mTrackArgs.put("yanxuan_atmosphere", data.is1688Selection ? "1" : "2");
        }
    }

    /**
     * Returns null when options lack "scene", and "" when there are no options. Callers compare
     * against a literal with equalsIgnoreCase, so both cases simply fail to match.
     */
    private String getScene(){
        if(getOptions()!= null){
            return getOptions().get("scene");
        }
        return "";
    }

    /**
     * Only in scene "wp": stops a playing small video in the current detail manager and in
     * VideoViewManager. When either was playing and this is not a click, this player is unmuted.
     * Its only caller passes false.
     */
    private void processVideoViewForWinPort(boolean isClickEvent){
        if("wp".equalsIgnoreCase(getScene())){
            boolean bool1stLayerPlaying = false;
            boolean bool2ndLayerPlaying = false;
            AliVideoViewManager curDetailVideoManager = TBLiveRuntime.getInstance().getCurVideoViewManager();
            if(curDetailVideoManager != null){
                MediaPlayViewProxy taoVideoView = curDetailVideoManager.getTaoVideoView();
                if(taoVideoView != null && taoVideoView.isPlaying()){
                    bool1stLayerPlaying = true;
                }
                if(bool1stLayerPlaying){
                    curDetailVideoManager.destroySmallVideoView();
                }
            }
            MediaPlayViewProxy taoVideoView2 = VideoViewManager.getInstance().getTaoVideoView();
            if(taoVideoView2 != null && taoVideoView2.isPlaying()){
                bool2ndLayerPlaying = true;
            }
            if(bool2ndLayerPlaying){
                VideoViewManager.getInstance().destroySmallVideoView();
            }
            if(!isClickEvent){
                if(mVideoView != null && (bool2ndLayerPlaying || bool1stLayerPlaying)){
                    mVideoView.setMuted(false);//有小流打开音量
                }
            }

        }
    }

    /**
     * An empty or null link is returned unchanged. The four rewrites run in sequence, each on the
     * result of the one before.
     */
    private String processLinkUrlForWinPort(String linkUrl){
        if(TextUtils.isEmpty(linkUrl)){
            return linkUrl;
        }
        Pattern pattern = Pattern.compile("&offerId=\\d+");
        Pattern pattern0 = Pattern.compile("&spm=[a-zA-Z0-9_.]+");
        Pattern pattern1 = Pattern.compile("&scene=[a-zA-Z0-9_.]+");
        Pattern pattern2 = Pattern.compile("&sceneName=[a-zA-Z0-9_.]+");
        String newUrl1 = pattern.matcher(linkUrl).replaceAll("");
        String newUrl2 = pattern0.matcher(newUrl1).replaceAll("&spm=a262to.11649689.wp_live_floatcard.0");
        String newUrl3 = pattern1.matcher(newUrl2).replaceAll("");
        String newUrl4 = pattern2.matcher(newUrl3).replaceAll("");
        return newUrl4;
    }

    /**
     * Only the spm parameter is replaced. Other parameters are kept as they are.
     */
    private String processLinkUrlForOD(String linkUrl){
        if(TextUtils.isEmpty(linkUrl)){
            return linkUrl;
        }
        Pattern pattern0 = Pattern.compile("&spm=[a-zA-Z0-9_.]+");
        String newUrl = pattern0.matcher(linkUrl).replaceAll("&spm=a262eq.8239380.0.0");
        return newUrl;
    }


    private void setTrackInfo(AliLiveNewDetailData.TrackInfo trackInfo, String trackUrl) {
        this.trackInfo = trackInfo;
        this.trackUrl = trackUrl;
    }

    /**
     * Builds a new map on every call and always returns a non-null map. It starts from
     * trackInfo.vvArgs via JSON, adds the URL when it is non-empty, and merges page spm values
     * last. An exception is printed, and the map built so far is still used.
     */
    public HashMap<String, String> getTrackInfoVVArgs() {
        HashMap<String, String> vvArgs = new HashMap<>();
        try {
            if (trackInfo != null) {
                vvArgs = JSON.parseObject(JSON.toJSONString(trackInfo.vvArgs), HashMap.class);
                if (vvArgs == null) {
                    vvArgs = new HashMap<>();
                }
            }
            if (!trackUrl.isEmpty()) {
                vvArgs.put("url", trackUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> dxParams = SpmDataCenter.getInstance().getSpmViewValues(PageUtil.getPageName(), "", 0);
        vvArgs.putAll(dxParams);
        return vvArgs;
    }

    /**
     * Records the span start time first, then reports the start. The argument map is built twice
     * per call.
     */
    private void trackStart() {
        if (getTrackInfoVVArgs() != null) {
            playStreamTime = TimeStampManager.getServerTime();
            LivePlayerTrace.tracePlayerStart(getTrackInfoVVArgs(), "0");
        }
    }

    /**
     * Reports the span from playStreamTime to the current server time. It leaves playStreamTime
     * unchanged, and pause() resets it.
     */
    private void trackEnd() {
        if (getTrackInfoVVArgs() != null) {
            LivePlayerTrace.tracePlayerEnd(getTrackInfoVVArgs(), "0", playStreamTime, TimeStampManager.getServerTime());
        }
    }
}
