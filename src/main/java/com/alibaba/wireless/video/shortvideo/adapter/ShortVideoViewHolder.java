/*
 * Binds one short-video item to a player that fills the row. setData builds a pop-up card layer, a
 * new player and an overlay frame for the item. The owning list then drives playback through
 * onShow, onDismiss, onViewRecycled and onDestroy. Taps go through a gesture detector that either
 * opens a live-room link or swaps the bottom info bar for a seek-bar panel. A delayed handler
 * message hides that panel again after five seconds unless the user is dragging. Player callbacks
 * keep the progress bar, seek bar, time labels and play/pause icon in step with playback.
 */
package com.alibaba.wireless.video.shortvideo.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.livecore.bean.StyleData;
import com.alibaba.wireless.livecore.common.LiveRoomApiConst;
import com.alibaba.wireless.livecore.frame.PopFrame;
import com.alibaba.wireless.livecore.mtop.realtimereport.RealTimeReportResponse;
import com.alibaba.wireless.livecore.view.CanvasLayout;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.roc.track.ClickHelper;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.alibaba.wireless.video.performance.PerformanceTrack;
import com.alibaba.wireless.video.player.R;
import com.alibaba.wireless.video.shortvideo.IVideoController;
import com.alibaba.wireless.video.shortvideo.VideoListInfoManager;
import com.alibaba.wireless.video.shortvideo.frame.CyberFrame;
import com.alibaba.wireless.video.shortvideo.model.VideoDetailInfo;
import com.alibaba.wireless.video.shortvideo.utils.IVideoCommentSizeObject;
import com.alibaba.wireless.video.shortvideo.utils.TrackUtils;
import com.alibaba.wireless.video.shortvideo.utils.VideoUtils;
import com.taobao.avplayer.DWAspectRatio;
import com.taobao.avplayer.DWInstanceType;
import com.taobao.avplayer.TBHighPerformanceDWInstance;
import com.taobao.tao.util.ImageStrategyDecider;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortVideoViewHolder extends BaseViewHolder<VideoDetailInfo> {

    private final String TAG = ShortVideoViewHolder.class.getSimpleName();
    /**
     * This is the message code of the delayed hide; CONTROLLER_DISMISS_TIME is its delay in
     * milliseconds.
     */
    private static final int HIDE_CONTROLLER_MSG = 0;
    private static final int CONTROLLER_DISMISS_TIME = 5000;
    private TUrlImageView mImageView;

    private Context mContext;

    private ImageButton mPlayPauseButton;

    private CanvasLayout mPopCanvas;
    private CyberFrame mCyberFrame;

    /** 卡片图层 **/
    private PopFrame popFrame;

    private ProgressBar mProgressBar;
    private SeekBar mSeekBar;
    private TextView mTvTotalTime;
    private TextView mTvCurrentTime;
    /**
     * True while the user drags the seek bar. Progress callbacks and the hide message skip their
     * work meanwhile, so they don't fight the drag.
     */
    private boolean mIsSeekBarStartTracking = false;
    private View mBottomLayout;
    private ImageView mBottomControlBtn;

    private TBHighPerformanceDWInstance mDWInstance;

    private IVideoController mController;
    /** 标记当前条目是否处于展示状态 **/
    private boolean mIsShow ;


    private Handler mHandler;
    private ViewGroup mSeekBarLayout;

    public ShortVideoViewHolder(View itemView, IVideoController controller) {
        super(itemView);
        // Only confirmed single taps are acted on; double taps return false and do nothing here.
        detector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onLayoutSingleClick();
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }
        });
        mContext = controller.getContext();
        mController = controller;
        initView(itemView);
        // The handler runs on the main looper, so the hide happens on the UI thread. A message
        // arriving mid-drag is dropped, and onStopTrackingTouch re-arms the timer afterwards.
        mHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (!mIsSeekBarStartTracking) {
                    onHidePlayerControllers();
                }
            }
        };
    }

    /**
     * Removing the pending message first means each interaction pushes the hide back five seconds
     * instead of queueing several hides.
     */
    private void willDismissControllers() {
        if (mHandler != null) {
            mHandler.removeMessages(HIDE_CONTROLLER_MSG);
            mHandler.sendEmptyMessageDelayed(HIDE_CONTROLLER_MSG, CONTROLLER_DISMISS_TIME);
        }
    }

    private class VideoLifeListener extends VideoLifeListenerWrapper {

        @Override
        public void onVideoPrepared(Object o) {
            // initPlayer starts every player at bind time with mIsShow false, so an item prepared
            // while off screen is paused here until onShow resumes it.
            if (!mIsShow && mDWInstance != null) {
                mDWInstance.pauseVideo();
            }
        }

        @Override
        public void onVideoProgressChanged(int position, int secondaryProgress, int total) {
            // The time labels treat these values as milliseconds, e.g. position 75000 shows as
            // 01:15.
            if(mProgressBar != null) {
                mProgressBar.setProgress(position);
                mProgressBar.setMax(total);
            }
            // While dragging, only the thin progress bar follows playback; the seek bar and labels
            // are left to the user.
            if (!mIsSeekBarStartTracking) {
                if (mSeekBar != null) {
                    mSeekBar.setMax(total);
                    mSeekBar.setProgress((int) position);
                }
                if (mTvCurrentTime != null) {
                    mTvCurrentTime.setText(getTimeStrFromPosition(position));
                    mTvTotalTime.setText(getTimeStrFromPosition(total));
                }
            }
        }

        @Override
        public void onVideoPause(boolean b) {
            updatePlayerState();
        }

        @Override
        public void onVideoStart() {
            updatePlayerState();
            // The item at position 0 hides the shared cover view once its video starts. Any later
            // item instead logs and tracks the time since onShow stamped playTimeAfterScroll.
            if(getAdapterPosition() == 0) {
                //首个视频启动后隐藏封面
                mController.onHideCoverView();
            }else {
                long cost = System.currentTimeMillis() - playTimeAfterScroll;
                Log.d("ShortVideoPerf", "firstFrame after scroll cost " + cost);
                PerformanceTrack.trackScrollPlayTime(cost);
            }

        }

        @Override
        public void onVideoPlay() {
            updatePlayerState();
        }
    }

    /**
     * Set in onShow for positions above 0 and read when that item's video starts, to measure
     * scroll-to-first-frame time.
     */
    private long playTimeAfterScroll;

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Called when this row becomes the visible one. It stamps scroll timing, sends the play event,
     * resumes a paused player or starts it otherwise, and records this item as the current video.
     */
    public void onShow() {
        if(getAdapterPosition() > 0){
            playTimeAfterScroll = System.currentTimeMillis();
        }
        reportRealTime(videoDetailInfo);
        mIsShow = true;
        if (mDWInstance != null) {
            // 2: 暂停状态
            if (mDWInstance.getVideoState() == 2) {
                mDWInstance.playVideo();
            }else{
                mDWInstance.start();
            }
        }
        VideoListInfoManager.getInstance().setCurrentVideoDetail(getData(),getAdapterPosition());
        TrackUtils.clickVideoShow();
    }

    /**
     * Builds one play_event whose body takes offerId, feedId, sellerId and fromSource from the
     * query of the item's ctFrameUrl, plus the current time. It sends the event as a one-element
     * JSON array string. Nothing is sent when the item or its URL is empty.
     */
    private void reportRealTime(VideoDetailInfo currentInfo) {
        if(currentInfo == null){
            return;
        }
        String ctLayerUrl = currentInfo.ctFrameUrl;
        if(TextUtils.isEmpty(ctLayerUrl)){
            return;
        }
        Uri uri = Uri.parse(ctLayerUrl);
        JSONObject event = new JSONObject();
        event.put("eventType","play_event");
        event.put("eventCode","svideo_videodetail_play");
        Map eventBody = new HashMap();
        try {
            // A parameter missing from the query comes back null and is stored as null.
            eventBody.put("offerId", uri.getQueryParameter("offerId"));
            eventBody.put("feedId",uri.getQueryParameter("feedId"));
            eventBody.put("sellerId",uri.getQueryParameter("sellerId"));
            eventBody.put("fromSource",uri.getQueryParameter("fromSource"));
            eventBody.put("timeStamp",String.valueOf(System.currentTimeMillis()));
            event.put("eventBody",eventBody);
        }catch (Exception e){
            e.printStackTrace();
        }
        MtopApi mtopApi = LiveRoomApiConst.apiDefine("mtop.taobao.widgetService.getJsonComponent",false,false);
        mtopApi.put("cid","cbuSvideoEventReport:cbuSvideoEventReport");
        mtopApi.put("methodName","execute");

        Map params = new HashMap();
        List<JSONObject> eventArray = new ArrayList<JSONObject>();
        eventArray.add(event);
        params.put("eventArray", JSON.toJSONString(eventArray));
        mtopApi.put("params",params);

        NetService netService = (NetService) ServiceManager.get(NetService.class);
        // Both listener callbacks are empty, so the report's outcome never affects playback.
        netService.asynConnect(new NetRequest(mtopApi,RealTimeReportResponse.class), new NetDataListener() {
            @Override
            public void onProgress(String transId, int current, int total) {

            }

            @Override
            public void onDataArrive(NetResult netResult) {

            }
        });
    }

    /**
     * Rewinding before pausing makes a return to this item play from the start rather than resume.
     */
    public void onDismiss() {
        mIsShow = false;
        if (mDWInstance != null) {
            mDWInstance.seekTo(0);
            mDWInstance.pauseVideo();
        }
    }

    /**
     * The player view is detached from its parent before destroy, so the reused row no longer
     * holds it; the next setData builds a fresh player. The overlay frame is kept for reuse here,
     * unlike in onDestroy.
     */
    public void onViewRecycled() {
        if (mDWInstance != null) {
            if(mDWInstance.getView()!=null
                    && mDWInstance.getView().getParent() != null){
                ((ViewGroup)mDWInstance.getView().getParent()).removeView(mDWInstance.getView());
            }
            mDWInstance.destroy();
            mDWInstance = null;
        }
        if(mHandler!=null){
            mHandler.removeMessages(HIDE_CONTROLLER_MSG);
        }
        if(popFrame != null){
            popFrame.onDestroy();
        }
    }

    /**
     * Same teardown as onViewRecycled plus destroying the overlay frame; nulling it makes a later
     * setData create a new one.
     */
    public void onDestroy() {
        if (mDWInstance != null) {
            if(mDWInstance.getView()!=null
                    && mDWInstance.getView().getParent() != null){
                ((ViewGroup)mDWInstance.getView().getParent()).removeView(mDWInstance.getView());
            }
            mDWInstance.destroy();
            mDWInstance = null;
        }
        if(mHandler!=null){
            mHandler.removeMessages(HIDE_CONTROLLER_MSG);
        }
        if(mCyberFrame != null){
            mCyberFrame.onDestroy();
            mCyberFrame = null;
        }
        if(popFrame != null){
            popFrame.onDestroy();
        }
    }

    private void initView(View view) {
        // These lookups use BaseViewHolder.findViewById, whose generic return lets the assignments
        // skip casts.
        mSeekBar = findViewById(R.id.tick_seek_bar);

        mTvTotalTime = findViewById(R.id.total_time);

        mProgressBar = findViewById(R.id.progress_bar);

        mBottomLayout = findViewById(R.id.bottom_layout);

        mTvCurrentTime = findViewById(R.id.current_time);

        mSeekBarLayout = findViewById(R.id.seek_bar_layout);

        // The play/pause icon lives inside the seek-bar panel, so it can only be tapped while that
        // panel is shown.
        mBottomControlBtn = (ImageView) mSeekBarLayout.findViewById(R.id.progress_control_icon);
        mBottomControlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleButtonClick();
            }
        });

        mPopCanvas = findViewById(R.id.pop_canvas);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for programmatic setProgress, so the label follows playback
                // outside a drag too.
                mTvCurrentTime.setText(getTimeStrFromPosition(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsSeekBarStartTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release it seeks to the dragged position, resumes, hides the centre play
                // button and restarts the hide countdown.
                mIsSeekBarStartTracking = false;
                if(mDWInstance != null && seekBar != null) {
                    mDWInstance.seekTo(seekBar.getProgress());
                    mDWInstance.playVideo();
                    if (mPlayPauseButton != null) {
                        mPlayPauseButton.setVisibility(View.GONE);
                    }
                }
                willDismissControllers();
            }
        });
        // The panel starts hidden, so the bottom info layout shows first.
        mSeekBarLayout.setVisibility(View.GONE);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    private void onLayoutSingleClick() {
        // A live item with a live URL opens that URL on tap. Otherwise a tap swaps between the
        // info layout and the seek-bar panel, and the overlay frame is hidden while the panel
        // shows.
        if(videoDetailInfo != null && videoDetailInfo.isLive == 1 && !TextUtils.isEmpty(videoDetailInfo.liveUrl)) {
            Navn.from().to(Uri.parse(videoDetailInfo.liveUrl));
            ClickHelper.clickComponent("preViewPageJumpLiving", videoDetailInfo.trackInfo);
        } else if(mBottomLayout.getVisibility() == View.VISIBLE) {
            onShowPlayerControllers();
            mCyberFrame.setGone();
        } else {
            onHidePlayerControllers();
            mCyberFrame.setVisible();
        }
    }

    /**
     * Swaps the info layout for the seek-bar panel and arms the five-second auto-hide.
     */
    private void onShowPlayerControllers() {
        mBottomLayout.setVisibility(View.GONE);
        mSeekBarLayout.setVisibility(View.VISIBLE);
        willDismissControllers();
        TrackUtils.clickShowPlayerControllers();
    }

    /**
     * This is the reverse swap. Message 0 is HIDE_CONTROLLER_MSG, so removing it stops a stale
     * hide from firing later.
     */
    private void onHidePlayerControllers() {
        mSeekBarLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.VISIBLE);
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
    }

    private GestureDetector detector;

    private VideoDetailInfo videoDetailInfo;
    @Override
    public void setData(VideoDetailInfo data) {
        super.setData(data);
        if(data == null) {
            return;
        }
        videoDetailInfo = data;
        popFrame = new PopFrame(mContext,false,true);
        popFrame.setScene(4);
        popFrame.setFeedId(data.feedId);
        popFrame.onCreateView(mPopCanvas);
        PopFrame.setEnterTime(TimeStampManager.getServerTime());
        String url = data.marketingURL;
        // A marketing URL adds a full-screen H5 layer to the pop-up frame, carrying this item's
        // feed id and the same scene as the frame.
        if(!TextUtils.isEmpty(url)){
            StyleData styleData = new StyleData();
            styleData.url =url;
            styleData.renderType = "h5";
            styleData.frame = "fullScreen";
            styleData.level = 0;
            styleData.showType = "Add";
            styleData.tagName = "12345";
            styleData.setScene(4);
            styleData.setFeedId(data.feedId);
            popFrame.createBaseFrame(styleData);
        }
        initPlayer(data);
        if(mCyberFrame == null){
            mCyberFrame = new CyberFrame(mContext,data.ctFrameUrl,data.coverImg);
            mCyberFrame.onCreateView((ViewGroup) findViewById(R.id.ct_layer_frame));
        }else{
            mCyberFrame.refreshView((ViewGroup) findViewById(R.id.ct_layer_frame),data.ctFrameUrl,data.coverImg);
        }
    }

    private void initPlayer(final VideoDetailInfo data) {

        IVideoCommentSizeObject ob = new IVideoCommentSizeObject(data.width,data.height);
        // If either dimension is zero, the size falls back to 720×1280 before resizeVideo fills
        // showWidth and showHeight.
        if (data.width == 0 || data.height == 0) {
            ob = new IVideoCommentSizeObject(720, 1280);
        }
        VideoUtils.resizeVideo(ob);
        TBHighPerformanceDWInstance.TBBuilder builder = new TBHighPerformanceDWInstance.TBBuilder((Activity) mContext);
        // A real video id (not empty and not the text "null") plays by id; otherwise the direct
        // URL is used with a fixed source label.
        if(!TextUtils.isEmpty(getData().videoId)&&!"null".equals(getData().videoId)) {
            builder.setVideoId(getData().videoId);
        }else {
            builder.setVideoSource("1688ShortVideo");
            builder.setVideoUrl(getData().videoUrl);
        }

        builder.setWidth(ob.showWidth);
        builder.setHeight(ob.showHeight);
        builder.setVideoLoop(true);
        // scaleAspectFill picks centre-crop; otherwise the video fits inside the view.
        builder.setVideoAspectRatio(data.scaleAspectFill ? DWAspectRatio.DW_CENTER_CROP : DWAspectRatio.DW_FIT_CENTER);
        builder.setDWInstanceType(DWInstanceType.PIC);
        builder.setUTParams(getPlayerUT());

        mDWInstance = builder.create();

        mDWInstance.setPicImageView(initPoster(data));
        mDWInstance.setVideoLifecycleListener(new VideoLifeListener());
        // The player view is added at child index 1 of the row, centred at the resized size, so it
        // sits above the first child and below the rest.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ob.showWidth,ob.showHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((ViewGroup)itemView).addView(mDWInstance.getView(),1,params);
        // A bottom gradient image is added inside the player view, full width and pinned to the
        // bottom edge.
        ImageView mShadeBottomView = new ImageView(mContext);
        mShadeBottomView.setBackgroundResource(R.drawable.short_video_bottom);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        mDWInstance.getView().addView(mShadeBottomView, lp);
        // Clearing the flag makes onVideoPrepared pause this player until onShow marks the item
        // visible.
        mIsShow = false;
        // The instance was created as picture type with the poster attached and is switched to
        // video type just before start.
        mDWInstance.setInstanceType(DWInstanceType.VIDEO);
        mDWInstance.start();
    }

    private HashMap<String, String> getPlayerUT() {
        HashMap<String, String> ut = new HashMap<>();
        // spm-cnt records the adapter position at bind time.
        ut.put("spm-cnt", TrackUtils.getSpmd(getAdapterPosition()));
        if(getData().trackInfo!=null){
            ut.put("expo_data",getData().trackInfo.expoData);
        }
        return ut;
    }

    /**
     * Created lazily on the first user pause and added centred inside the player view.
     */
    private void initPlayPauseButton() {
        mPlayPauseButton = new ImageButton(mContext);
        mPlayPauseButton.setBackgroundResource(R.drawable.ict_fullscreen_play);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        mDWInstance.getView().addView(mPlayPauseButton, params);
        mPlayPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleButtonClick();
            }
        });
    }

    private void onToggleButtonClick() {
        if(mDWInstance == null){
            return;
        }
        // 1: 播放状态, 2: 暂停状态
        if(mDWInstance.getVideoState() == 1) {
            mDWInstance.pauseVideo();
            // The button is recreated when missing, or when its parent is not the current player
            // view, as happens after setData built a new player.
            if (mPlayPauseButton == null || mPlayPauseButton.getParent() != mDWInstance.getView()) {
                initPlayPauseButton();
            }
            mPlayPauseButton.setVisibility(View.VISIBLE);
        } else {
            // A paused player resumes; any other non-playing state is started with start.
            if(mDWInstance.getVideoState() == 2){
                mDWInstance.playVideo();
            }else{
                mDWInstance.start();
            }
            if (mPlayPauseButton != null) {
                mPlayPauseButton.setVisibility(View.GONE);
            }
        }
        willDismissControllers();
    }

    private void updatePlayerState() {
        if(mDWInstance == null){
            return ;
        }
        // 1: 播放状态
        if(mDWInstance.getVideoState() == 1){
            // The stop icon shows while the state is 1; the play icon shows for every other state.
            if (mBottomControlBtn != null) {
                mBottomControlBtn.setImageResource(R.drawable.short_video_progress_stop_icon);
            }
        } else {
            if (mBottomControlBtn != null) {
                mBottomControlBtn.setImageResource(R.drawable.short_video_progress_play_icon);
            }
        }
    }

    private ImageView initPoster(VideoDetailInfo itemInfo) {
        if(mImageView == null){
            mImageView = new TUrlImageView(mContext);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The cover is requested at half the item's size, e.g. 720×1280 asks for 360×640. The
        // 720×1280 fallback in initPlayer does not apply here.
        String imageUrl = ImageStrategyDecider.decideUrl(itemInfo.coverImg,
                itemInfo.width / 2, itemInfo.height /2,null);
        mImageView.setImageUrl(imageUrl);
        return mImageView;
    }

    /**
     * 根据测量的单位为毫秒的值，显示mm:ss格式的时间
     * @param position  毫秒
     */
    private String getTimeStrFromPosition(int position){
        // Integer division drops the sub-second part: 125999 ms gives 125 s, shown as 02:05.
        // Minutes are not wrapped into hours, so 3725000 ms shows as 62:05.
        position = position / 1000;
        int minute = position / 60;
        int second = position % 60;
        StringBuilder sb = new StringBuilder();
        sb.append(formatTimeStr(minute));
        sb.append(":");
        sb.append(formatTimeStr(second));
        return sb.toString();
    }

    /**
     *  格式化时间，将仅为一位数的时间前加0，如 9 ——> 09
     * @param second 秒/分钟
     * @return result
     */
    private String formatTimeStr(int second) {
        String result;
        // Only values below 10 get a leading zero: 9 becomes 09, while 125 stays 125.
        result = second < 10 ? "0" + second : "" + second;
        return  result;
    }
}
