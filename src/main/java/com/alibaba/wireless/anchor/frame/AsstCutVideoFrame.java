/*
 * Drives the bottom panel for cutting a short clip of the live stream tied to one offer.
 * setVisible shows the idle prompt. startRecordVideo stores the offer, takes a start on the
 * elapsed-realtime clock for the on-screen timer and a start on the server clock for the upload,
 * then sends message 1. handleMessage(Message) redraws every 200 ms and saves on its own at 100
 * seconds. The save button works only after 30 seconds, while cancel and onStop abandon the clip.
 * Manual save, auto-save and cancel each end the tick chain, stop the host activity's record
 * animation, hide the panel and post event 50000, 50002 or 50001.
 */
package com.alibaba.wireless.anchor.frame;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.anchor.assistant.AsstArtcLiveActivity;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.anchor.live.ArtcLiveMainFragment;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.ILiveNetworkListener;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveRecordShortVideoResponse;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.frame.IFrame;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.taobao.taolive.sdk.utils.IHandler;
import com.taobao.taolive.sdk.utils.WeakHandler;

import java.util.HashMap;

public class AsstCutVideoFrame extends IFrame implements View.OnClickListener, IHandler {


    private TextView recordTimePromptTv;
    private TextView timeTv;
    private ProgressBar progressBar;
    private TextView cancelTv;
    private TextView autoSaveTv;
    private TextView savingTv;
    private Button saveBtn;
    private FrameLayout boboOfferExplainPoint;
    private View root;
    /**
     * Carries message 1, the timer tick, back to handleMessage(Message) through IHandler.
     */
    private WeakHandler weakHandler = new WeakHandler(this);
    /**
     * Set by onStop and cleared by onStart. A tick that sees it set hides the panel and does not
     * reschedule.
     */
    private boolean pauseRecord;
    /**
     * The offer the clip belongs to; without one, recordshortvideo sends nothing.
     */
    private LiveOfferData.Offer offer;
    /**
     * elapsedRealtime at the start of recording, used for the 30-second minimum and the on-screen
     * seconds. This clock counts from boot and ignores wall-clock changes.
     */
    private long startTime;
    /**
     * Server time at the start of recording, sent as the clip's start and paired with the server
     * time at save.
     */
    private long recordStartTime;

    public AsstCutVideoFrame(Context context, boolean addSubFrameView) {
        super(context, addSubFrameView);
    }

    @Override
    public void onCreateView(ViewGroup parentView) {
        super.onCreateView(parentView);
        root = LayoutInflater.from(mContext).inflate(R.layout.live_anchor_frame_cut_video, null);
        parentView.addView(root);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the panel to the parent's bottom with a bottom margin of dipToPixel(15).
        layoutParams.setMargins(0, 0, 0, DisplayUtil.dipToPixel(15));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.setLayoutParams(layoutParams);
        autoSaveTv = root.findViewById(R.id.auto_save_tv);
        recordTimePromptTv = root.findViewById(R.id.record_time_prompt_tv);
        timeTv = root.findViewById(R.id.time_tv);
        cancelTv = root.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(this);
        saveBtn = root.findViewById(R.id.save_btn);
        saveBtn.setOnClickListener(this);
        savingTv = root.findViewById(R.id.saving_tv);
        progressBar = root.findViewById(R.id.pb_progressbar);
        boboOfferExplainPoint = root.findViewById(R.id.bobo_offer_explain_point);
    }

    /**
     * Returns the container from the inflated layout for other code to fill; it is null before
     * onCreateView.
     */
    public FrameLayout getBoboOfferExplainPointView() {
        return boboOfferExplainPoint;
    }


    @Override
    public void reset() {

    }

    @Override
    public void onDataArrive(int type) {

    }

    @Override
    public boolean acceptMessage(int type) {
        return false;
    }

