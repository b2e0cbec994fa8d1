/*
 * Pull-to-refresh header that shows a Lottie animation and a tip text. The owner calls bindTheme
 * to load the light or dark animation and pulling with the pull offset to scrub the first part of
 * the animation. The state methods all route through changeToState, which sets the tip text, loops
 * the animation while refreshing, and broadcasts a SubPageRefreshEvent on the default EventBus.
 */
package com.alibaba.wireless.seller.home.homepage.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.component.SubPageRefreshEvent;
import com.alibaba.wireless.seller.home.homepage.refresh.TBRefreshHeader.RefreshState;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.android.dinamic.property.ScreenTool;

import de.greenrobot.event.EventBus;

public class V10HeaderLayout extends FrameLayout {

    private LottieAnimationView mRefreshProgressView1;

    private TextView mRefreshTipView;
    
    private RefreshState mState = RefreshState.NONE;

    /**
     * Pull distance in pixels that maps to a raw percentage of 1.0 in pulling.
     */
    private int totalProgress = DisplayUtil.dipToPixel(80);
    /**
     * 进度条进度开始的位置
     */
    private float refreshPosition = 0.3f;

    private int memberHeight = 0;
    /**
     * tabHeight and searchBarHeight are in dp and are summed in getFoldHeightPX.
     */
    private int tabHeight = 41;
    private int searchBarHeight = 43;

    // 下拉-下拉刷新
    private String[] mRefreshTips = new String[]{
            getContext().getString(R.string.cube_views_load_more_loading),
            getContext().getString(R.string.x_head_gesture_slide_up_hint),
            getContext().getString(2131822780),
            getContext().getString(R.string.cube_views_load_more_loading),
    };

    public V10HeaderLayout(Context context) {
        this(context, null);
    }

    public V10HeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public V10HeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.v10_header_layout, this, true);
        mRefreshProgressView1 = (LottieAnimationView) findViewById(R.id.v10_refresh_header_progress);
        mRefreshTipView = (TextView) findViewById(R.id.v10_refresh_header_text);
    }

    /**
     * Any value other than "dark", including null, keeps the light asset and white text. Calling
     * equals on the literal avoids dereferencing a null theme.
     */
    public void bindTheme(String theme) {
        String progress = "#FFFFFF";
        String subTitle = "pullrefresh/v10_refresh_data.json";
        if ("dark".equals(theme)) {
            // 深色模式
            subTitle = "pullrefresh/v10_refresh_data_black.json";
            progress = "#C1C2CB";
        }
        mRefreshProgressView1.setAnimation(subTitle);
        mRefreshTipView.setTextColor(Color.parseColor(progress));
    }

    public void reset() {
        changeToState(RefreshState.NONE);
    }

    public void pullToRefresh() {
        changeToState(RefreshState.PULL_TO_REFRESH);
    }

    public void releaseToRefresh() {
        changeToState(RefreshState.RELEASE_TO_REFRESH);
    }

    public void refreshing() {
        changeToState(RefreshState.REFRESHING);
    }

    /**
     * 设置头部下拉时的进度条
     *
     * @param progress 下拉偏移距离
     */
    public void pulling(int progress) {
        // Example with totalProgress 160px: a pull of 80 gives 0.5, halved to 0.25 and used as is.
        // A pull of 160 gives 1.0, halved to 0.5, then capped at 0.3.
        float percentage = (float) progress / (float) totalProgress;
        if (mRefreshProgressView1 != null) {
            percentage = percentage / 2;
            mRefreshProgressView1.setProgress(percentage > refreshPosition ? refreshPosition : percentage);
        }
    }

    public int getHeaderHeightPX() {
        return DisplayUtil.dipToPixel(100);
    }

    public int getFoldHeightPX() {
        // Status bar height plus 84dp for the tab and the search bar.
        return DisplayUtil.getStatusBarHeight() + DisplayUtil.dipToPixel(tabHeight + searchBarHeight);
    }

    public int getMemberHeightPX() {
        return ScreenTool.getPx(getContext(), memberHeight, 44);
    }

    public void setPullLabel(String pullLabel) {
    }

    public void setRefreshingLabel(String refreshingLabel) {
    }

    public void setReleaseLabel(String releaseLabel) {
    }

    public void changeToState(RefreshState state) {
        // A repeated state returns before the post below, so subscribers get one event per
        // transition.
        if (mState == state) {
            return;
        }
        mState = state;
        switch (mState) {
            case NONE:
                // Restores the full progress range and sets the repeat count to zero after a
                // refresh loop.
                mRefreshProgressView1.setMinAndMaxProgress(0f, 1f);
                mRefreshProgressView1.setRepeatCount(0);
                mRefreshTipView.setText(mRefreshTips[3]);
                break;
            case PULL_TO_REFRESH:
                mRefreshTipView.setText(mRefreshTips[0]);
                break;
            case RELEASE_TO_REFRESH:
                mRefreshTipView.setText(mRefreshTips[1]);
                break;
            case REFRESHING:
                // Limits playback to the part after the pull range and repeats it indefinitely.
                mRefreshProgressView1.setMinAndMaxProgress(refreshPosition, 1f);
                mRefreshProgressView1.setRepeatMode(LottieDrawable.RESTART);
                mRefreshProgressView1.setRepeatCount(LottieDrawable.INFINITE);
                mRefreshProgressView1.playAnimation();
                mRefreshTipView.setText(mRefreshTips[2]);
                break;
        }
        // Posted for every change, including HIDE and ENTER_SECOND_FLOOR, which only update
        // mState.
        EventBus.getDefault().post(new SubPageRefreshEvent(mState));
    }
}
