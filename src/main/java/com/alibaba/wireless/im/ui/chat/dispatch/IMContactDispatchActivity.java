/*
 * Shows the service accounts a conversation can be handed to, grouped by dispatch group, and sends
 * the transfer request for the one the user checks. Each resume, and each pull-to-refresh, calls
 * loadData, which fetches the group list through AliApiProxy. Each answer is run through
 * filterContact, handed to responseCallBack and drawn by refreshUI on the Handler_ thread.
 * refreshUI then asks the message SDK for avatars of accounts the adapter does not yet know. The
 * OK button reads the adapter's checked account and posts the forward request; success shows a
 * toast and closes the screen.
 */
package com.alibaba.wireless.im.ui.chat.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;
import com.alibaba.wireless.wangwang.ui2.group.DispatchGroupExpandableListAdapter;
import com.alibaba.wireless.wangwang.ui2.talking.model.StatusAccount;
import com.alibaba.wireless.wangwang.ui2.talking.model.TransferGroupModel;
import com.alibaba.wireless.wangwang.ui2.widget.WWEmptyView;
import com.alibaba.wireless.wangwang.util.CollectionUtil;
import com.alibaba.wireless.widget.loadinglayout.Loading1688Layout;
import com.alibaba.wireless.widget.loadinglayout.PtrLoading1688Head;
import com.alibaba.wireless.widget.pulltorefresh.PtrFrameLayout;
import com.alibaba.wireless.widget.pulltorefresh.PtrHandler;
import com.alibaba.wireless.widget.pulltorefresh.PtrIndicator;
import com.alibaba.wireless.widget.pulltorefresh.PtrUIHandler;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.kit.util.AccountUtils;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.UIHandler;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Profile;

import java.util.ArrayList;
import java.util.List;

public class IMContactDispatchActivity extends WWBaseActivity {

    /**
     * Long login id of the current seller, read from the "loginId" extra; its short form is
     * filtered out of the list and its prefix becomes the buyer domain of the transfer.
     */
    private String longloginId;
    /**
     * Read from the "ccode" extra and sent unchanged as the appCid of the forward request.
     */
    private String ccode;
    private String buyerNick;
    private String targetType;
    private ExpandableListView mExpandableListView;
    private Loading1688Layout mLoading;
    private WWEmptyView mWWEmptyView;
    private TextView buttonOk;
    private TextView buttonCancel;
    private LinearLayout buttonLinearLayout;
    private List<TransferGroupModel> mGroupData;
    private DispatchGroupExpandableListAdapter mExpandableListAdapter;
    /**
     * Account last read from the adapter's checked entry when OK is pressed; null means nothing
     * was checked.
     */
    private StatusAccount toUser;
    private Context mContext;
    public PtrFrameLayout mPtrFrameLayout;
    public boolean mIsRefresh;
    private PtrLoading1688Head mHeaderLayout;
    private OnPullToRefreshListener mOnPullToRefreshListener;

    /**
     * Maps a failed load to an empty list, so refreshUI still closes both indicators and shows the
     * empty view instead of leaving a spinner up.
     */
    private ResponseCallBack responseCallBack = new ResponseCallBack() {
        @Override
        public void onSuccess(List<TransferGroupModel> groups) {
            refreshUI(groups);
        }

        @Override
        public void onFailed() {
            refreshUI(new ArrayList<>());
        }
    };

    /**
     * Every view change is posted through Handler_.
     */
    private void refreshUI(List<TransferGroupModel> groups) {
        // The network listener may answer off the main thread, so adapter and view changes are
        // moved onto Handler_ before they run.
        Handler_.getInstance().post(() -> {
            // An answer closes both indicators: the full-screen loading layout of the load on
            // resume and the pull-to-refresh header, whose auto refresh starts a load of its own
            // while the first is still under way.
            finishLoading();
            refreshComplete();

            hideEmptyView();
            // On an empty or null answer the method returns before touching the adapter, so the
            // adapter keeps its previous list and only the empty view is shown.
            if (isGroupIsEmpty(groups)) {
                // showEmptyView posts another message, so it runs after the hide posted just
                // above; the view ends up visible.
                showEmptyView();
                return;
            }

            hideEmptyView();
            mGroupData = groups;
            mExpandableListAdapter.setList(mGroupData);
            mExpandableListAdapter.notifyDataSetChanged();
            // Avatar lookup runs only after the adapter holds the new list, because it checks the
            // adapter for accounts it already has heads for.
            requestHeadUrlsNew(mGroupData);
        });
    }