    @Override
    public void handleMessage(int type, Object object) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                // Saving is refused below 30 seconds of elapsed time. At 29.9 s the toast shows
                // and recording goes on, because the tick chain is left running.
                if (SystemClock.elapsedRealtime() - startTime < 30 * 1000L) {
                    ToastUtil.showToast("必须要录制30s以上");
                } else {
                    // Stops the tick first so no auto-save can fire after this manual save.
                    weakHandler.removeMessages(1);
                    if (mContext instanceof AsstArtcLiveActivity) {
                        // The cast relies on AsstArtcLiveActivity being an ArtcLiveActivity; other
                        // hosts skip the animation step.
                        ArtcLiveActivity anchorLiveActivity = ((ArtcLiveActivity) mContext);
                        if (anchorLiveActivity != null) {
                            ArtcLiveMainFragment mainFragment = anchorLiveActivity.getMainFragment();
                            if (mainFragment != null) {
                                mainFragment.cancelStartRecordVideoAnimation();
                            }
                        }
                    }
                    // Event 50000 marks a manual save; cancel posts 50001 and the 100-second
                    // auto-save posts 50002.
                    LiveEventCenter.getDefault().post(new InteractiveEvent<>(50000, null));
                    setGone();
                    // Uploads the range from recordStartTime to the current server time.
                    recordshortvideo();
                    HashMap<String, String> args = AnchorAnalytics.getCommonArgs();
                    // The offer id goes into the analytics args only when an offer was set.
                    if (offer != null) {
                        args.put("offerId", offer.offerId);
                    }
                    AnchorAnalytics.pageButtonClick("XbEndRecordVideo", args);
                }
                break;
            case R.id.cancel_tv:
                cancel();
                HashMap<String, String> args = AnchorAnalytics.getCommonArgs();
                if (offer != null) {
                    args.put("offerId", offer.offerId);
                }
                AnchorAnalytics.pageButtonClick("XbCancelRecordVideo", args);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the cancel button and onStop. It runs even when no recording is in progress, so
     * every stop posts event 50001.
     */
    private void cancel() {
        weakHandler.removeMessages(1);
        if (mContext instanceof AsstArtcLiveActivity) {
            ArtcLiveActivity anchorLiveActivity = ((ArtcLiveActivity) mContext);
            if (anchorLiveActivity != null) {
                ArtcLiveMainFragment mainFragment = anchorLiveActivity.getMainFragment();
                if (mainFragment != null) {
                    mainFragment.cancelStartRecordVideoAnimation();
                }
            }
        }
        LiveEventCenter.getDefault().post(new InteractiveEvent<>(50001, null));
        setGone();
    }

