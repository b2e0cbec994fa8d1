/*
 * Drives the on-screen panel that records a short clip for a product offer during a live
 * broadcast. startRecordVideo stores the offer and resets the panel. It captures a monotonic start
 * time and a server start time, tells the backend that recording began, and starts a
 * self-rescheduling tick (message 1 on weakHandler). Each tick updates the seconds, the progress
 * and, from 90 s, a countdown, and at 100 s it submits the clip automatically. The save button
 * submits after at least 30 s, while the cancel button and onStop stop the tick and hide the panel
 * without submitting.
 */
package com.alibaba.wireless.anchor.frame;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.anchor.live.ArtcLiveMainFragment;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.ILiveNetworkListener;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveRecordShortVideoResponse;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.taobao.taolive.sdk.utils.IHandler;
import com.taobao.taolive.sdk.utils.WeakHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Serves as its own click listener for cancel and save, and as the IHandler target of weakHandler,
 * where message 1 is the timer tick.
 */
public class CutVideoFrame extends AnchorBaseFrame implements View.OnClickListener, IHandler {
    private View root;
    private TextView autoSaveTv;
    private TextView recordTimePromptTv;
    private TextView timeTv;
    private TextView cancelTv;
    private Button saveBtn;
    /**
     * Every path that ends a recording removes pending message 1 from this handler, so the tick
     * stops rescheduling.
     */
    private WeakHandler weakHandler = new WeakHandler(this);
    /**
     * Monotonic start of the current recording from elapsedRealtime, used for the 30 s minimum,
     * the displayed seconds and the clip duration.
     */
    private long startTime;
    private TextView savingTv;
    private ProgressBar progressBar;
    private TextView flowText;
    private FrameLayout boboOfferExplainPoint;

    private LiveOfferData.Offer offer;
    /**
     * Server-clock start of the recording, sent to the backend as the clip start; the clip end is
     * derived from it.
     */
    private long recordStartTime;
    /**
     * Set by onStop and cleared by onStart; a tick that sees it true hides the panel and does not
     * reschedule.
     */
    private boolean pauseRecord;
    /**
     * Allowed gap in milliseconds between server and local clocks before trackRecordDLog reports
     * it.
     */
    private static final long TRACK_RECORD_INTERVAL = 3000;
    private static final String TRACE_RECORD_TAG = "CutVideo";
    private static final String TRACE_RECORD_PAGE_NAME = "CutVideoFrame";
    private static final String TRACE_RECORD_CODE = "1010";

    public CutVideoFrame(Context context, boolean isForward) {
        super(context, isForward);
    }

    @Override
    public void onCreateView(ViewGroup viewGroup) {
        super.onCreateView(viewGroup);
        // Inflated without a parent, so the layout params set below decide placement; root stays
        // null until this runs, which the show and hide methods check.
        root = LayoutInflater.from(mContext).inflate(R.layout.live_anchor_frame_cut_video, null);
        viewGroup.addView(root);

        // Full width, pinned to the bottom of a RelativeLayout parent with a 15 dp bottom margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, DisplayUtil.dipToPixel(15));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.setLayoutParams(params);

        autoSaveTv = root.findViewById(R.id.auto_save_tv);
        recordTimePromptTv = root.findViewById(R.id.record_time_prompt_tv);
        timeTv = root.findViewById(R.id.time_tv);
        cancelTv = root.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(this);
        saveBtn = root.findViewById(R.id.save_btn);
        saveBtn.setOnClickListener(this);
        savingTv = root.findViewById(R.id.saving_tv);
        progressBar = root.findViewById(R.id.pb_progressbar);
        flowText = root.findViewById(R.id.flow_info_text);
        boboOfferExplainPoint = root.findViewById(R.id.bobo_offer_explain_point);
    }

    public FrameLayout getBoboOfferExplainPointView() {
        return boboOfferExplainPoint;
    }

    @Override
    public boolean acceptMessage(int i) {
        return false;
    }

