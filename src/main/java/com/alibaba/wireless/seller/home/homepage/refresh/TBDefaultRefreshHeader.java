/*
 * Default pull-to-refresh header that inflates its layout and drives a Lottie animation from pull
 * progress and state changes. A controller calls setProgress while pulling and changeToState as
 * the gesture moves through RefreshState values. Each real transition notifies the listener
 * inherited from TBRefreshHeader, reloads the animation asset, and toggles the visibility of the
 * animation and its container.
 */
package com.alibaba.wireless.seller.home.homepage.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;

public class TBDefaultRefreshHeader extends TBRefreshHeader {
    private RefreshState mState = RefreshState.NONE;
    private FrameLayout mRefreshHeaderView;
    private FrameLayout mRefreshViewGroup;
    private LottieAnimationView mRefreshProgressView1;

    // 控制earth平移
    private int mMaxTopLimit = DisplayUtil.dipToPixel(0);
    // 下拉-下拉刷新
    private String[] mDefaultRefreshTips = new String[]{
        getContext().getString(R.string.cube_views_load_more_loading),
        getContext().getString(R.string.x_head_gesture_slide_up_hint),
        getContext().getString(2131822780),
        getContext().getString(2131822779),
    };
    // 下拉-下拉刷新
    private String[] mRefreshTips = new String[]{
        getContext().getString(R.string.cube_views_load_more_loading),
        getContext().getString(R.string.x_head_gesture_slide_up_hint),
        getContext().getString(2131822780),
        getContext().getString(2131822779),
    };
    // 动画效果
    private String[] mDefaultRefreshAnimation = new String[]{
        "pullrefresh/earth_refresh_data.json",
        "pullrefresh/earth_refresh_data.json"
    };

    /**
     * Custom animation list set through setRefreshAnimation. Only element 0 is read, and a null
     * list makes changeToState use the default list.
     */
    private String[] mRefreshAnimation = new String[]{
        "pullrefresh/earth_refresh_data.json",
        "pullrefresh/earth_refresh_data.json"
    };

    public TBDefaultRefreshHeader(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_uik_swipe_refresh_header, this, true);
        mRefreshHeaderView = (FrameLayout) findViewById(R.id.pull_refresh_header_root);
        mRefreshViewGroup = (FrameLayout) findViewById(R.id.uik_refresh_header_ll);
        mRefreshProgressView1 = (LottieAnimationView) findViewById(R.id.uik_refresh_header_progress1);
        mRefreshProgressView1.setImageAssetsFolder("pullrefresh/images");
        mRefreshViewGroup.setTranslationY(mMaxTopLimit);
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                changeToState(RefreshState.NONE);
            }
        });
    }

    /**
     * Returns the inner container inflated from the layout, rather than this header view.
     */
    @Override
    public View getRefreshView() {
        return this.mRefreshViewGroup;
    }

    @Override
    public void setRefreshAnimation(String[] refreshAnimaiton) {
        // Only a two-element array is accepted. Null or any other length clears the custom list,
        // so changeToState falls back to mDefaultRefreshAnimation.
        if (refreshAnimaiton == null || refreshAnimaiton.length != 2){
            mRefreshAnimation = null;
            return;
        }
        mRefreshAnimation = refreshAnimaiton;
    }

    public void setRefreshTipColor(int color) {
    }

    public void setRefreshTips(String[] tips) {

    }

    public void setProgress(float y) {
        // Passes the value straight to Lottie as the animation progress.
        if (mRefreshProgressView1 != null){
            mRefreshProgressView1.setProgress(y);
        }
    }

    @Override
    public void changeToState(RefreshState state){
        // Repeating the current state does nothing, so the listener only hears about real
        // transitions.
        if(mState == state){
            return;
        }

        // The listener receives the old state before mState is overwritten.
        if(mPullRefreshListener != null){
            mPullRefreshListener.onRefreshStateChanged(mState, state);
        }

        mState = state;
        // The asset is set again on every transition, before any visibility change.
        mRefreshProgressView1.setAnimation(mRefreshAnimation == null ? mDefaultRefreshAnimation[0] : mRefreshAnimation[0]);

        // RELEASE_TO_REFRESH keeps the animation visibility from the previous state. HIDE and
        // ENTER_SECOND_FLOOR match no case, so for them only mState changes.
        switch (mState){
            case NONE:
                // 内圆圈动画隐藏
                mRefreshProgressView1.setVisibility(View.GONE);
                break;
            case PULL_TO_REFRESH:
                // 内圆圈动画播放
                mRefreshProgressView1.setVisibility(View.VISIBLE);
                mRefreshViewGroup.setVisibility(View.VISIBLE);
                break;
            case RELEASE_TO_REFRESH:
                mRefreshViewGroup.setVisibility(View.VISIBLE);
                break;
            case REFRESHING:
                mRefreshProgressView1.setVisibility(View.GONE);
                mRefreshViewGroup.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public RefreshState getCurrentState() {
        return mState;
    }
}