    /**
     * Does nothing before onCreateView has inflated root. Otherwise it switches the panel from
     * prompt to recording state, resets progress and captures both start times.
     */
    public void startRecordVideo(LiveOfferData.Offer offer) {
        if (null != root) {
            this.offer = offer;
            root.setVisibility(View.VISIBLE);
            recordTimePromptTv.setVisibility(View.GONE);
            timeTv.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.VISIBLE);
            savingTv.setVisibility(View.GONE);
            progressBar.setProgress(0);
            startTime = SystemClock.elapsedRealtime();
            recordStartTime = TimeStampManager.getServerTime();
            autoSaveTv.setVisibility(View.INVISIBLE);
            // Fires the first tick at once; later ticks are scheduled by handleMessage every 200
            // ms.
            weakHandler.sendEmptyMessage(1);
        }
    }


    /**
     * Shows the state before recording: prompt and cancel visible, timer and save hidden, progress
     * at zero. It starts no tick and leaves the start times untouched.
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

    public void setGone() {
        if (root != null) {
            root.setVisibility(View.GONE);
        }
    }

    /**
     * Reports INVISIBLE before the view exists, so callers never see VISIBLE for a panel that was
     * not inflated.
     */
    public int getVisibility() {
        if (root != null) {
            return root.getVisibility();
        } else {
            return View.INVISIBLE;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        pauseRecord = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the foreground abandons any clip: pauseRecord stops late ticks, and cancel
        // removes pending ones and hides the panel.
        pauseRecord = true;
        cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so none reach the views after destruction.
        weakHandler.removeMessages(1);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // A tick that arrives while stopped hides the panel and ends the chain by not
            // rescheduling.
            if (pauseRecord) {
                setGone();
                return;
            }
            long l = SystemClock.elapsedRealtime() - startTime;
            // A negative difference returns without rescheduling, which also ends the chain.
            if (l < 0) {
                return;
            }
            // Whole seconds by integer division, so 95,400 ms gives 95.
            l = l / 1000;
            // At 100 seconds the clip is saved automatically. The timer shows the cap, progress is
            // full, and the tick chain ends here because nothing is rescheduled.
            if (l >= 100) {
                timeTv.setText("100秒");
                autoSaveTv.setText(String.format("%d秒后自动保存", 0));
                autoSaveTv.setVisibility(View.INVISIBLE);
                progressBar.setProgress(100);
                progressBar.setMax(100);
                recordshortvideo();
                setGone();

                if (mContext instanceof AsstArtcLiveActivity) {
                    ArtcLiveActivity anchorLiveActivity = ((ArtcLiveActivity) mContext);
                    if (anchorLiveActivity != null) {
                        ArtcLiveMainFragment mainFragment = anchorLiveActivity.getMainFragment();
                        if (mainFragment != null) {
                            mainFragment.cancelStartRecordVideoAnimation();
                        }
                    }
                }

                LiveEventCenter.getDefault().post(new InteractiveEvent<>(50002, null));
                HashMap<String, String> args = AnchorAnalytics.getCommonArgs();
                if (offer != null) {
                    args.put("offerId", offer.offerId);
                }
                AnchorAnalytics.pageButtonClick("XbZEndRecordVideo", args);
            } else if (l >= 90) {
                autoSaveTv.setVisibility(View.VISIBLE);
                autoSaveTv.setText(String.format("%d秒后自动保存", 100 - l));
                progressBar.setProgress((int) l);
                progressBar.setMax(100);
                String textValue = String.format("%d秒", l);
                timeTv.setText(textValue);
                // Ticking every 200 ms keeps the shown second at most about 0.2 s behind.
                weakHandler.sendEmptyMessageDelayed(1, 200);
            } else {
                // Below 90 seconds the countdown stays hidden and only the seconds and progress
                // move.
                autoSaveTv.setVisibility(View.INVISIBLE);
                progressBar.setProgress((int) l);
                progressBar.setMax(100);
                String textValue = String.format("%d秒", l);
                timeTv.setText(textValue);
                weakHandler.sendEmptyMessageDelayed(1, 200);
            }
        }
    }

    /**
     * Sends the recorded range for the current live room to the server. It quietly does nothing
     * without an offer, or without live data that carries a feed model, and the result is shown
     * only as a toast.
     */
    void recordshortvideo() {
        if (offer == null) {
            return;
        }
        AliLiveAnchorDetailData anchorDetailData = LiveDataManager.getInstance().getLiveData();
        if (anchorDetailData == null || anchorDetailData.feedModel == null) {
            return;
        }
        String accountId = anchorDetailData.feedModel.loginId;

        String liveId = LiveDataManager.getInstance().getId();
        String topic = LiveDataManager.getInstance().getTopic();
        // This local shadows the startTime field, so the upload uses the server-clock start rather
        // than the elapsed-realtime one.
        long startTime = recordStartTime;
        long endTime = TimeStampManager.getServerTime();
        String offerId = "" + offer.offerId;
        // The cancel and save texts are sent empty.
        String cancelText = "";
        String saveText = "";
        AnchorBusiness.asstRecordshortvideo(accountId, liveId, topic, startTime, endTime, offerId, cancelText, saveText, new ILiveNetworkListener<AliLiveRecordShortVideoResponse.AliLiveRecordShortVideoData>() {
            @Override
            public void onError(AliLiveRecordShortVideoResponse.AliLiveRecordShortVideoData liveInfo) {
                ToastUtil.showToast("录制失败");
            }

            @Override
            public void onSuccess(AliLiveRecordShortVideoResponse.AliLiveRecordShortVideoData liveInfo) {
                ToastUtil.showToast("录制成功");
            }

        });
    }
}