    private void requestHeadUrlsNew(List<TransferGroupModel> mGroup) {
        // The SDK data service is looked up per identifier derived from the logged-in member's
        // user id; a null service skips the avatar request entirely.
        String taoId = TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId());
        IDataSDKServiceFacade dataService = MsgSdkAPI.getInstance().getDataService(taoId, "im_bc");
        List<ProfileTarget> profileTargets = new ArrayList<>();
        for (int i = 0; i < mGroup.size(); i++) {
            TransferGroupModel model = mGroup.get(i);
            if (model == null) {
                continue;
            }
            List<StatusAccount> accountStatusList = model.accountStatusList;
            if (accountStatusList == null) {
                continue;
            }

            for (int j = 0; j < accountStatusList.size(); j++) {
                StatusAccount mSubItem = accountStatusList.get(j);
                if (mSubItem == null) {
                    continue;
                }

                // Only nicks without a cached head are requested, so a refresh with the same
                // accounts sends no profile query. Each target uses a fixed domain string and the
                // short form of the nick.
                if (!mExpandableListAdapter.containsId(mSubItem.nick)) {
                    profileTargets.add(new ProfileTarget("cnalichn", IMNameUtil.getShortName(mSubItem.nick), ""));
                }
            }
        }
        if (!profileTargets.isEmpty() && dataService != null) {
            // REMOTE_WHILE_INVALID_LOCAL is passed so the SDK decides between local and remote
            // data. Each returned profile is matched back by its target login id.
            dataService.getProfileService().listProfile(profileTargets, FetchStrategy.REMOTE_WHILE_INVALID_LOCAL, new DataCallback<List<Profile>>() {
                @Override
                public void onData(List<Profile> data) {
                    if (null != data && !data.isEmpty()) {
                        // Profile data arrives through an SDK callback, so adapter updates are
                        // posted to UIHandler before notifyDataSetChanged.
                        UIHandler.post(() -> {
                            for (Profile profile : data) {
                                mExpandableListAdapter.addHead(profile.getProfileTarget().getTargetLoginId(), profile.getAvatarURL());
                            }
                            mExpandableListAdapter.notifyDataSetChanged();
                        });

                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(String errorCode, String errorMsg, Object obj) {

                }
            });
        }
    }

    /**
     * Result channel of requestData: onSuccess carries the already filtered group list, onFailed
     * carries nothing.
     */
    public interface ResponseCallBack {
        void onSuccess(List<TransferGroupModel> groups);

        void onFailed();
    }

    /**
     * Called when the pull-to-refresh header starts a refresh; enablePullToRefresh binds it to
     * loadData(true).
     */
    public interface OnPullToRefreshListener {
        void refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wave_expand_listview_transfer);
        mContext = this;

        // initView must run before enablePullToRefresh, because the adapter it creates is used by
        // refreshUI once any load answers.
        initView();

        enablePullToRefresh();
    }

    /**
     * Every answer ends in exactly one callback call: onFailed for a failed or null network
     * result, a null response or null response data, otherwise onSuccess.
     */
    private void requestData(ResponseCallBack callBack) {
        asyncDispatchGroupList(new NetDataListener() {

            @Override
            public void onProgress(String message, int current, int max) {

            }

            @Override
            public void onDataArrive(NetResult netEvent) {
                // Each rejected response is logged under code 31004 and reported through the
                // callback's onFailed.
                if (!netEvent.isSuccess() || netEvent.getData() == null) {
                    MsgLog.i("Mtop","31004",netEvent.toString(),"");
                    callBack.onFailed();
                    return;
                }
                DispatchgroupsResponse response = (DispatchgroupsResponse) netEvent.getData();
                if (response == null) {
                    MsgLog.i("Mtop","31004",netEvent.toString(),"");
                    callBack.onFailed();
                    return;
                }

                DispatchgroupsResponseData responseData = response.getData();
                if (responseData == null) {
                    MsgLog.i("Mtop","31004",netEvent.toString(),"");
                    callBack.onFailed();
                    return;
                }

                List<TransferGroupModel> groups = responseData.getResult();
                // A missing result list counts as success with no groups, which refreshUI turns
                // into the empty view.
                callBack.onSuccess(groups == null ? new ArrayList<>() : filterContact(groups));
            }
        });
    }

