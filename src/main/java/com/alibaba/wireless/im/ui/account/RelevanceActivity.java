/*
 * Shows one linked account's conversations on a screen of its own. The activity reads userId and
 * loginId from the launching intent and builds a title bar with that account's nick, a
 * switch-account icon and a two-item menu. It then embeds a RelevanceMessageFrag that lists the
 * account's conversations. A status strip shows the account's current state from
 * MultiAccountManager; it is redrawn on every resume and whenever an UpdateAccountStatusEvent
 * arrives on the EventBus. Tapping the offline bar asks the server to set the account online; on
 * success the account is marked ONLINE, logged in through LoginInit, and the event is posted,
 * which refreshes this screen.
 */
package com.alibaba.wireless.im.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.init.login.LoginInit;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.event.UpdateAccountStatusEvent;
import com.alibaba.wireless.im.service.login.mtop.WWStatusSettingResponse;
import com.alibaba.wireless.im.service.request.RequestService;
import com.alibaba.wireless.im.ui.home.WWMessageFrag;
import com.alibaba.wireless.im.ui.status.adapter.AccountStatus;
import com.alibaba.wireless.im.ui.widget.ConfirmFragment;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.wangwang.R;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.alibaba.wireless.widget.layout.MenuInfo;
import com.taobao.message.account.AccountContainer;
import com.taobao.message.account.IAccount;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class RelevanceActivity extends WWBaseActivity {
    /**
     * Both ids come from the intent extras in onCreate and are captured later by the menu, status
     * strip and offline bar handlers, so they must be set before initViceTitleView runs.
     */
    String userId;
    String loginId;
    private AlibabaTitleBarView titleViewVice;
    /**
     * These views are only looked up inside initViceTitleView, so initStatus works only after
     * onCreate has called it; onResume relies on that order.
     */
    private View status;
    private TextView statusName;
    private View offlineView;
    private LinearLayout statusLayout;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wave_ww_relevance_layout);
        titleViewVice = (AlibabaTitleBarView) findViewById(R.id.ww_title_bar_vice);
        userId = getIntent().getStringExtra("userId");
        loginId = getIntent().getStringExtra("loginId");
        initViceTitleView();
        // The fragment gets userId in its arguments, but RelevanceMessageFrag reads the id from
        // this activity's intent in initViews instead.
        WWMessageFrag f = new RelevanceMessageFrag();
        Bundle args = new Bundle();
        if (getIntent() != null) {
            args.putString("userId", getIntent().getStringExtra("userId"));
        }
        f.setArguments(args);
        FragmentManager supportManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportManager.beginTransaction();
        transaction.replace(R.id.ww_home_pager, f);
        // commitAllowingStateLoss lets the fragment be added even if instance state was already
        // saved, at the cost of that transaction not being part of the saved state.
        transaction.commitAllowingStateLoss();
        // The isRegistered guard avoids registering the same subscriber twice, which EventBus
        // rejects with an exception; onDestroy mirrors it when unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on each resume keeps the strip in line with the account's status after
        // returning from another screen, such as the status settings screen opened from the strip.
        initStatus();
    }

    private void initViceTitleView() {
        titleViewVice.setTitle("");
        titleViewVice.setBackViewVisibility(View.VISIBLE);
        View customCenterView = getLayoutInflater().inflate(R.layout.dot_text_title_center_layout_account, null);
        // If no account is found the title keeps the layout's default text, while the indicator
        // view below is still made visible.
        IAccount account = AccountContainer.getInstance().getAccount(userId);
        if (account != null) {
            ((TextView)customCenterView.findViewById(R.id.title)).setText(account.nick());
        }
        customCenterView.findViewById(R.id.v5_common_title_zaixian).setVisibility(View.VISIBLE);
        titleViewVice.setCenterCustomView(customCenterView);
        addChangeAccountView(titleViewVice);
        ArrayList<MenuInfo> list = new ArrayList<>();
        // Mark-all-read goes through a confirmation dialog, while the delete-all item below acts
        // at once with no confirmation.
        list.add(new MenuInfo("全部标记为已读", R.drawable.icon_mark_readed, 0,
                new MenuInfo.MenuClickListener() {
                    @Override
                    public void OnClickListener(int onClickTag) {
                        showConfirmFragment();
                    }
                }));
        list.add(new MenuInfo("删除全部会话", R.drawable.icon_clear_all, 0,
                new MenuInfo.MenuClickListener() {
                    @Override
                    public void OnClickListener(int onClickTag) {
                        MultiAccountManager.getInstance().getAccount(userId).getConversationService().deleteAllConversation();
                    }
                }));
        titleViewVice.setBarMoreMenu(list);
        status = findViewById(R.id.status);
        statusName = findViewById(R.id.status_name);
        statusLayout = findViewById(R.id.ww_status);
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMNavHelp.goStatusSetting(RelevanceActivity.this, userId, loginId);
            }
        });
        offlineView = findViewById(R.id.ww_offline);
        offlineView.setOnClickListener(view -> {
            RequestService.setAccountStatus(1, 1, loginId, new NetDataListener() {
                @Override
                public void onDataArrive(NetResult result) {
                    // The result, its payload, the success flag, the response's inner data and its
                    // result flag must all be present and true before local state changes; any
                    // other outcome leaves the status as it was and posts nothing.
                    if (result!=null && result.getData()!=null && result.isSuccess() && ((WWStatusSettingResponse)result.getData()).getData()!=null && ((WWStatusSettingResponse)result.getData()).getData().isResult()) {
                        MultiAccountManager.getInstance().getAccount(userId).setStatus(AccountStatus.ONLINE);
                        LoginInit.getInstance().loginBc(userId, loginId);
                        // Posting the event makes this activity's onEvent call initStatus, which
                        // hides the offline bar now that the status is ONLINE.
                        EventBus.getDefault().post(new UpdateAccountStatusEvent());
                    }
                }

                @Override
                public void onProgress(String s, int i, int i1) {

                }
            });
        });
    }

    /**
     * Picks one of three looks from the account's status: SUSPEND and ONLINE hide the offline bar,
     * and any other value shows it so the user can go online. The constants are the receivers of
     * equals, so a null status falls through to the offline branch.
     */
    private void initStatus() {
        if (AccountStatus.SUSPEND.equals(MultiAccountManager.getInstance().getAccount(userId).getStatus())) {
            status.setBackground(getDrawable(R.drawable.bg_support_account_item_subspend));
            statusName.setText("挂起");
            offlineView.setVisibility(View.GONE);
        } else if (AccountStatus.ONLINE.equals(MultiAccountManager.getInstance().getAccount(userId).getStatus())) {
            status.setBackground(getDrawable(R.drawable.bg_support_account_item_online));
            statusName.setText("在线");
            offlineView.setVisibility(View.GONE);
        } else {
            status.setBackground(getDrawable(R.drawable.bg_support_account_item_offline));
            statusName.setText("离线");
            offlineView.setVisibility(View.VISIBLE);
        }
    }

    private void showConfirmFragment() {
        ConfirmFragment f = new ConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        f.setArguments(bundle);
        f.show(getSupportFragmentManager(),
                "Page_WW");
    }

    /**
     * Adds a switch-account icon at the right edge of the title's centre layout, vertically
     * centred; nothing is added when the title bar or that layout is missing.
     */
    private void addChangeAccountView(AlibabaTitleBarView mAlibabaTitleBarView) {
        if (mAlibabaTitleBarView != null) {
            // 标题切换账号按钮
            RelativeLayout baseLayout = (RelativeLayout) mAlibabaTitleBarView.
                    findViewById(R.id.centerbaselayout);
            ImageView changeAccountImage = new ImageView(this);
            changeAccountImage.setImageResource(R.drawable.change_account_icon);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            changeAccountImage.setId(0);
            changeAccountImage.setLayoutParams(layoutParams);
            changeAccountImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AliMemberHelper.getService().openMultiLogin(RelevanceActivity.this);
                }
            });
            if (baseLayout != null) {
                baseLayout.addView(changeAccountImage);
            }
        }
    }

    /**
     * MainThread delivery lets the handler touch views even when the event is posted from the
     * network callback in the offline bar handler.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UpdateAccountStatusEvent event) {
        initStatus();
    }
}
