/*
 * Fragment for a message tab that lists conversations. onCreate registers it on EventBus, and
 * onCreateView inflates the layout, builds the adapter, shows a locally cached list and attaches
 * an optional header and footer chosen by the "type" argument. onResume calls refreshPage, which
 * refreshes the header and footer and then fetches the real list through refreshUI, shows it,
 * syncs user info and caches it. The shared hasSpecificData flag makes any cached list that
 * arrives after real data be ignored. Tags are fetched in windows of up to ten rows, tracked by
 * firstPosition and lastPosition, whenever scrolling stops. EventBus events reload the list,
 * rebind the adapter or handle a tab double-click.
 */
package com.alibaba.wireless.im.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.wireless.container.tab.DoubleClickEvent;
import com.alibaba.wireless.cybertron.component.list.NestedLinearLayoutManager;
import com.alibaba.wireless.im.init.mtop.UserAllInfo;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.service.conversation.util.ConversationListCacheUtil;
import com.alibaba.wireless.im.service.event.RefreshAllTypeMessageEvent;
import com.alibaba.wireless.im.service.event.RefreshConversationEvent;
import com.alibaba.wireless.im.service.event.UpdateAdapterEvent;
import com.alibaba.wireless.im.service.mtop.ConvUserInfoResponse;
import com.alibaba.wireless.im.service.mtop.UserExtInfo;
import com.alibaba.wireless.im.service.request.RequestService;
import com.alibaba.wireless.im.storage.consume.IUserInfoConsumer;
import com.alibaba.wireless.im.storage.producer.UserInfoChainContext;
import com.alibaba.wireless.im.storage.producer.UserInfoChainProducer;
import com.alibaba.wireless.im.ui.home.adapter.ConversationAdapter;
import com.alibaba.wireless.im.ui.home.custom.ConversationFooterView;
import com.alibaba.wireless.im.ui.home.custom.ConversationHeader;
import com.alibaba.wireless.im.ui.home.custom.ConversationViewFactory;
import com.alibaba.wireless.im.ui.refactor.ICommonFragAbility;
import com.alibaba.wireless.im.ui.returntop.ReturnTopHelper;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.wangwang.model.TagModel;
import com.alibaba.wireless.wangwang.util.CollectionUtil;
import com.alibaba.wireless.wangwang.util.widget.AliRecyclerView;
import com.alibaba.wireless.wangwang.util.widget.WWRefreshContainer;
import com.alibaba.wireless.widget.loadinglayout.Loading1688Layout;
import com.taobao.application.common.ApmManager;
import com.taobao.message.chat.page.chat.ChatActivity;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.uikit.feature.features.pullrefresh.RefreshController;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 消息tab
 */