    /**
     * Renames the ungrouped bucket to its display label, removes the current seller's own account,
     * and drops groups left with no accounts. Example: groups A [me, x] and B [me] come back as A
     * [x] only. If the same nick appears twice in one group, the index keeps the last match, so
     * only that entry is removed.
     */
    private List<TransferGroupModel> filterContact(List<TransferGroupModel> groups) {
        // The account list stores short nicks, so the long login id from the intent is shortened
        // before comparing.
        String currentLoginId = AccountUtils.getShortNick(longloginId);
        List<TransferGroupModel> transferGroup = new ArrayList<>();
        for (TransferGroupModel group : groups) {
            if (group == null) {
                continue;
            }
            if (null != group && group.groupName != null) {
                if (group.groupName.equals("GetGroupAccountInfo_UnDispatchGroup")) {
                    group.groupName = "未分组";
                }
            }
            List<StatusAccount> accountList = group.accountStatusList;
            if (!CollectionUtil.isEmpty(accountList)) {
                int index = -1;
                for (int i = 0; i < accountList.size(); i++) {
                    StatusAccount account = accountList.get(i);
                    if (account != null && currentLoginId.equals(account.nick)) {
                        index = i;
                    }
                }
                if (index != -1) {
                    group.accountStatusList.remove(index);
                }
            }

            if (!CollectionUtil.isEmpty(group.accountStatusList)) {
                transferGroup.add(group);
            }
        }
        return transferGroup;
    }

