/*
 * A horizontal Android view showing a countdown as days, hours, minutes and seconds, ticking once
 * per second through a Handler message. The first setData call anchors the remaining seconds to
 * the wall clock; later calls subtract the elapsed time from that anchor, so late ticks do not add
 * drift. Each tick redraws the digits, reports progress to the listener and schedules the next
 * tick. At zero it calls onFinish and stops, and at 99 days or more the view hides itself. A tick
 * requested before the view is attached waits for onAttachedToWindow.
 */
package com.alibaba.wireless.dpl.component.countdown;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.android.dinamic.property.ScreenTool;

import java.lang.ref.WeakReference;

public class NewDYMDCountDownView extends LinearLayout {

    /**
     * The only message code the handler uses; scheduling, cancelling and handling all key on it.
     */
    public static final int START_COUNT = 0;

    /**
     * Set when startCountDown runs before the view is attached; onAttachedToWindow consumes it.
     */
    private boolean hasScheduleTask = false;

    //时间相关
    private int mDay = 0;
    /**
     * refreshui keeps hours below 24 and minutes and seconds below 60, so each fits its two digit
     * views.
     */
    private int mHour = 0;
    private int mMinute = 0;
    private int mSecond = 0;

    private TextView titleTv;
    private TextView mHour1;
    private TextView mHour2;
    private TextView mMinute1;
    private TextView mMinute2;
    private TextView mSecond1;
    private TextView mSecond2;
    private TextView mDay1 ;
    private TextView mMaohao1;
    private TextView mMaohao2;
    private TextView mTian;
    /**
     * When false, a zero-day countdown keeps the day digit and its label INVISIBLE, so they still
     * take up space.
     */
    public boolean showZeroDay = false;

    //handler
    private Handler mHandler;

    private CountDownListener mOnCountDown;

    /**
     * Total countdown length in whole seconds at the anchor; package-private so the handler
     * callback can pass it back into setData.
     */
    long mOriginalData;

    /**
     * Wall-clock millis when counting began; 0 means no anchor yet, and the next setData call sets
     * one.
     */
    private long mFirstSetTime;
    public static final int STYLE_LIGHT = 0;
    public static final int STYLE_DARK = 1;

    public NewDYMDCountDownView(Context context) {
        super(context);
        // Handler(Callback) binds to the constructing thread's Looper, so ticks are delivered on
        // that thread.
        mHandler = new Handler(new CustomHandlerCallback(this));
        init();
    }