public class WWMessageFrag extends Fragment implements ICommonFragAbility {
    /**
     * Start of the last tag-request window; refreshVisibleItem sets it to the previous
     * lastPosition before advancing.
     */
    protected int firstPosition = 0;
    /**
     * End of the last tag-request window, an adapter position; refreshUI resets it to 0 so tags
     * are requested again from the top of the new list.
     */
    protected int lastPosition = 0;
    protected ConversationAdapter mAdapter;
    protected AliRecyclerView recyclerView;
    protected Loading1688Layout loading;
    private ConversationHeader header;
    private ConversationFooterView footer;
    protected ViewGroup parent;
    private ReturnTopHelper returnTopHelper;
    /**
     * Set to true only once refreshUI has shown a fetched list, and nothing here sets it back;
     * from then on cached results from refreshFirstRender are dropped so they cannot overwrite
     * newer data.
     */
    private boolean hasSpecificData = false;
    private WWRefreshContainer refreshContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMonitor.Stat.begin("WangWang", "RecentContactList", "totalTime");
        AppMonitor.Stat.begin("WangWang", "RecentContactList", "onCreateInitTime");
        super.onCreate(savedInstanceState);
        // The check prevents a second registration of the same subscriber if onCreate runs again
        // on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = AppUtil.getApplication();
        // attachToRoot is false, so container only supplies layout params and the caller adds the
        // returned view.
        parent = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.wave_frag_message, container, false);
        // initViews must run before bindData, because bindData uses recyclerView, which initViews
        // assigns.
        initViews(parent);
        bindData();
        return parent;
    }

    protected void initViews(View parent) {
        loading = parent.findViewById(R.id.wave_frag_message_loading_layout);
        refreshContainer = parent.findViewById(R.id.seller_msg_refresh_container);
        refreshContainer.init(this);
        // The adapter receives the refresh container and then acts as its long-click listener
        // during drags.
        mAdapter = new ConversationAdapter(getActivity(), refreshContainer);
        refreshContainer.registerOnDraggingCompatLongClickListener(mAdapter);
        recyclerView = parent.findViewById(R.id.wave_frag_message_recycler_view);
        recyclerView.setLayoutManager(new NestedLinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Runs only after loading, mAdapter and recyclerView are assigned, because the posted
        // cache callback uses all three.
        refreshFirstRender();
        if (mScrollYListener != null) {
            recyclerView.registerScrollYListener(mScrollYListener);
        }
        // this.parent is the inflated root field assigned in onCreateView, the same view passed in
        // as the parameter that shadows it.
        returnTopHelper = new ReturnTopHelper(getActivity(), recyclerView.getmRecyclerView(), this.parent);
        initWidget();
    }

    public void initWidget() {
        // getArguments() must be non-null here or this throws; an empty or missing type attaches
        // neither a header nor a footer.
        String type = getArguments().getString("type", "");
        if (!TextUtils.isEmpty(type)) {
            // The null checks make the factory run once per fragment, and hasHeader or hasFooter
            // stop a repeat call from adding a second view to the adapter.
            if (header == null) {
                header = ConversationViewFactory.getHeaders(type);
                if (header != null) {
                    if (mAdapter != null && !mAdapter.hasHeader()) {
                        mAdapter.setCustomHeader(header.initView(getContext(), parent));
                    }
                }
            }
            if (footer == null) {
                footer = ConversationViewFactory.getFooter(type);
                if (footer != null) {
                    View customFooter = footer.initView(getContext(), this, parent);
                    // A footer object may produce no view, in which case nothing is attached but
                    // footer stays set, so refreshView and unInit are still called on it.
                    if (customFooter != null) {
                        if (mAdapter != null && !mAdapter.hasFooter()) {
                            mAdapter.setCustomFooter(customFooter);
                        }
                    }
                }
            }
        }
    }

    protected void bindData() {
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setEmptyView(R.layout.wave_home_msg_empty);
        recyclerView.addOnScrollListener(scrollListener);
    }


    @Override
    public void onResume() {
        super.onResume();
        // With no logged-in user, the loading view is hidden and any rows from an earlier session
        // are cleared. refreshPage below still runs either way.
        if (AliMemberHelper.getService().getUserId() == null || AliMemberHelper.getService().getUserId().isEmpty()) {
            loading.hide();
            if (mAdapter.getList() != null) {
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
            }
            if (null != header) {
                header.refreshView();
            }
        }
        refreshPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshContainer != null) {
            refreshContainer.onDestroy();
        }
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != header) {
            header.unInit();
        }
        if (null != footer) {
            footer.unInit();
        }
        if (returnTopHelper != null) {
            returnTopHelper.onDestroy();
        }
        // The producer is a shared singleton, so references it holds for this page's tag requests
        // are released here.
        UserInfoChainProducer.INSTANCE.clearReference();
    }


    public void scrollToUnread() {
        if (mAdapter != null && recyclerView != null) {
            if (recyclerView.getLayoutManager() != null) {
                // The next unread row is scrolled to the top with offset 0; layouts of other types
                // are left unmoved.
                int unReadTop = mAdapter.getNextUnreadPosition();
                // 1: 线性布局
                if (recyclerView.getLayoutManagerType() == 1) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(unReadTop, 0);
                }
            }
        }
    }

    /**
     * 获取会话数据
     *
     * @param callback 请求回调
     */
    protected void getConversationList(ConversationService.Callback callback) {
        // The callback receives the combined IM and group list; refreshUI posts its handling to
        // the main thread, so the callback thread is not relied on.
        ConversationService.getInstance().getIMAndGroupConversationList(callback);
    }

    /**
     * Tags are requested only when scrolling goes idle, not for every scroll frame, so a fling
     * causes one request window per stop.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                refreshVisibleItem();
            }
        }
    };

    /**
     * 首次渲染，从本地读取缓存会话
     */
    private void refreshFirstRender() {
        String userId = AliMemberHelper.getService().getUserId();
        // Without a user id there is no cache key, so the first render waits for refreshUI.
        if (userId == null || userId.isEmpty()) {
            return;
        }
        ConversationListCacheUtil.loadCachedListAsync(userId, list -> {
            // hasSpecificData is checked once on the cache callback and again after posting to the
            // main thread, because refreshUI may show real data between the two. An empty cached
            // list leaves the loading view showing.
            if (hasSpecificData) {
                // 已有实际会话数据时忽略缓存
                MsgLog.d("ConversationListCacheUtil", "loadCachedListAsync, hasSpecificData is true, ignore cache");
                return;
            }
            Handler_.getInstance().post(() -> {
                if (!list.isEmpty() && !hasSpecificData) {
                    loading.hide();
                    mAdapter.setList(list);
                    mAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    private void refreshWidget() {
        // Refreshes the header and then the footer only; the conversation list is reloaded
        // separately by refreshUI.
        updateHeader();
        if (null != footer) {
            footer.refreshView();
        }
    }

    /**
     * Refreshes the header row; a page that shows none overrides it with an empty body.
     */
    public void updateHeader() {
        if (null != header) {
            header.refreshView();
        }
    }

    public void refreshUI() {
        // The result is applied on the main thread through Handler_, while the broadcast below is
        // sent directly from the callback and may go out before the list is shown.
        getConversationList(list -> {
            Handler_.getInstance().post(() -> {
                if (loading != null) {
                    loading.hide();
                }
                if (null != header) {
                    if (!CollectionUtil.isEmpty(list)) {
                        header.hideEmptyView();
                    } else {
                        header.showEmptyView();
                    }
                }
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                // Resetting the window before refreshVisibleItem starts tag requests at row 0.
                // With 25 rows, the first window is 0 to 10.
                firstPosition = 0;
                lastPosition = 0;
                refreshVisibleItem();
                syncConversationInfo();
                // Set only after the adapter holds the fetched list, so a cache load finishing
                // later drops its result.
                hasSpecificData = true;
                ConversationListCacheUtil.saveCacheInBackground(list);
                MsgLog.d("ConversationListCacheUtil", "refreshUI, real list size is: " + list.size());
            });
            LocalBroadcastManager.getInstance(AppUtil.getApplication()).sendBroadcast(new Intent("com.alibaba.wireless.action.WWAlibabaReceiver"));
        });
    }

    public void refreshAdapter() {
        loading.hide();
        // Rebinds the buyer list the service already holds, with no fetch. Unlike refreshUI, it
        // keeps the tag window, skips the user-info sync and leaves hasSpecificData unchanged.
        List<ConversationItem> list = ConversationService.getInstance().getBuyerList();
        mAdapter.setList(list);
        if (null != header) {
            if (!CollectionUtil.isEmpty(list)) {
                header.hideEmptyView();
            } else {
                header.showEmptyView();
            }
        }
        ConversationListCacheUtil.saveCacheInBackground(list);
        // notifyDataSetChanged is posted when it arrives during layout, because RecyclerView
        // rejects changes mid-layout.
        if (recyclerView.getmRecyclerView() != null && recyclerView.getmRecyclerView().isComputingLayout()) {
            recyclerView.getmRecyclerView().post(() -> mAdapter.notifyDataSetChanged());
        } else {
            mAdapter.notifyDataSetChanged();
        }
        recyclerView.setVisibility(View.VISIBLE);
    }


    public void refreshVisibleItem() {
        // While a chat screen is in front, no tag requests are made, and the window stays where it
        // was.
        if (ApmManager.getTopActivity() instanceof ChatActivity) {
            return;
        }
        //标签
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        //参数为空处理
        if ((mAdapter.getList() == null) || (lastPosition >= layoutManager.findLastVisibleItemPosition() + 10
                || lastPosition == mAdapter.getList().size() - 1)) {
            return;
        }

        try {
            firstPosition = lastPosition;
            // Each window starts at the previous end and spans at most ten positions, capped at
            // the last index.
            lastPosition = Math.min(firstPosition + 10, mAdapter.getList().size() - 1);
        } catch (Exception e) {
            MsgLog.e("WWMSG", "getAccount visible error");
        }
        refreshTagState(firstPosition, lastPosition);
    }

    public void syncConversationInfo() {
        // The server's result is keyed by login id, but the service expects conversation codes.
        RequestService.queryUserInfo(new NetDataListener() {

            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult != null && netResult.isSuccess() && netResult.getData() != null) {
                    ConvUserInfoResponse response = (ConvUserInfoResponse) netResult.getData();
                    if (response.getData() != null && response.getData().getUserInfoMap() != null) {
                        Map originalMap = response.getData().getUserInfoMap();
                        Map<String, UserExtInfo> targetMap = new ArrayMap<>();
                        // The login id and conversation code lists are read by the same index, so
                        // they must be the same length and in the same order.
                        List Ids = mAdapter.getLoginIdList();
                        List<String> codes = mAdapter.getConversationCodeList();
                        for (int i = 0; i < Ids.size(); i++) {
                            if (originalMap.containsKey(Ids.get(i))) {
                                targetMap.put(codes.get(i), (UserExtInfo) originalMap.get(Ids.get(i)));
                            } else {
                                // Ids missing from the response are still sent, mapped to null, so
                                // the service sees every conversation in the adapter.
                                targetMap.put(codes.get(i), null);
                            }
                        }
                        ConversationService.getInstance().updateUserInfo(targetMap);
                    }
                }
            }

            @Override
            public void onProgress(String object, int index, int size) {
            }
        });
    }

    public void refreshTagState(int firstPosition, int endPosition) {
        // The map holds two lists read by the same index: user ids under "userTagIds" and
        // conversation codes under "userTagsCodes".
        Map<String, List<String>> listMap = mAdapter.getVisibleUserId(firstPosition, endPosition);
        if (listMap == null || listMap.size() == 0) {
            return;
        }
        final List<String> ids = listMap.get("userTagIds");
        final List<String> codes = listMap.get("userTagsCodes");
        if (null != mAdapter && !CollectionUtil.isEmpty(ids)) {
            UserInfoChainContext context = new UserInfoChainContext().initProfileList(ids);
            UserInfoChainProducer.INSTANCE.produceUserInfo(context, new IUserInfoConsumer() {
                @Override
                public void onNewResult(UserAllInfo result) {
                    if (result == null) {
                        return;
                    }
                    Map<String, List<TagModel>> tags = result.getBuyerTargetTag();
                    // If the result carries no tags at all, no update is sent, even for the
                    // visible rows.
                    if (tags != null && tags.size() != 0 && codes != null && !codes.isEmpty()) {
                        List<TagModel> empty = new ArrayList<>();
                        Map<String, List<TagModel>> targetTagMap = new HashMap<>();
                        // Rows whose id has no tags share this one list holding a single default
                        // TagModel, so they receive a placeholder tag and not nothing.
                        empty.add(new TagModel());
                        for (int i = 0; i < ids.size(); i++) {
                            if (tags.containsKey(ids.get(i))) {
                                targetTagMap.put(codes.get(i), tags.get(ids.get(i)));
                            } else {
                                targetTagMap.put(codes.get(i), empty);
                            }
                        }
                        if (targetTagMap.size() > 0) {
                            ConversationService.getInstance().updateUserTags(targetTagMap);
                        }
                    }
                }

                @Override
                public void onFailure(String errorCode, Object reason) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshConversationEvent event) {
        // Both refresh event types reload the full list from the service on the main thread.
        refreshUI();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshAllTypeMessageEvent event) {
        refreshUI();
    }

    /**
     * adapter的数据有变化
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UpdateAdapterEvent event) {
        // Runs on the main thread, where refreshAdapter touches the views directly.
        refreshAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DoubleClickEvent event) {
        // Only a double-click on the "BAR_WW" tab counts, and only while this fragment is visible.
        // At the top it starts a pull-to-refresh; otherwise it scrolls back to the top.
        if (event != null && "BAR_WW".equals(event.getTabType()) && isVisible()) {
            if (isScrollToTop()) {
                refreshContainer.refreshing();
            } else {
                if (null != returnTopHelper) {
                    returnTopHelper.returnTop();
                } else {
                    // returnTopHelper is created in initViews, so this fallback applies only if
                    // initViews has not run.
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    ///                             ICommonFragAbility
    ////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void refreshPage() {
        // The header and footer are refreshed before the list fetch starts, so they update even
        // when the fetch is slow.
        refreshWidget();
        refreshUI();
    }

    @Override
    public View getContent() {
        // Returns the content layout inside the inflated root, so onCreateView must have run
        // first.
        return parent.findViewById(R.id.seller_msg_content_layout);
    }

    @Override
    public boolean isScrollToTop() {
        // The double-click handler uses this to choose between refreshing and scrolling to the
        // top.
        return recyclerView.isAtTop();
    }

    private RefreshController.ScrollYListener mScrollYListener;

    @Override
    public void registerScrollYListener(RefreshController.ScrollYListener listener) {
    }
}
