/*
 * Shows the platform conversation list in a pull-to-refresh recycler view. onCreate registers with
 * EventBus and onDestroy unregisters. onCreateView inflates the layout, wires the views and starts
 * the first fetch through refreshUI, which posts the fetched list to the adapter through Handler_.
 * Refresh events and refreshPage trigger a full refetch, while UpdateAdapterEvent re-reads the
 * service's platform list through refreshAdapter. A double tap on the BAR_WW tab refreshes or
 * scrolls up, and onResume empties the list when no user id is present.
 */
package com.alibaba.wireless.im.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.wireless.container.tab.DoubleClickEvent;
import com.alibaba.wireless.cybertron.component.list.NestedLinearLayoutManager;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.service.event.RefreshAllTypeMessageEvent;
import com.alibaba.wireless.im.service.event.RefreshConversationEvent;
import com.alibaba.wireless.im.service.event.UpdateAdapterEvent;
import com.alibaba.wireless.im.ui.home.adapter.ConversationAdapter;
import com.alibaba.wireless.im.ui.refactor.ICommonFragAbility;
import com.alibaba.wireless.im.ui.returntop.ReturnTopHelper;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.wangwang.util.widget.AliRecyclerView;
import com.alibaba.wireless.wangwang.util.widget.WWRefreshContainer;
import com.alibaba.wireless.widget.loadinglayout.Loading1688Layout;
import com.taobao.uikit.feature.features.pullrefresh.RefreshController;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class PlatformFragment extends Fragment implements ICommonFragAbility {
    protected Loading1688Layout loading;

    private WWRefreshContainer wwRefreshContainer;

    /**
     * 适配器
     */
    protected ConversationAdapter mAdapter;

    /**
     * recyclerView
     */
    protected AliRecyclerView recyclerView;


    /**
     * 滑动回顶部辅助类
     */
    private ReturnTopHelper returnTopHelper;


    /**
     * Root view from onCreateView; initViews, getContent and the return-to-top helper all depend
     * on it being set.
     */
    protected ViewGroup parent;


    /**
     * 当前recyclerView可视的第一个位置
     */
    protected int firstPosition = 0;

    /**
     * 当前recyclerView可视的最后一个位置
     */
    protected int lastPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMonitor.Stat.begin("WangWang", "RecentContactList", "totalTime");
        AppMonitor.Stat.begin("WangWang", "RecentContactList", "onCreateInitTime");
        super.onCreate(savedInstanceState);
        // Registering the same subscriber twice makes EventBus throw, so the check guards against
        // a repeated onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 打开fragment的时候会触发
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with the application context gives the views the application's theme rather
        // than the activity's; attachToRoot is false so the fragment system adds the view itself.
        parent = (ViewGroup) LayoutInflater.from(AppUtil.getApplication())
                .inflate(R.layout.layout_ww_platform_conversations_frag, container, false);
        // initViews must run first because bindData uses the recyclerView and mAdapter that it
        // assigns.
        initViews(parent);
        bindData();

        return parent;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null or empty user id counts as logged out; the list is cleared in place, and a null
        // list is left alone.
        if (AliMemberHelper.getService().getUserId() == null || AliMemberHelper.getService().getUserId().isEmpty()) {
            // 未登录时清空列表
            loading.hide();
            if (mAdapter.getList() != null) {
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    protected void initViews(View parent) {
        wwRefreshContainer = (WWRefreshContainer) parent.findViewById(R.id.ww_platform_refresh_container);
        wwRefreshContainer.init(this);
        mAdapter = new ConversationAdapter(getActivity(), wwRefreshContainer);
        wwRefreshContainer.registerOnDraggingCompatLongClickListener(mAdapter);
        recyclerView = (AliRecyclerView) parent.findViewById(R.id.platform_wave_frag_message_recycler_view);
        // this.parent is already set by onCreateView and is the same view as the parameter.
        returnTopHelper = new ReturnTopHelper(getContext(),
                recyclerView.getmRecyclerView(),
                this.parent);
        loading = (Loading1688Layout) parent.findViewById(R.id.platform_wave_frag_message_loading_layout);

        recyclerView.setLayoutManager(new NestedLinearLayoutManager(getContext()));
        // Starts the first fetch; its callback uses loading, mAdapter and recyclerView, so all
        // three must be assigned above.
        refreshUI();
    }

    protected void bindData() {
        recyclerView.setAdapter(mAdapter);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setEmptyView(R.layout.wave_home_msg_empty);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DoubleClickEvent event) {
        // Acts only while visible and only for the BAR_WW tab: at the top a double tap starts a
        // refresh, otherwise the list scrolls back up, jumping straight to 0 if there is no
        // helper.
        if (event != null && TextUtils.equals("BAR_WW", event.getTabType()) && isVisible()) {
            if (isScrollToTop()) {
                wwRefreshContainer.refreshing();
            } else {
                if (returnTopHelper != null) {
                    returnTopHelper.returnTop();
                } else {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // The null checks cover a fragment destroyed before onCreateView assigned these views.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (wwRefreshContainer != null) {
            wwRefreshContainer.onDestroy();
        }
        if (returnTopHelper != null) {
            returnTopHelper.onDestroy();
        }
    }

    /**
     * Reads the service's platform list without fetching.
     */
    public void refreshAdapter() {
        loading.hide();
        List<ConversationItem> list = ConversationService.getInstance().getPlatformList();
        mAdapter.setList(list);
        // Notifying while RecyclerView scrolls or computes layout throws IllegalStateException, so
        // the redraw is skipped then; the new list stays set and shows on a later notify.
        if (recyclerView.getmRecyclerView() != null &&
                recyclerView.getmRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE &&
                !recyclerView.getmRecyclerView().isComputingLayout()) {
            mAdapter.notifyDataSetChanged();
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取会话列表
     */
    protected void getConversationList(ConversationService.Callback callback) {
        ConversationService.getInstance().fetchPlatformMsg(callback);
    }


    public   void refreshUI() {
        // The fetched list is applied inside a post through Handler_. firstPosition and
        // lastPosition go back to 0 because the whole list is replaced.
        getConversationList(list -> Handler_.getInstance().post(() -> {
            loading.hide();
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            firstPosition = 0;
            lastPosition = 0;
        }));
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshConversationEvent event) {
        refreshUI();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshAllTypeMessageEvent event) {
        refreshUI();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UpdateAdapterEvent event) {
        // Unlike the two refresh events, this only re-reads the service's list and does not
        // refetch.
        refreshAdapter();
    }

    @Override
    public View getContent() {
        // Needs onCreateView to have run, since parent is null before that.
        return parent.findViewById(R.id.ww_platform_content_layout);
    }


    @Override
    public boolean isScrollToTop() {
        return recyclerView.isAtTop();
    }

    @Override
    public void registerScrollYListener(RefreshController.ScrollYListener scrollYListener) {

    }

    @Override
    public void refreshPage() {
        refreshUI();
    }

}
