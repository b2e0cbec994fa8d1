/*
 * Hosts a web page inside a scrolling parent and decides, for each touch gesture, whether the
 * parent may take it over. newInstance stores the URL and a vertical-swipe flag. onCreate reads
 * the flag back, registers for EventBus events and turns the 16dp threshold into pixels.
 * onCreateView inflates the layout, sets up the web view through initWebView, then loads the URL.
 * EventBus events for this web view either clear its history or switch pull-to-refresh on or off.
 * onRefresh reloads the page, and onDestroy undoes the EventBus registration.
 */
package com.alibaba.wireless.windvane.web.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.UriUtils;
import com.alibaba.wireless.windvane.core.AliWvUCWebViewCtroller;
import com.alibaba.wireless.windvane.forwing.model.EventModel;
import com.alibaba.wireless.windvane.refreshLayout.PullToRefreshLayout;
import com.alibaba.wireless.windvane.web.AliWebView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class NestedAliWindvaneFragment extends AliWindvaneFragment implements PullToRefreshLayout.OnRefreshListener {
    private static final String TAG = NestedAliWindvaneFragment.class.getSimpleName();
    protected AliWvUCWebViewCtroller mWebController;
    protected PullToRefreshLayout pullToRefreshLayout;
    /**
     * When true, initWebView installs the direction-deciding touch listener, and resume/pause go
     * to onResumeExt/onPauseExt instead of the superclass.
     */
    private boolean isVerticalSwipe = false;
    private float startX, startY; // 用于记录触摸起始点
    /**
     * Filled in onCreate. For example, at density 3.0, 16dp becomes 48px; the int cast drops any
     * fraction.
     */
    private int scrollThresholdPx; // 定义判定滑动方向的阈值（像素）
    private final int SCROLL_THRESHOLD_DP = 16; // 定义判定滑动方向的阈值（dp）

    /**
     * Reset on every ACTION_DOWN and set once per gesture, so the first move past the threshold
     * fixes the direction for the rest of that gesture.
     */
    private boolean hasDeterminedScrollDirection = false; // 用于记录是否已经确定滑动方向

    /**
     * Set from outside through setIsH5ConsumingClick. If true on the first undecided move, the
     * parent stays blocked however the finger moves.
     */
    private boolean isH5ConsumingClick = false; //h5消费了点击事件

    /**
     * The "isVerticalSwipe" key must match the one onCreate reads. Keeping both values in the
     * argument bundle lets them be restored when the fragment is recreated.
     */
    public static NestedAliWindvaneFragment newInstance(String url, boolean isVerticalSwipe) {
        Bundle args = new Bundle();
        NestedAliWindvaneFragment fragment = new NestedAliWindvaneFragment();
        args.putString(URL, url);
        args.putBoolean("isVerticalSwipe", isVerticalSwipe); // 添加上下滑动标志位
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, the field keeps its current value, false.
            isVerticalSwipe = bundle.getBoolean("isVerticalSwipe", this.isVerticalSwipe); // 初始化上下滑动标志位
        }
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // This needs getResources(), so it is computed here rather than in a field initializer.
        scrollThresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SCROLL_THRESHOLD_DP, getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_webview, container, false);
        mWebController = view.findViewById(R.id.windvane_mainview_container);
        pullToRefreshLayout = view.findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts off; only an "enablePullToRefresh" event for this web view turns
        // it on.
        pullToRefreshLayout.enableRefresh(false);

        // Must run before the load below, because initWebView is what assigns mWebView from the
        // controller.
        initWebView();
        if (this.url != null && this.mWebView != null) {
            this.mWebView.loadUrl(url);
        } else {
            Log.d(TAG, "image urls is null");
        }

        return view;

    }

    public void initWebView() {
        this.mWebController.setUrl(this.url);
        mWebController.getWebview().setIsPop(false);
        String statusValue = null;
        if (url != null) {
            Uri uri = Uri.parse(url);
            statusValue = uri.getQueryParameter("__immersive__");
        }
        // 1为沉浸式状态标识
        boolean isImmersiveMode = "1".equals(statusValue);
        mWebController.getWebview().initStatusBarImmersive(isImmersiveMode);
        this.mWebView = mWebController.getWebview();
        this.mWebView.attachFragment(this);
        this.mWebView.setTag(AliWebView.WEBVIEW_NAV_START_TIME_TAG, createTime);
        // 添加触摸监听器
        if (this.mWebView != null && isVerticalSwipe) {
            this.mWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = event.getX();
                            startY = event.getY();
                            mWebController.setVerticalSwipe(false); // 开始触摸时，重置上下滑动状态
                            // Blocking the parent straight away stops it from stealing the gesture
                            // before a direction is known.
                            v.getParent().requestDisallowInterceptTouchEvent(true); // 初始禁止父控件拦截
                            hasDeterminedScrollDirection = false; // 重置方向判断标志位
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (!hasDeterminedScrollDirection) {
                                // With a 48px threshold, dx=60 and dy=20 lets the parent intercept
                                // (horizontal). dx=10 and dy=30 passes neither threshold, so the
                                // decision is tried again on the next move.
                                float dx = Math.abs(event.getX() - startX);
                                float dy = Math.abs(event.getY() - startY);
                                if (isH5ConsumingClick) {
                                    // H5消费了点击事件，保持父控件不拦截事件
                                    v.getParent().requestDisallowInterceptTouchEvent(true);
                                    hasDeterminedScrollDirection = true;
                                } else if (dx > dy && dx > scrollThresholdPx) {
                                    // 水平移动大于垂直移动，且超过阈值，允许父控件拦截事件
                                    v.getParent().requestDisallowInterceptTouchEvent(false);
                                    hasDeterminedScrollDirection = true; // 记录已经确定滑动方向
                                } else if (dy > dx && dy > scrollThresholdPx) {
                                    // 垂直移动大于水平移动，且超过阈值，禁止父控件拦截事件
                                    v.getParent().requestDisallowInterceptTouchEvent(true);
                                    hasDeterminedScrollDirection = true; // 记录已经确定滑动方向
                                    // Marks the gesture as vertical in the controller. ACTION_DOWN
                                    // cleared this flag at the start of the gesture.
                                    mWebController.setVerticalSwipe(true); // 标记为上下滑动
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            break;
                    }
                    // Returning false means the web view still handles every event itself; the
                    // listener only steers the parent.
                    return false; // 返回 false 让触摸事件继续传递
                }
            });
        }
    }

    @Override
    public void onWebViewResume() {
        if (mWebView != null) {
            // Vertical-swipe instances use the web view's own extended resume; the others keep the
            // superclass behaviour.
            if (isVerticalSwipe) {
                this.mWebView.onResumeExt();
            } else {
                super.onWebViewResume();
            }
        }

    }

    @Override
    public void onWebViewPause() {
        if (mWebView != null) {
            // Mirrors onWebViewResume, so a fragment always pauses and resumes through the same
            // path.
            if (isVerticalSwipe) {
                this.mWebView.onPauseExt();
            } else {
                super.onWebViewPause();
            }
        }
    }

    @Subscribe
    public void onEvent(EventModel event) {
        if (event == null) return;
        String eventName = event.getName();
        String eventData = event.getDataString();
        if (eventName.equals("refreshSuccess")) {
            if (mWebController != null && mWebController.getWebview() != null) {
                // Events are addressed by the web view's hash code, so an event meant for another
                // web view is ignored.
                if (event.getWebKey() == mWebController.getWebview().hashCode()) {
                    mWebController.getWebview().clearHistory();
                } else {
                    return;
                }
            }
        } else if (eventName.equals("enablePullToRefresh")) {
            if (mWebController != null && mWebController.getWebview() != null) {
                if (mWebController.getWebview().hashCode() == event.getWebKey()) {
                    // A null parse result stops here. A missing "enable" key reads as false, which
                    // turns refresh off.
                    JSONObject data = JSONObject.parseObject(eventData);
                    if (data == null) {
                        return;
                    }
                    boolean enable = data.getBooleanValue("enable");
                    pullToRefreshLayout.enableRefresh(enable);
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (mWebController == null) {
            return;
        }
        AliWebView webView = mWebController.getWebview();
        String urlWithParam = webView.getUrl();
        String pullDownToRefresh = UriUtils.getURLParamValue(urlWithParam, "pullDownToRefresh");
        // The first refresh adds pullDownToRefresh=true and loads the new URL. Later refreshes
        // find the parameter already there and just reload.
        if (!TextUtils.isEmpty(pullDownToRefresh) && pullDownToRefresh.equals("true")) {
            mWebController.reload();
        } else {
            String newUrl = UriUtils.inputURL(urlWithParam, "pullDownToRefresh", "true");
            webView.loadUrl(newUrl);
        }

        // 延迟一定时间后停止刷新
        pullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 停止刷新动画
                pullToRefreshLayout.refreshFinish(0);
            }
        }, 500); // 延迟500ms
    }


    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so a destroyed fragment no longer gets events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 用于设置是否消费了点击事件
     */
    public void setIsH5ConsumingClick(boolean isH5ConsumingClick) {
        // The touch listener reads this on the first undecided ACTION_MOVE of each gesture.
        this.isH5ConsumingClick = isH5ConsumingClick;
    }
}