    public NewDYMDCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler(new CustomHandlerCallback(this));
        init();
    }

    public NewDYMDCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new Handler(new CustomHandlerCallback(this));
        init();
    }

    /**
     * Inflates the layout into this view and caches its child views. The colons and the day label
     * start white until setCountdownTextColor overrides them.
     */
    private void init(){
        setOrientation(HORIZONTAL);
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        inflate(getContext(), R.layout.layout_ymdhms_countdown_view,this);
        titleTv = (TextView) findViewById(R.id.title);
        mDay1 = findViewById(R.id.day_first);
        mHour1 = (TextView) findViewById(R.id.hour_first);
        mHour2 = (TextView) findViewById(R.id.hour_second);
        mMinute1 = (TextView) findViewById(R.id.minute_first);
        mMinute2 = (TextView) findViewById(R.id.minute_second);
        mSecond1 = (TextView) findViewById(R.id.second_first);
        mSecond2 = (TextView) findViewById(R.id.second_second);
        mMaohao1 = (TextView) findViewById(R.id.maohao1);
        mMaohao2 = (TextView) findViewById(R.id.maohao2);
        mTian = findViewById(R.id.tian);
        mTian.setTextColor(Color.parseColor("#FFFFFF"));
        mMaohao1.setTextColor(Color.parseColor("#FFFFFF"));
        mMaohao2.setTextColor(Color.parseColor("#FFFFFF"));
    }


    /**
     * 设置字体颜色
     * @param color
     */
    public void setCountdownTextColor(String color){
        // A null or empty string keeps the current colors; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if(!TextUtils.isEmpty(color)){
            int c = Color.parseColor(color);
            titleTv.setTextColor(c);
            mDay1.setTextColor(c);
            mTian.setTextColor(c);
            mHour1.setTextColor(c);
            mHour2.setTextColor(c);
            mMinute1.setTextColor(c);
            mMinute2.setTextColor(c);
            mSecond1.setTextColor(c);
            mSecond2.setTextColor(c);
            mMaohao1.setTextColor(c);
            mMaohao2.setTextColor(c);
        }
    }

    /**
     * 设置背景色
     * @param color
     */
    public void setCountdownTextBackground(String color){
        // Only the digit cells get this background; the title, colons and day label keep theirs.
        if(!TextUtils.isEmpty(color)){
            int c = Color.parseColor(color);
            mDay1.setBackgroundColor(c);
            mHour1.setBackgroundColor(c);
            mHour2.setBackgroundColor(c);
            mMinute1.setBackgroundColor(c);
            mMinute2.setBackgroundColor(c);
            mSecond1.setBackgroundColor(c);
            mSecond2.setBackgroundColor(c);
        }
    }

    /**
     * 设置标题字体大小
     * @param size
     */
    public void setTitleTextSize(int size){
        // Size is taken as raw pixels, not sp.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置倒计时字体大小
     * @param size
     */
    public void setCountdownTextSize(int size){
        mDay1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mTian.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mHour1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mHour2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mMinute1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mMinute2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mSecond1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mSecond2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mMaohao1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mMaohao2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly 20dp whatever the parent offers; the width spec passes
        // through unchanged.
        final int height = DisplayUtil.dipToPixel(20.0F);
        int mHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, mHeightSpec);
    }

    /**
     * Used with setOriginalTime to restore an anchor, so later setData calls continue from it
     * instead of restarting.
     */
    public void setFirstSetTime(long firstSetTime) {
        this.mFirstSetTime = firstSetTime;
    }

    public void setOriginalTime(long originalTime) {
        // Stored in seconds, so 90000 ms becomes 90.
        mOriginalData = originalTime / 1000;
    }

    public void setTitle(String title){
        this.titleTv.setText(title);
    }

    public void setData(long time) {
        long restTime = time/1000;
        long thisTime = 0;
        // Once an anchor exists the argument is ignored. The result is the anchored total minus
        // whole elapsed seconds: with a total of 100 s anchored at T, a tick at T+2500 ms gives
        // passTime 2 and restTime 98.
        if (mFirstSetTime == 0) {
            mOriginalData = restTime;
            mFirstSetTime = System.currentTimeMillis();
        } else {
            thisTime = System.currentTimeMillis();
            long passTime = (thisTime - mFirstSetTime) / 1000;
            restTime = mOriginalData - passTime;
        }
        // Only the display is clamped to zero, so the listener below may receive a negative
        // restTime.
        refreshui(restTime);
        // Without a listener nothing schedules the next tick, so the view draws once and stays
        // frozen.
        if (mOnCountDown != null) {
            if (restTime <= 0) {
                mOnCountDown.onCountDownProcess(mOriginalData,restTime);
                mOnCountDown.onFinish();
                stopCountDown();
                return;
            } else {
                mOnCountDown.onCountDownProcess(mOriginalData,restTime);
                // mDay was just set by refreshui; at 99 days or more refreshui has hidden the view
                // and no tick is scheduled.
                if (mDay < 99) {
                    startCountDown();
                }
            }
        }
    }

    public void setTextSize(String textSize) {
        if(!TextUtils.isEmpty(textSize)){
            // A result of -1, the fallback passed in, sets every text to 11dp; any other result is
            // applied in pixels to all of them.
            int size = ScreenTool.getPx(AppUtil.getApplication(), textSize, -1);
            if(size == -1){
                this.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                mDay1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                mTian.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                mHour1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                mHour2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                mMinute1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                mMinute2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                mSecond1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                mSecond2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                mMaohao1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                mMaohao2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else{
                this.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                mDay1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                mTian.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                mHour1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                mHour2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                mMinute1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                mMinute2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                mSecond1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                mSecond2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                mMaohao1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                mMaohao2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }

    }



    private void refreshui(long num) {
        if (num <= 0) {
            num = 0;
        }
        // Splits seconds into parts: 90061 gives 1 day, leaving 3661, which gives 1 hour, leaving
        // 61, which gives 1 minute and 1 second.
        mDay = (int) (num / (86400));
        num = num - mDay * (86400);
        mHour = (int) (num / 3600);
        num = num - mHour * (3600);
        mMinute = (int) (num / 60);
        mSecond = (int) (num - mMinute * 60);
        // A span of 99 days or more does not fit the layout, so the view is hidden and pending
        // ticks are cancelled.
        if(mDay >= 99){
            setVisibility(GONE);
            stopCountDown();
        } else {
            setDay(mDay, mDay1);
            setUIData(mHour, mHour1, true, mHour2);
            setUIData(mMinute, mMinute1, true, mMinute2);
            setUIData(mSecond, mSecond1, true, mSecond2);
        }
    }


    public void startCountDown() {
        // Cancels any pending tick first, so repeated calls leave at most one tick queued.
        stopCountDown();
        if(isAttachedToWindow()) {
            mHandler.sendEmptyMessageDelayed(START_COUNT, 1000);
        }else{
            // The tick is not posted while detached; it is started on the next attach.
            hasScheduleTask = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is cleared after scheduling, so each deferred start fires once.
        if(hasScheduleTask){
            startCountDown();
            hasScheduleTask = false;
        }
    }

    /**
     * Visibility is toggled on mDay1 and mTian whatever view is passed in.
     */
    private void setDay(int num, TextView day) {
        if (num <= 0) {
            day.setText("0");
            mDay1.setVisibility(showZeroDay ?View.VISIBLE:View.INVISIBLE);
            mTian.setVisibility(showZeroDay ?View.VISIBLE:View.INVISIBLE);
        } else {
            day.setText(num + "");
            mDay1.setVisibility(View.VISIBLE);
            mTian.setVisibility(View.VISIBLE);
        }
    }

    private void setUIData(int num, TextView first, boolean leadingZero, TextView second) {
        // Splits a value below 100 into two digits: 7 shows "0" and "7", and 42 shows "4" and "2".
        int firstIndex = num / 10;
        if (firstIndex <= 0) {
            if (leadingZero) {
                first.setText("0");
            } else {
                // This branch hides the first digit and nothing in this method shows it again;
                // every caller in this class passes true.
                first.setVisibility(View.INVISIBLE);
            }
        } else {
            first.setText(firstIndex + "");
        }
        second.setText((num % 10) + "");
    }

    public void stopCountDown() {
        // Drops the queued tick; the next tick comes only from another startCountDown.
        mHandler.removeMessages(START_COUNT);
    }

    /**
     * 倒计时设置
     *
     * @param countDown
     */
    public void setCountDownListener(CountDownListener countDown) {
        this.mOnCountDown = countDown;
    }

    /**
     * 倒计时监听
     */
    public interface CountDownListener {
        /**
         * countDown is the anchored total in seconds, and restCountDown is the seconds left, which
         * can be zero or negative on the final call.
         */
        void onCountDownProcess(long countDown, long restCountDown);

        void onFinish();
    }

    public class CustomHandlerCallback implements Handler.Callback {

        /**
         * The view is reached through a weak reference, and a tick is skipped once the view has
         * been collected.
         */
        private WeakReference<NewDYMDCountDownView> countDownViewRef;

        public CustomHandlerCallback(NewDYMDCountDownView view) {
            countDownViewRef = new WeakReference<>(view);
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == START_COUNT) {
                NewDYMDCountDownView countDownView = countDownViewRef.get();
                if (countDownView != null) {
                    // After the anchor is set, setData ignores this argument and recomputes the
                    // remaining time from the clock.
                    countDownView.setData(countDownView.mOriginalData);
                }
            }
            // Returning false lets the Handler run its own handleMessage as well.
            return false;
        }
    }
}