    public void enablePullToRefresh() {
        mPtrFrameLayout = findViewById(R.id.pull_to_refresh_head);

        // An existing header is reused; otherwise the default loading head is created.
        if (mHeaderLayout == null) { //默认用1688头
            mHeaderLayout = new PtrLoading1688Head(this);
        }

        mHeaderLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPtrFrameLayout.setHeaderView(mHeaderLayout);
        // Starts a refresh straight away; onRefreshBegin then calls loadData(true) while the load
        // from onResume may still be running.
        mPtrFrameLayout.autoRefresh(false);

        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1);
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        mPtrFrameLayout.setPullToRefresh(false);
        // Drives the header's own animation: pulling follows the current Y offset, refreshing
        // starts the spinner and reset restores it when the refresh completes.
        mPtrFrameLayout.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                mHeaderLayout.refreshing();
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                mHeaderLayout.reset();
            }

            @Override
            public void onUIReset(PtrFrameLayout frame) {

            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
                mHeaderLayout.pulling(ptrIndicator.getCurrentPosY());
            }
        });

        // A pull may start only when the list is scrolled to its top. The first AbsListView child
        // of the content is checked if there is one, otherwise the content view itself.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                AbsListView listView = getMainListView(content);
                if (listView != null) {
                    return checkContentCanBePulledDown(listView);
                } else {
                    return checkContentCanBePulledDown(content);
                }
            }

            /**
             * Check if the content view can be pulled down
             */
            public boolean checkContentCanBePulledDown(final View content) {
                return !(canChildScrollUp(content));
            }

            private AbsListView getMainListView(View content) {
                if (content instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) content;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i) instanceof AbsListView) {
                            return (AbsListView) group.getChildAt(i);
                        }
                    }
                }

                return null;
            }

            public boolean canChildScrollUp(final View content) {
                // canScrollVertically(-1) is true while content sits above the visible top, which
                // blocks the pull.
                return content.canScrollVertically(-1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mOnPullToRefreshListener.refresh();
            }
        });

        // This listener is assigned after the handler that calls it.
        mOnPullToRefreshListener = () -> loadData(true);
    }

    public void refreshComplete() {
        // Completing only while refreshing keeps a load started from onResume, with no pull in
        // progress, from touching the header.
        if (mPtrFrameLayout != null && mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded on every resume, not only on first creation, so returning to the screen
        // shows a fresh list.
        loadData(false);
    }

    private void initView() {

        // All four extras are read as strings; a missing extra leaves the field null.
        longloginId = getIntent().getStringExtra("loginId");
        ccode = getIntent().getStringExtra("ccode");
        buyerNick = getIntent().getStringExtra("buyerNick");
        targetType = getIntent().getStringExtra("buyerType");

        mExpandableListView = (ExpandableListView) findViewById(R.id.contacts_listview);

        buttonLinearLayout = (LinearLayout) findViewById(R.id.select_ll);
        buttonOk = (TextView) findViewById(R.id.ok);
        buttonCancel = (TextView) findViewById(R.id.cancel);

        mLoading = (Loading1688Layout) findViewById(R.id.loading_layout);
        mWWEmptyView = (WWEmptyView) findViewById(R.id.empty_view);
        mWWEmptyView.setText("暂无数据");

        mExpandableListAdapter = new DispatchGroupExpandableListAdapter(this);
        mExpandableListView.setDivider(null);
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        // Expanding a group scrolls it to the top and marks it selected in the adapter; collapsing
        // clears that mark.
        mExpandableListView.setOnGroupExpandListener(groupPosition -> {
            mExpandableListView.setSelectedGroup(groupPosition);
            mExpandableListAdapter.selectPosition(groupPosition);
        });
        mExpandableListView.setOnGroupCollapseListener(groupPosition -> mExpandableListAdapter.unSelectPosition(groupPosition));

        mExpandableListView.setAdapter(mExpandableListAdapter);


        buttonLinearLayout.setVisibility(View.VISIBLE);
        // Cancel closes the screen without sending any request.
        buttonCancel.setOnClickListener(view -> {
            finish();
        });
        buttonOk.setOnClickListener(view -> {
            onTransferChecked();
        });
    }

    private void onTransferChecked() {
        if (mExpandableListAdapter != null) {
            toUser = mExpandableListAdapter.getCheckedName();
            if (toUser != null) {
                // The buyer is sent as a short nick, the target as the checked account's id, and
                // the domain as the prefix of the seller's long login id.
                asyncDispatchGroup(AccountUtils.getShortNick(buyerNick), toUser.accountId,
                        AccountUtils.getPrefixFromUserLongNick(longloginId), ccode, new NetDataListener() {
                            @Override
                            public void onDataArrive(NetResult netEvent) {
                                // Failures are toasted after a 100 ms delay on Handler_ and logged
                                // under code 31002; a null result logs an empty string.
                                if (null == netEvent || !netEvent.isSuccess()) {
                                    Handler_.getInstance().postDelayed(() -> ToastUtil.showToast("转接失败"), 100);
                                    MsgLog.i("Mtop","31002",netEvent !=null?netEvent.toString():"","");
                                    return;
                                }
                                ForwardResponse response = (ForwardResponse) netEvent.getData();
                                if (response == null || response.getData() == null) {
                                    Handler_.getInstance().postDelayed(() -> ToastUtil.showToast("转接失败"), 100);
                                    MsgLog.i("Mtop","31002",netEvent.toString(),"");
                                    return;
                                }
                                ForwardResponseData responseData = response.getData();
                                // Only a response whose data reports success closes the screen;
                                // otherwise the server's error message is added to the failure
                                // toast.
                                if (responseData.success) {
                                    Handler_.getInstance().postDelayed(() -> ToastUtil.showToast("转接成功"), 100);
                                    finish();
                                } else {
                                    Handler_.getInstance().postDelayed(() -> ToastUtil.showToast("转接失败," + responseData.errorMessage), 100);
                                    MsgLog.i("Mtop","31002",netEvent.toString(),"");
                                }
                            }

                            @Override
                            public void onProgress(String msg, int progress, int max) {
                            }
                        });
            } else {
                // Pressing OK with nothing checked only prompts the user and sends no request.
                Handler_.getInstance().postDelayed(() -> ToastUtil.showToast("请选择一个客服进行转接!"), 100);
            }
        }

    }

    private void showEmptyView() {
        Handler_.getInstance().post(() -> mWWEmptyView.setVisibility(View.VISIBLE));
    }

    private void hideEmptyView() {
        Handler_.getInstance().post(() -> mWWEmptyView.setVisibility(View.GONE));
    }

    /**
     * Treats null the same as an empty list, so both paths show the empty view.
     */
    private boolean isGroupIsEmpty(List<TransferGroupModel> groups) {
        if (groups == null || groups.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取数据，默认从网络获取
     */
    private void loadData(boolean isRefresh) {
        // A pull refresh keeps the header as its only indicator; a load from onResume also shows
        // the full-screen loading layout.
        mIsRefresh = isRefresh;
        if (!isRefresh) {
            showLoading();
        }
        requestData(responseCallBack);
    }

    protected void showLoading() {
        Handler_.getInstance().post(() -> mLoading.show());
    }

    protected void finishLoading() {
        Handler_.getInstance().post(() -> mLoading.hide());
    }

    @Override
    protected String getCommonTitle() {
        return "选择转接对象";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the forward request from the given fields and sends it asynchronously; the result
     * reaches the listener typed as ForwardResponse.
     */
    public static void asyncDispatchGroup(String buyerLoginId, String toUserId, String buyerDomain, String appCid, NetDataListener netDataListener) {
        AliApiProxy proxy = new AliApiProxy();
        ForwardRequest forwardRequest = new ForwardRequest();
        forwardRequest.buyerLoginId = buyerLoginId;
        forwardRequest.toUserId = toUserId;
        forwardRequest.buyerDomain = buyerDomain;
        forwardRequest.appCid = appCid;
        proxy.asyncApiCall(forwardRequest, ForwardResponse.class, netDataListener);
    }

    /**
     * The group list request carries no parameters; the answer is parsed as DispatchgroupsResponse
     * for requestData.
     */
    public static void asyncDispatchGroupList(NetDataListener netDataListener) {
        AliApiProxy proxy = new AliApiProxy();
        DispatchgroupsRequest request = new DispatchgroupsRequest();
        proxy.asyncApiCall(request, DispatchgroupsResponse.class, netDataListener);
    }
}
