/*
 * Builds the header shown above the message-center conversation list and keeps it current.
 * initView registers on EventBus, wraps a SubAccountView in a vertical LinearLayout, fetches star
 * tags into ConversationService, may show the notification guide dialog, and keeps the parent's
 * recycler view for empty-state toggling. refreshView and the two EventBus handlers re-run the tag
 * fetch or the sub-account update. initView must run before the other methods, since they use the
 * fields it sets, and unInit should follow to drop the EventBus registration.
 */
package com.alibaba.wireless.im.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.im.feature.msgcenter.ui.fragment.SysGuideFragment;
import com.alibaba.wireless.im.service.account.AccountMessageService;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.service.event.ClearSystemMessageEvent;
import com.alibaba.wireless.im.service.event.UpdateAccountAdapterEvent;
import com.alibaba.wireless.im.ui.home.custom.ConversationHeader;
import com.alibaba.wireless.im.ui.home.subaccount.SubAccountView;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.wangwang.ui2.talking.SharePreferenceHelper;
import com.alibaba.wireless.wangwang.ui2.talking.mtop.StarTagResponse;
import com.alibaba.wireless.wangwang.ui2.talking.mtop.StarTagResponseData;
import com.alibaba.wireless.wangwang.ui2.talking.request.RequestService;
import com.alibaba.wireless.wangwang.util.WWBroadcasts;
import com.alibaba.wireless.wangwang.util.widget.AliRecyclerView;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageCenterHeader implements ConversationHeader {
    private static final long MAX_MILLISECOND_FOR_THREE_DAY = TimeUnit.DAYS.toMillis(3);

    SubAccountView subAccountView;
    List<MsgCategoryEntity> list;
    AliRecyclerView recyclerView;

    @Override
    public View initView(Context context, ViewGroup parent) {

        // Guarded so that calling initView again does not register this object twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        subAccountView = new SubAccountView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(subAccountView);

        initData();
        showGuideFragment(context);
        // showEmptyView and hideEmptyView act on this view, so they depend on initView having
        // found it in parent.
        recyclerView = (AliRecyclerView) parent.findViewById(R.id.wave_frag_message_recycler_view);

        return linearLayout;
    }

    private void initData() {
        RequestService.queryStarTags(new NetDataListener() {
            @Override
            public void onDataArrive(NetResult return_value) {
                StarTagResponse response = (StarTagResponse) return_value.getData();
                if (response != null && response.getData() != null) {
                    StarTagResponseData responseData = response.getData();
                    // Tags are only pushed to ConversationService when the response message is
                    // exactly "SUCCESS"; otherwise the stored tags stay unchanged.
                    if (!TextUtils.equals("SUCCESS", responseData.message)) {
                        return;
                    }
                    List<StarTagResponseData.StarTagData> tagDataList = responseData.data;
                    ConversationService.getInstance().updateStarTags(tagDataList);
                }
            }

            @Override
            public void onProgress(String data, int progress, int max) {

            }
        });
    }

    /**
     * 系统通知引导，三天内已展示过则不再展示
     */
    private void showGuideFragment(Context context) {
        // A stored true under "openNotification" suppresses the guide entirely.
        Boolean isSysCloseNotify = (Boolean) SharePreferenceHelper.getValueWithKey(context, "openNotification", false);
        if (isSysCloseNotify) {
            return;
        }

        long ct = System.currentTimeMillis();
        // The default is now, so with no stored time diff is 0 and the guide shows. A time 1 day
        // back gives 86,400,000 ms, within the 259,200,000 ms limit, so it is skipped; 4 days
        // back, or a negative diff from a clock change, shows it. This method never writes
        // lastShowTime itself.
        Long lastShowTime = (Long) SharePreferenceHelper.getValueWithKey(context, "lastShowTime", ct);
        long diff = ct - lastShowTime;
        if (diff > 0 && diff <= MAX_MILLISECOND_FOR_THREE_DAY) {//3天内
            return;
        }

        SysGuideFragment guideFragment = new SysGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", AliMemberHelper.getService().getUserId());
        guideFragment.setArguments(bundle);

        // The cast requires the context passed to initView to be a FragmentActivity.
        guideFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "Page_WW");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClearSystemMessageEvent event) {
        initData();
        WWBroadcasts.sendUnReadCountBroadcast();
    }

    @Override
    public void refreshView() {
        initData();
        updateHeader();
    }


    /**
     * The account list is fetched asynchronously, and the view update is posted through Handler_
     * rather than applied inside the callback.
     */
    public void updateHeader() {
        AccountMessageService.getInstance().fetchAccountMessage(new ConversationService.Callback() {
            @Override
            public void onConversationLoaded(final List<ConversationItem> list) {
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        subAccountView.setSupportAccountList(list);
                    }
                });
            }
        });
    }

    @Override
    public void unInit() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showEmptyView() {
        recyclerView.showEmptyView();
    }

    @Override
    public void hideEmptyView() {
        recyclerView.hideEmptyView();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UpdateAccountAdapterEvent event) {
        updateHeader();
    }
}
