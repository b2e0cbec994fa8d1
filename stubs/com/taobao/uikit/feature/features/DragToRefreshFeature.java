// Stand-in for the UI kit's pull-to-refresh feature of a TRecyclerView: pulling down at the top shows the
// custom header and posts REFRESH, reaching the end posts LOAD_MORE (once per page) on the page's EventBus,
// as does a list that is still empty when its page's bus is set (it has no end to scroll to);
// the page's RefreshEvent (RESET, NO_MORE_DATA) ends the refresh or stops loading more.
package com.taobao.uikit.feature.features;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.uikit.feature.event.DragToRefreshFeatureEvent;
import com.taobao.uikit.feature.features.pullrefresh.HeaderViewAddedCallback;
import com.taobao.uikit.feature.features.pullrefresh.RefreshEvent;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class DragToRefreshFeature extends AbsFeature<TRecyclerView> {

    private static final int PULL_THRESHOLD_PX = 120;

    private EventBus eventBus;
    private boolean positiveDrag = true;
    private boolean negativeDrag = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMoreData;
    private long minRefreshingPeriod;
    private long refreshStart;
    private int headViewResId;
    private int footerResId;
    private int backgroundColor;
    private View headView;
    private View footerView;
    private float downY = -1;
    private final List<HeaderViewAddedCallback> headerCallbacks = new ArrayList<>();

    @Override
    public void setHost(TRecyclerView host) {
        super.setHost(host);
        host.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (negativeDrag && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    onReachEnd();
                }
            }
        });
        host.setOnTouchListener((v, event) -> onTouch(event));
    }

    public void setEventBus(EventBus bus) {
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        eventBus = bus;
        if (bus != null && !bus.isRegistered(this)) {
            bus.register(this);
        }
        if (bus != null && mHost != null) {
            // Runs once the list is attached, after the page has finished setting it up.
            mHost.post(() -> {
                RecyclerView.Adapter<?> adapter = mHost.getAdapter();
                if (negativeDrag && adapter != null && adapter.getItemCount() <= mHost.getHeaderViewsCount()) {
                    onReachEnd();
                }
            });
        }
    }

    public void enablePositiveDrag(boolean enable) {
        positiveDrag = enable;
    }

    public void enableNegativeDrag(boolean enable) {
        negativeDrag = enable;
    }

    public void setMinRefreshingPeriod(long period) {
        minRefreshingPeriod = period;
    }

    public void setBackGroundColor(int color) {
        backgroundColor = color;
        if (headView != null) {
            headView.setBackgroundColor(color);
        }
    }

    public void addHeaderViewAddedCAllback(HeaderViewAddedCallback callback) {
        headerCallbacks.add(callback);
    }

    public void setCustomHeadViewResID(int resId) {
        headViewResId = resId;
        headView = null;
    }

    public void setCustomFooterResID(int resId) {
        footerResId = resId;
        footerView = null;
    }

    private boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = mHost.canScrollVertically(-1) ? -1 : event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (positiveDrag && downY >= 0 && event.getY() - downY > PULL_THRESHOLD_PX) {
                    startRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        return false;
    }

    private void startRefresh() {
        if (refreshing || mHost == null) {
            return;
        }
        refreshing = true;
        refreshStart = SystemClock.uptimeMillis();
        if (headView == null && headViewResId != 0) {
            headView = LayoutInflater.from(mHost.getContext()).inflate(headViewResId, mHost, false);
            if (backgroundColor != 0) {
                headView.setBackgroundColor(backgroundColor);
            }
            mHost.addHeaderView(0, headView);
            for (HeaderViewAddedCallback callback : headerCallbacks) {
                callback.onViewAdded(headView);
            }
        }
        post(DragToRefreshFeatureEvent.Action.REFRESH);
    }

    private void onReachEnd() {
        if (loadingMore || noMoreData || refreshing) {
            return;
        }
        loadingMore = true;
        if (footerView == null && footerResId != 0) {
            footerView = LayoutInflater.from(mHost.getContext()).inflate(footerResId, mHost, false);
            mHost.addFooterView(footerView);
        }
        post(DragToRefreshFeatureEvent.Action.LOAD_MORE);
    }

    private void post(DragToRefreshFeatureEvent.Action action) {
        if (eventBus != null) {
            eventBus.post(new DragToRefreshFeatureEvent(action));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshEvent event) {
        loadingMore = false;
        noMoreData = event.getType() == RefreshEvent.NO_MORE_DATA;
        if (refreshing && mHost != null) {
            long wait = Math.max(0, refreshStart + minRefreshingPeriod - SystemClock.uptimeMillis());
            mHost.postDelayed(this::endRefresh, wait);
        }
    }

    private void endRefresh() {
        refreshing = false;
        if (headView != null && mHost != null) {
            mHost.removeHeaderView(headView);
            headView = null;
        }
    }
}
