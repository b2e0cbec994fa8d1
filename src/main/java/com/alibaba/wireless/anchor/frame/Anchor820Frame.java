/*
 * Shows a ranking entry for the 820 activity in the live room and keeps it current by polling. An
 * event of type 40000 starts a Timer that calls loadRankData at once and then every few minutes,
 * and a tap on the entry also calls it and opens the rank page in a Weex popup. Each successful
 * response is posted to the main-thread handler, stored in data and used to show or hide the root
 * and the rank text. onDestroy sets destroyed, clears queued runnables and cancels the timer, so
 * late responses leave the views alone.
 */
package com.alibaba.wireless.anchor.frame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.ILiveNetworkListener;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.frame.IFrame;
import com.alibaba.wireless.livecore.view.popwindow.WeexPopupWindow;
import com.alibaba.wireless.seller.R;
import com.taobao.taolive.sdk.utils.IHandler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 820活动排名入口
 */
public class Anchor820Frame extends IFrame implements IHandler, View.OnClickListener {
    /**
     * Bound to the main looper so view updates from network callbacks run on the UI thread.
     */
    private Handler uiHandler;
    private View root;
    private View anchorLivingRoom820Lay;
    private TextView rankingTv;
    /**
     * Shared by every polling task; once cancelled, by onDestroy or by an unsupported room type,
     * polling stops.
     */
    private Timer timer;
    /**
     * Checked by each posted update so a response arriving after onDestroy changes nothing.
     */
    private boolean destroyed;

    /**
     * Last successful response, read by onClick for the rank page URL; it stays null until a
     * request succeeds.
     */
    private AliLiveDetailExtraResponse.AliLiveDetailExtraData data;

    public Anchor820Frame(Context context, boolean isOwner) {
        super(context, isOwner);

        uiHandler = new Handler(Looper.getMainLooper());
        timer = new Timer();
    }

    /**
     * 初始化view
     *
     * @param parent 父的内容容器
     */
    @Override
    public void onCreateView(ViewGroup parent) {
        super.onCreateView(parent);

        //加载布局并加入父容器
        root = LayoutInflater.from(mContext).inflate(R.layout.live_anchor_frame_820, null);
        parent.addView(root);

        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(rparams);

        anchorLivingRoom820Lay = root.findViewById(R.id.anchor_livingroom_820_lay);
        anchorLivingRoom820Lay.setOnClickListener(this);
        rankingTv = (TextView) root.findViewById(R.id.ranking_tv);

        root.setVisibility(View.GONE);
    }

    /**
     * 响应事件
     *
     * @param interactiveEvent 事件
     */
    @Override
    public void onEvent(InteractiveEvent interactiveEvent) {
        if (interactiveEvent.getType() == 40000) {
            // Interval in minutes; a value of 5 gives a period of 5 * 60 * 1000 = 300000 ms,
            // computed in long arithmetic.
            long liveRoomExtraInfoCallDur = LiveUtil.liveRoomExtraInfoCallDur();
            // The first run is immediate. Each event of this type adds another repeating task; once
            // the timer is cancelled no more tasks are scheduled.
            try {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadRankData();
                    }
                }, 0, liveRoomExtraInfoCallDur * 60 * 1000);
            } catch (IllegalStateException e) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.anchor_livingroom_820_lay) {
            // Starts a refresh, but the popup below uses the previous response, because this
            // request completes later.
            loadRankData();
            if (data != null && data.activityModel820 != null) {
                WeexPopupWindow weexPopupWindow = new WeexPopupWindow(mContext);
                weexPopupWindow.showPackage(data.activityModel820.rankPageUrl);
            }
            AnchorAnalytics.pageButtonClick("LiveEnterAnchorRankingList");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Drops update runnables still queued; any posted later are stopped by the destroyed flag.
        uiHandler.removeCallbacksAndMessages(null);
        timer.cancel();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean acceptMessage(int msgType) {
        return false;
    }

    @Override
    public void handleMessage(int msgType, Object msg) {

    }

    @Override
    public void onDataArrive(int dataType) {

    }

    @Override
    public void reset() {

    }

    /**
     * Called from the Timer thread when polling and from the UI thread on click, so onSuccess
     * hands every result to uiHandler.
     */
    private void loadRankData() {
        AnchorBusiness.requestLiveExtraInfo(LiveDataManager.getInstance().getLiveId(), new ILiveNetworkListener<AliLiveDetailExtraResponse.AliLiveDetailExtraData>() {
            @Override
            public void onSuccess(final AliLiveDetailExtraResponse.AliLiveDetailExtraData data) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) {
                            return;
                        }
                        Anchor820Frame.this.data = data;
                        // When the response has no 820 model, the views keep their current state.
                        if (rankingTv != null && data.activityModel820 != null) {
                            // For these two room types the entry shows only if the room has
                            // joined, and the rank text also needs a non-empty rank; rank "3"
                            // becomes 第3名.
                            if ("LIVE_ROOM_OF_820".equals(data.activityModel820.liveRoomType) || "NORMAL".equals(data.activityModel820.liveRoomType)) {
                                if (data.activityModel820.isJoin820) {
                                    root.setVisibility(View.VISIBLE);
                                } else {
                                    root.setVisibility(View.GONE);
                                }
                                if (data.activityModel820.isJoin820 && !TextUtils.isEmpty(data.activityModel820.rank)) {
                                    rankingTv.setVisibility(View.VISIBLE);
                                    rankingTv.setText(String.format("第%s名", data.activityModel820.rank));
                                } else {
                                    rankingTv.setVisibility(View.GONE);
                                }
                            } else {
                                // Any other room type hides the entry and stops polling; anything
                                // cancel throws is swallowed.
                                root.setVisibility(View.GONE);
                                try {
                                    timer.cancel();
                                } catch (Throwable e) {

                                }
                            }
                        }
                    }
                });
            }

            // Failures are ignored, so the last shown state and cached data stay until the next
            // poll.
            @Override
            public void onError(final AliLiveDetailExtraResponse.AliLiveDetailExtraData data) {

            }
        });

    }
}
