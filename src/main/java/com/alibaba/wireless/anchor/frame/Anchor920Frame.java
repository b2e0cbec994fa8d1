/*
 * Shows the ranking entry for the 920 activity and polls for its data as the 820 frame does, with
 * two extra paths. Event 40000 starts a Timer that calls loadRankData at once and then every few
 * minutes, and a tap also calls it and opens the cached rank page URL in a Weex popup. Each
 * successful response is posted to the main thread and cached in data. It is then either handed to
 * Weex as style data or used to drive the local entry and its rank badge. onDestroy sets
 * destroyed, clears queued runnables and cancels the timer, so late responses change nothing.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.ILiveNetworkListener;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.livecore.bean.StyleData;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.frame.IFrame;
import com.alibaba.wireless.livecore.view.popwindow.WeexPopupWindow;
import com.alibaba.wireless.seller.R;
import com.taobao.taolive.sdk.utils.IHandler;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Anchor920Frame extends IFrame implements IHandler, View.OnClickListener {
    /**
     * Bound to the main looper so view updates from network callbacks run on the UI thread.
     */
    private Handler uiHandler;
    private View root;
    private View anchorLivingRoomActivityLay;
    private TextView rankingTv;
    /**
     * Badge background, loaded from rankIcon only while the room has joined.
     */
    private ImageView rankTvBg;
    /**
     * Shared by every polling task; cancelled by onDestroy, by style data arriving, or by an
     * unsupported room type.
     */
    private Timer timer;
    /**
     * Checked by each posted update so a response arriving after onDestroy changes nothing.
     */
    private boolean destroyed;

    /**
     * Last successful response, read by onClick for the rank page URL; null until a request
     * succeeds.
     */
    private AliLiveDetailExtraResponse.AliLiveDetailExtraData data;

    public Anchor920Frame(Context context, boolean isOwner) {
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
        root = LayoutInflater.from(mContext).inflate(R.layout.live_anchor_frame_activity, null);
        parent.addView(root);

        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(rparams);

        anchorLivingRoomActivityLay = root.findViewById(R.id.anchor_livingroom_activity_lay);
        anchorLivingRoomActivityLay.setOnClickListener(this);
        rankingTv = (TextView) root.findViewById(R.id.ranking_tv);

        root.setVisibility(View.GONE);
        rankTvBg = (ImageView) root.findViewById(R.id.ranking_tv_bg);
    }

    /**
     * 响应事件
     *
     * @param interactiveEvent 事件
     */
    @Override
    public void onEvent(InteractiveEvent interactiveEvent) {
        if (interactiveEvent.getType() == 40000) {
            // Interval in minutes; a value of 10 gives a period of 10 * 60 * 1000 = 600000 ms,
            // computed in long arithmetic.
            long liveRoomExtraInfoCallDur = LiveUtil.liveRoomExtraInfoCallDur();
            // Runs at once, then repeats. Each event of this type adds one more task; once the
            // timer is cancelled no more tasks are scheduled.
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
        if (v.getId() == R.id.anchor_livingroom_activity_lay) {
            // Starts a refresh, but the popup below uses the previous response, because this
            // request completes later.
            loadRankData();
            if (data != null && data.activityModel920 != null) {
                WeexPopupWindow weexPopupWindow = new WeexPopupWindow(mContext);
                weexPopupWindow.showPackage(data.activityModel920.rankPageUrl);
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
                        Anchor920Frame.this.data = data;
                        // Style data takes priority: when the list is non-empty the native entry
                        // is hidden and polling stops, whatever activityModel920 holds.
                        List<StyleData> styleDatas = data.styleDatas;
                        if (styleDatas != null && !styleDatas.isEmpty()) {
                            // 有样式数据时交给weex渲染，隐藏本地入口
                            for (StyleData styleData : styleDatas) {
                                // Every entry gets scene 1, but only entries whose renderType
                                // matches RENDER_TYPE_WEEX are posted as event 5022 on
                                // LiveEventCenter.
                                styleData.setScene(1);
                                if (StyleData.RENDER_TYPE_WEEX.equals(styleData.renderType)) {
                                    styleData.setScene(1);
                                    LiveEventCenter.getDefault().post(new InteractiveEvent<>(5022, styleData));
                                }
                            }

                            // After this, this frame fetches no more data, so later changes to the
                            // style data are not picked up here.
                            try {
                                if (timer != null) {
                                    timer.cancel();
                                }
                            } catch (Throwable e) {

                            }

                            root.setVisibility(View.GONE);

                        } else {
                            // Unlike the 820 frame, a missing 920 model hides the entry.
                            if (rankingTv != null && data.activityModel920 != null) {
                                // For these two room types the entry shows only if the room has
                                // joined, and the rank text also needs a non-empty rank; rank "12"
                                // becomes 第12名.
                                if ("LIVE_ROOM_OF_920".equals(data.activityModel920.liveRoomType) || "NORMAL".equals(data.activityModel920.liveRoomType)) {
                                    if (data.activityModel920.isJoin920) {
                                        root.setVisibility(View.VISIBLE);
                                        // Rebound on every joined response, so a changed rankIcon
                                        // shows on the next poll.
                                        ServiceManager.get(ImageService.class).bindImage(rankTvBg, data.activityModel920.rankIcon);
                                    } else {
                                        root.setVisibility(View.GONE);
                                    }
                                    if (data.activityModel920.isJoin920 && !TextUtils.isEmpty(data.activityModel920.rank)) {
                                        rankingTv.setVisibility(View.VISIBLE);
                                        rankingTv.setText(String.format("第%s名", data.activityModel920.rank));
                                    } else {
                                        rankingTv.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Any other room type hides the entry and stops polling;
                                    // anything cancel throws is swallowed.
                                    root.setVisibility(View.GONE);
                                    try {
                                        timer.cancel();
                                    } catch (Throwable e) {

                                    }
                                }
                            } else {
                                root.setVisibility(View.GONE);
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