    @Override
    public void handleMessage(int i, Object o) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Save only proceeds after at least 30 s; for example, at 29.8 s elapsed it shows the
        // toast and the timer keeps running.
        if (id == R.id.save_btn) {
            //点完成录制的时候要判定30s以上
            if (SystemClock.elapsedRealtime() - startTime < 30 * 1000) {
                ToastUtil.showToast("必须要录制30s以上");
                return;
            }
            // The tick is removed before submitting, so it cannot also reach 100 s and submit the
            // clip a second time.
            weakHandler.removeMessages(1);
            ArtcLiveActivity artcLiveActivity = getArtcActivity();
            if (artcLiveActivity != null) {
                ArtcLiveMainFragment artcLiveMainFragment = artcLiveActivity.getMainFragment();
                if (artcLiveMainFragment != null) {
                    artcLiveMainFragment.cancelStartRecordVideoAnimation();
                }
            }
            // Save posts event code 50000, cancel posts 50001 and the automatic finish posts
            // 50002, so listeners can tell the three endings apart.
            LiveEventCenter.getDefault().post(new InteractiveEvent<>(50000, null));
            setGone();
            // Reads the elapsed time itself, so the clip end is the moment of this click even
            // though the panel is already hidden.
            recordshortvideo();

            //UT埋点
            AnchorAnalytics.pageButtonClick("LiveRoomExplainOfferSure");
            HashMap<String, String> config = AnchorAnalytics.getUtArgs();
            if (offer != null){
                config.put("offerId", offer.offerId);
            }
            config.put("action", "record_short_video");
            AnchorAnalytics.pageButtonClick("EndRecordVideo", config);
        } else if (id == R.id.cancel_tv) {
            cancel();

            //UT埋点
            HashMap<String, String> config = AnchorAnalytics.getCommonArgs();
            if (offer != null){
                config.put("offerId", offer.offerId);
            }
            AnchorAnalytics.pageButtonClick("CancelRecordVideo", config);
            AnchorAnalytics.pageButtonClick("LiveRoomExplainOfferCancle", config);
            if (offer != null){
                AnchorBusiness.cancelRecordLiveOnDemand(offer.offerId);
            }
        }
    }

    /**
     * Shared by the cancel button and onStop: stops the tick, stops the start animation when the
     * activity and its fragment exist, posts event 50001 and hides the panel, leaving offer and
     * the backend untouched.
     */
    private void cancel() {
        weakHandler.removeMessages(1);
        ArtcLiveActivity artcLiveActivity = getArtcActivity();
        if (artcLiveActivity != null) {
            ArtcLiveMainFragment artcLiveMainFragment = artcLiveActivity.getMainFragment();
            if (artcLiveMainFragment != null) {
                artcLiveMainFragment.cancelStartRecordVideoAnimation();
            }
        }
        LiveEventCenter.getDefault().post(new InteractiveEvent<>(50001, null));
        setGone();
    }

    @Override
    public void reset() {
    }

    @Override
    public void onDataArrive(int i) {
    }

    /**
     * Does nothing when onCreateView has not run; offer must be non-null, since its offerId is
     * read last, after the panel is shown and the tick started.
     */
    public void startRecordVideo(final LiveOfferData.Offer offer) {
        if (root != null) {
            ToastUtil.showToast("开始录制");
            this.offer = offer;
            root.setVisibility(View.VISIBLE);
            recordTimePromptTv.setVisibility(View.GONE);
            timeTv.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.VISIBLE);
            savingTv.setVisibility(View.GONE);
            progressBar.setProgress(0);
            // Both clocks are captured together: elapsedRealtime for durations, which wall-clock
            // changes do not affect, and server time for the value the backend receives.
            startTime = SystemClock.elapsedRealtime();
            recordStartTime = TimeStampManager.getServerTime();
            // 点击开始录制时记录一下时间
            long currentTime = System.currentTimeMillis();
            trackRecordDLog(recordStartTime, currentTime);
            autoSaveTv.setVisibility(View.INVISIBLE);
            // The first tick runs at once, and each tick then reschedules itself every 200 ms.
            weakHandler.sendEmptyMessage(1);
            AnchorBusiness.startRecordLiveOnDemand(offer.offerId);
        }
    }


    /**
     * Prompt state before recording: shows the prompt text and cancel, hides the timer and the
     * save button, and resets progress without starting the tick.
     */
    public void setVisible() {
        if (root != null) {
            root.setVisibility(View.VISIBLE);
            recordTimePromptTv.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            timeTv.setVisibility(View.GONE);
            cancelTv.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.GONE);
            savingTv.setVisibility(View.GONE);
            autoSaveTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the panel and the flow container inside it but leaves the tick and the offer alone, so
     * callers that end a recording remove message 1 themselves.
     */
    public void setGone() {
        if (root != null) {
            root.setVisibility(View.GONE);
            //同时隐藏flow view
            View flowView = root.findViewById(R.id.flow_container);
            flowView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reports INVISIBLE before the view exists, so a caller checking for VISIBLE treats an
     * uncreated panel as hidden.
     */
    public int getVisibility() {
        if (root != null) {
            return root.getVisibility();
        }
        return View.INVISIBLE;
    }

    @Override
    public void onStart() {
        super.onStart();
        pauseRecord = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseRecord = true;
        //兜底
        cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending tick so the handler does not fire after destruction.
        weakHandler.removeMessages(1);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            //判断进入后台
            if (pauseRecord) {
                setGone();
                return;
            }
            // A negative elapsed value makes the tick return without rescheduling, which stops the
            // timer.
            long t = SystemClock.elapsedRealtime() - startTime;
            if (t < 0) {
                return;
            }
            t = t / 1000;
            // At 100 whole seconds the clip is submitted automatically; this branch does not
            // reschedule, so the tick ends here.
            if (t >= 100) {
                timeTv.setText(100 + "秒");
                autoSaveTv.setText(String.format("%d秒后自动保存", 0));
                autoSaveTv.setVisibility(View.INVISIBLE);
                progressBar.setProgress(100);
                progressBar.setMax(100);
                //结束录制
                recordshortvideo();
                setGone();
                ArtcLiveActivity artcLiveActivity = getArtcActivity();
                if (artcLiveActivity != null) {
                    ArtcLiveMainFragment artcLiveMainFragment = artcLiveActivity.getMainFragment();
                    if (artcLiveMainFragment != null) {
                        artcLiveMainFragment.setAnchorBottomFrameVisible();
                    }
                }
                LiveEventCenter.getDefault().post(new InteractiveEvent<>(50002, null));

                //UT埋点
                HashMap<String, String> config = AnchorAnalytics.getUtArgs();
                if (offer != null){
                    config.put("offerId", offer.offerId);
                }
                config.put("action", "record_short_video");
                AnchorAnalytics.pageButtonClick("ZEndRecordVideo", config);
            } else {
                // From 90 s a countdown appears: at t = 93 it reads 7 seconds; below 90 it is
                // invisible but keeps its space.
                if (t >= 90) {
                    autoSaveTv.setVisibility(View.VISIBLE);
                    autoSaveTv.setText(String.format("%d秒后自动保存", 100 - t));
                } else {
                    autoSaveTv.setVisibility(View.INVISIBLE);
                }
                // Progress equals elapsed seconds against a maximum of 100, so 45 s fills the bar
                // to 45 percent.
                progressBar.setProgress((int) t);
                progressBar.setMax(100);
                String seconds = String.format("%d秒", t);
                timeTv.setText(seconds);
                // The 200 ms interval keeps the seconds display within a fifth of a second of each
                // boundary.
                weakHandler.sendEmptyMessageDelayed(1, 200);
            }
        }
    }

    /**
     * 创建短视频
     */
    private void recordshortvideo() {
        // Without an offer nothing is sent. The start is server time and the end is that start
        // plus the elapsed recording time, and trackRecordDLog logs when server and local clocks
        // differ by more than 3s.
        if (offer != null) {
            // Sends the live room id and topic from LiveDataManager, the offer id as text and two
            // empty strings.
            AnchorBusiness.recordshortvideo(LiveDataManager.getInstance().getId(),
                    LiveDataManager.getInstance().getTopic(),
                    recordStartTime, recordStartTime + (SystemClock.elapsedRealtime() - startTime),
                    offer.offerId + "", "", "", new ILiveNetworkListener<AliLiveRecordShortVideoResponse.AliLiveRecordShortVideoData>() {
                        @Override
                        public void onSuccess(AliLiveRecordShortVideoResponse.AliLiveRecordShortVideoData aliLiveRecordShortVideoData) {
                            //有流量奖励信息时展示奖励提示
                            if (offer.flowInfo != null){
                                if (!TextUtils.isEmpty(offer.flowInfo.toastReward)){
                                    ToastUtil.showToast(offer.flowInfo.toastReward);
                                }
                            }else {
                                ToastUtil.showToast("视频已成功保存");
                            }
                        }

                        @Override
                        public void onError(AliLiveRecordShortVideoResponse.AliLiveRecordShortVideoData aliLiveRecordShortVideoData) {
                            // A failure only shows a toast; nothing is retried and the panel is
                            // already hidden.
                            ToastUtil.showToast("录制失败");
                        }
                    });
        }
    }

    /**
     * 服务端时间与本地时间偏差过大时上报
     */
    private void trackRecordDLog(long serverTime, long currentTime) {
        // The gap must be strictly above 3000 ms: server 10000 and local 14500 differ by 4500 and
        // are reported, while a gap of exactly 3000 is not.
        if (Math.abs(serverTime - currentTime) > TRACK_RECORD_INTERVAL) {
            HashMap<String, String> params = new HashMap<>();
            params.put("serverTime", String.valueOf(serverTime));
            params.put("localTime", String.valueOf(currentTime));
            DLog.e(TRACE_RECORD_TAG, TRACE_RECORD_CODE, params, TRACE_RECORD_PAGE_NAME);
        }
    }

    /**
     * 时间戳转时间字符串
     */
    private String formatTime(long millisecond) {
        Date date = new Date(millisecond);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        return simpleDateFormat.format(date);
    }
}
