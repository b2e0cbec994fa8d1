/*
 * Builds the top bar of the assistant's live screen and keeps it current: viewer count, like
 * count, room number, live status badge and a running on-air timer. Data arrives three ways.
 * onCreateView reads any cached viewer count from LiveDataManager. onEvent reacts to interactive
 * events: 40002 starts the timer and fills the room details, and 50005 replaces the viewer count.
 * handleMessage(int, Object) takes the message types that acceptMessage admits. The timer is a
 * self-rescheduling Handler message that reads mStartTime, so it only starts once event 40002 has
 * set that field; onDestroy clears it.
 */
package com.alibaba.wireless.anchor.frame;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.util.ShareUtil;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.frame.IFrame;
import com.alibaba.wireless.livecore.util.NumberUtils;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AsstAnchorTopFrame extends IFrame implements Handler.Callback, View.OnClickListener {

    private TextView mCurrentCount;
    private TextView mFavorCount;
    private TextView mLiveType;
    private TextView mRoomNumView;
    private TextView mDurationTv;
    private ImageView share;
    private ImageView close;


    /**
     * Server-time start of the broadcast in milliseconds. It stays -1 until event 40002 assigns
     * it, and the first tick is only scheduled after that assignment.
     */
    private long mStartTime = -1;

    /**
     * Delivers the what == 0 tick back to handleMessage(Message). It is created in onCreateView
     * and nulled in onDestroy.
     */
    private Handler mTimerHandler;
    private SimpleDateFormat formatter;

    public AsstAnchorTopFrame(Context context, boolean addSubFrameView) {
        super(context, addSubFrameView);
    }

    @Override
    public void onCreateView(ViewGroup parentView) {
        super.onCreateView(parentView);
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.live_asst_frame_top, null);
        parentView.addView(frameLayout);
        // These are RelativeLayout params that match the parent's width and wrap the bar's height.
        frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        mCurrentCount = (TextView) frameLayout.findViewById(R.id.live_person_current_count);
        mFavorCount = (TextView) frameLayout.findViewById(R.id.live_fav_count);
        mRoomNumView = (TextView) frameLayout.findViewById(R.id.taolive_room_num);
        mLiveType = (TextView) frameLayout.findViewById(R.id.taolive_top_type);
        mDurationTv = (TextView) frameLayout.findViewById(R.id.tv_live_duration);

        share = (ImageView) frameLayout.findViewById(R.id.bt_share);
        share.setOnClickListener(this);
        close = (ImageView) frameLayout.findViewById(R.id.bt_close);
        close.setOnClickListener(this);

        mTimerHandler = new Handler(this);
        formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // Formatting in GMT makes a millisecond duration read as elapsed time rather than local
        // clock time, so 3,725,000 ms prints as 01:02:05. HH wraps back to 00 once the duration
        // reaches 24 hours.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        // Shows the viewer count at once if the extra data was already loaded; otherwise the count
        // waits for event 50005.
        AliLiveDetailExtraResponse.AliLiveDetailExtraData extraData = LiveDataManager.getInstance().getExtraData();
        if (extraData != null) {
            updateCount(extraData.viewNum);
        }

    }

    /**
     * Keeps at most two decimals and drops trailing zeros; DecimalFormat rounds half-even by
     * default.
     */
    private static DecimalFormat ONLINE_FORMAT = new DecimalFormat("#.##");

    @Override
    public boolean acceptMessage(int type) {
        // These are the same two types that handleMessage(int, Object) switches on.
        return type == 1002 || type == 102;
    }


    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            //计时
            long duration = TimeStampManager.getServerTime() - mStartTime;
            // Wraps the elapsed milliseconds (server time minus mStartTime) in a Date so the GMT
            // formatter prints them as HH:mm:ss.
            Date date = new Date(duration);
            mDurationTv.setText(formatter.format(date));
            // Reschedules itself, so the timer ticks about once a second until onDestroy removes
            // pending messages.
            mTimerHandler.sendEmptyMessageDelayed(0, 1000);
        }
        // Returning false lets the Handler's own handleMessage run too; the plain Handler built in
        // onCreateView does nothing there.
        return false;
    }


    private void updateRoomNum(String roomNum) {
        String roomNumText = "房间号 " + roomNum;
        mRoomNumView.setText(roomNumText);
    }

    public void updateCount(long count) {
        mCurrentCount.setText(NumberUtils.formatOverTenMillionNumber(count));
    }

    private void updateFavorCount(long favorCount) {
        mFavorCount.setText("赞" + formatOnLineNumber(favorCount));
    }


    private String formatOnLineNumber(long num) {
        // Below 10,000 the raw number is shown. From 10,000 up it is given in units of 10,000 with
        // 万, so 123,456 gives 12.35万 and 10,000 gives 1万.
        if (num < 10000) {
            return String.valueOf(num);
        } else {
            return ONLINE_FORMAT.format(num * 1.0 / 10000.0) + "万";
        }
    }


    @Override
    public void onEvent(InteractiveEvent event) {
        if (event.getType() == 40002){
            AliLiveAnchorDetailData data = LiveDataManager.getInstance().getLiveData();
            long now = TimeStampManager.getServerTime();
            // Without the live video record there is nothing to fill in, so the timer is not
            // started.
            if(data == null || data.liveVideoDO == null) return;

            // Taking the smaller value stops the duration from starting negative when the reported
            // start time is ahead of the server clock.
            mStartTime = Math.min(now, data.liveVideoDO.startTime);
            mTimerHandler.sendEmptyMessageDelayed(0, 1000);
            updateFavorCount(data.liveVideoDO.praiseCount);
            updateRoomNum(data.liveVideoDO.houseNo);
            mLiveType.setBackgroundResource(R.drawable.anchor_live_top_type_start);
            mLiveType.setText("直播中");
        } else if (event.getType() == 50005){
            // The event data is cast straight to int, so it must be an Integer; any other boxed
            // type throws ClassCastException.
            updateCount((int) event.getData());
        }
    }

    @Override
    public void onDataArrive(int type) {
    }

    @Override
    public void handleMessage(int type, Object object) {
        switch (type){
            case 1002:
                // The payload must be a Long, which is unboxed for the like count.
                updateFavorCount((Long) object);
                break;
            case 102:
                TBLiveMessage.JoinNotify msg = (TBLiveMessage.JoinNotify) object;
                final AliLiveAnchorDetailData detailData = LiveDataManager.getInstance().getLiveData();
                if (detailData != null && detailData.liveVideoDO != null) {
                    // Only stores the total join count in the shared live data; no view in this
                    // bar changes.
                    detailData.liveVideoDO.totalJoinCount = msg.totalCount;
                }
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimerHandler != null) {
            // Drops any pending tick so no update reaches the views after destruction.
            mTimerHandler.removeCallbacksAndMessages(null);
            mTimerHandler = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_close) {
            // Close finishes the hosting activity, but only when the context is an Activity.
            if (null != mContext && mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }

        } else if (v.getId() == R.id.bt_share) {
            ShareUtil.shareLiveDirect(mContext, "living");
        }
    }
}
