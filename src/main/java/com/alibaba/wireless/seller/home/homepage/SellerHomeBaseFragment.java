/*
 * Hosts one home tab page whose list gets a custom pull-to-refresh header and can be refreshed
 * from several triggers. The factory methods store the URL, theme and tab type in the arguments.
 * Event handlers compare the stored tab type with the event's tab type, so only the matching,
 * visible tab reacts. A double-tap first scrolls back to the top if needed, then runs the shared
 * runnable that drives a refresh. initRecyclerView builds the header once, onRenderSuccess creates
 * the return-top helper that the double-tap path uses, and registration with the default EventBus
 * spans onCreate to onDestroy.
 */
package com.alibaba.wireless.seller.home.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.container.tab.DoubleClickEvent;
import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.im.ui.returntop.ReturnTopHelper;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.event.PageRefreshEvent;
import com.alibaba.wireless.seller.home.bar.HomeTabType;
import com.alibaba.wireless.seller.home.homepage.refresh.HomeBezierView;
import com.alibaba.wireless.seller.home.homepage.refresh.V10HeaderLayout;
import com.alibaba.wireless.seller.home.homepage.refresh.V10RefreshView;
import com.alibaba.wireless.seller.home.homepage.strategy.HomeRefreshManager;
import com.alibaba.wireless.seller.util.MoveUtil;
import com.alibaba.wireless.util.Handler_;
import com.taobao.uikit.feature.features.DragToRefreshFeature;
import com.taobao.uikit.feature.features.pullrefresh.HeaderViewAddedCallback;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SellerHomeBaseFragment extends HomeInnerFragment {
    private static final String TAG = "V10HomeTabFragment";
    private static boolean isFirstRender = true;
    protected V10HeaderLayout headerLayout;
    /**
     * Static, so every instance reads the same value when it builds its header; Color.parseColor
     * reads the leading 00 as alpha, so this default is fully transparent.
     */
    public static String refreshBgColor = "#00000000";
    private boolean shouldRefresh = false;
    ReturnTopHelper returnTopHelper;
    /**
     * Kept as one field so the double-tap handler can cancel a pending run with removeCallbacks
     * before posting it again; it hands the list to MoveUtil.analogUserScroll and then starts
     * pull-to-refresh.
     */
    private final Runnable runnable = () -> {
        MoveUtil.analogUserScroll(getRecyclerView(), 0, 0.0f, 0.0f, 0.0f, 1500.0f);
        pullToRefresh();
    };

    public static SellerHomeBaseFragment newInstance(String url, HomeTabType tabType) {
        // "light" is also the fallback initRecyclerView uses when the fragment has no arguments.
        return newInstance(url, "light", tabType);
    }

    public static SellerHomeBaseFragment newInstance(String url, String theme, HomeTabType tabType) {
        SellerHomeBaseFragment fragment = new SellerHomeBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("disable_list_show_no_data", "true");
        bundle.putString("refresh_theme", theme);
        // getCurPageType reads this value back, and both event handlers compare it with the tab
        // type carried by an event.
        bundle.putSerializable("tabPageType", tabType.getValue());
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getCurPageType() {
        // Falls back to an empty string when there are no arguments, so curType is not null in
        // that case.
        return getArguments() != null ? getArguments().getString("tabPageType") : "";
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber that is already registered is registered again, hence
        // the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onResume() {
        super.onResume();
        // Boolean.TRUE.equals treats a null result as false, so a refresh needs both flags to be
        // exactly true.
        boolean isFromSecondNav = Boolean.TRUE.equals(HomeRefreshManager.isReturnFromSecondPage());
        boolean needRefresh = Boolean.TRUE.equals(HomeRefreshManager.needRefresh(getPageName()));
        if (isFromSecondNav && needRefresh) {
            refresh();
            // Clearing this page's flag stops the next resume from refreshing again.
            HomeRefreshManager.reset(getPageName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DoubleClickEvent event) {
        // Every tab fragment receives the same broadcast, so isVisible and the tab-type match
        // together limit the action to the tab that was tapped.
        if (event != null && isVisible()) {
            String curType = getCurPageType();
            String doubleTapType = event.getTabType();
            if (curType.equals(doubleTapType)) {
                long delay = 0;
                // When the list is not at the top, it returns to the top first and the refresh
                // waits 100 ms; when it is already at the top, the refresh runs at once.
                if (!isCurPageStayTop()) {
                    this.returnTopHelper.returnTop();
                    delay = 100;
                }
                // Removing any pending run first means rapid double-taps leave at most one refresh
                // queued.
                Handler_.getInstance().removeCallbacks(this.runnable);
                if (delay == 0) {
                    this.runnable.run();
                } else {
                    Handler_.getInstance().postDelayed(this.runnable, delay);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(PageRefreshEvent event) {
        if (event != null && isVisible()) {
            String curType = getCurPageType();
            // The event's tab value is compared as a string with the value stored by newInstance.
            String refreshType = event.getTapType().getValue();
            if (curType.equals(refreshType)) {
                refresh();
            }
        }
    }

    private boolean isCurPageStayTop() {
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        // "At top" means item 0 is fully visible; the method returns -1 when no item is fully
        // visible, which gives false, and a null layout manager also gives false.
        return layoutManager != null && ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
    }

    protected void initRecyclerView() {
        String theme;
        super.initRecyclerView();
        // The null check builds the header only once, so a later call adds no second header,
        // callback or scroll listener.
        if (this.headerLayout == null) {
            if (getArguments() != null) {
                theme = getArguments().getString("refresh_theme");
            } else {
                theme = "light";
            }
            this.headerLayout = new V10HeaderLayout(getContext());
            this.headerLayout.bindTheme(theme);
            // The height comes from the header's own pixel height.
            this.headerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.headerLayout.getHeaderHeightPX()));
            HomeBezierView homeBezierView = (HomeBezierView) this.headerLayout.findViewById(R.id.v10_home_bezier);
            // The bezier paint and background both take the shared static colour; so does the
            // refresh feature further down.
            homeBezierView.setPaintColor(refreshBgColor);
            homeBezierView.setBackgroundColor(Color.parseColor(refreshBgColor));
            DragToRefreshFeature dragToRefreshFeature = (DragToRefreshFeature) getRecyclerView().findFeature(DragToRefreshFeature.class);
            // The callback is registered before the custom head layout is set, so when the feature
            // adds that head view the V10RefreshView inside it is linked to this fragment's header
            // layout.
            dragToRefreshFeature.addHeaderViewAddedCAllback(new HeaderViewAddedCallback() {

                public void onViewAdded(View headView) {
                    if (headView.findViewById(R.id.v10_home_refresh_header) instanceof V10RefreshView) {
                        ((V10RefreshView) headView.findViewById(R.id.v10_home_refresh_header)).setHeaderLayout(SellerHomeBaseFragment.this.headerLayout);
                    }
                }
            });
            dragToRefreshFeature.setCustomHeadViewResID(R.layout.seller_home_refresh_header);
            // Any earlier registration of the feature on mBus is dropped before setEventBus hands
            // the bus to it again.
            if (this.mBus.isRegistered(dragToRefreshFeature)) {
                this.mBus.unregister(dragToRefreshFeature);
            }
            dragToRefreshFeature.setEventBus(this.mBus);
            dragToRefreshFeature.setMinRefreshingPeriod(1000);
            dragToRefreshFeature.setBackGroundColor(Color.parseColor(refreshBgColor));
            getRecyclerView().addHeaderView(this.headerLayout);
            // The listener only logs. deltaY sums dy since the listener was added; for example,
            // scrolls of 30 and then -10 leave it at 20.
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                int deltaY = 0;
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.d("HomeRecyclerView", "recyclerView scroll newState: " + newState);
                }

                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    this.deltaY += dy;
                    Log.d("HomeRecyclerView", "recyclerView scroll dx: " + dx + "  dy: " + dy + " deltaY:" + this.deltaY);
                }
            });
        }
    }

    public void onRenderSuccess(CTSDKInstance instance, int width, int height) {
        super.onRenderSuccess(instance, width, height);
        // A new helper replaces the old one on every successful render; the double-tap handler
        // calls returnTop on it.
        this.returnTopHelper = new ReturnTopHelper(getContext(), getRecyclerView(), this.mRootView);
        this.returnTopHelper.setPage(0.1f);
    }

    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
