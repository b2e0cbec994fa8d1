/*
 * Shows one linked sub-account's conversations and online status, using the userId and loginId
 * passed in the launching intent. onCreate builds the title bar and status row, puts a
 * RelevanceMessageFrag into the page container and registers for EventBus events. initStatus
 * repaints the status row on every resume and on each UpdateAccountStatusEvent. Tapping the
 * offline banner sends a status request; on success it marks the account ONLINE, logs it in and
 * posts that same event, which repaints the row. The activity unregisters from EventBus in
 * onDestroy.
 */
package com.alibaba.wireless.im.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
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


    private AlibabaTitleBarView titleViewVice;
    /**
     * Key for account lookups in AccountContainer and MultiAccountManager; null if the extra was
     * not supplied.
     */
    private String userId;
    /**
     * Passed to the status-setting screen, the status request and the login call.
     */
    private String loginId;
    /**
     * The status views are assigned in initViceTitleView; initStatus uses them and runs from
     * onResume, which comes after onCreate.
     */
    private View status;
    private TextView statusName;
    private LinearLayout statusLayout;
    private View offlineView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wave_ww_relevance_layout);
        titleViewVice = findViewById(R.id.ww_title_bar_vice);
        // Read before initViceTitleView because the title looks up the account nick by userId.
        userId = getIntent().getStringExtra("userId");
        loginId = getIntent().getStringExtra("loginId");
        initViceTitleView();
        // The fragment gets userId in its arguments, but RelevanceMessageFrag itself reads it from
        // this activity's intent in initViews.
        WWMessageFrag messageFrag = new RelevanceMessageFrag();
        Bundle bundle = new Bundle();
        if (getIntent() != null){
            bundle.putString("userId",getIntent().getStringExtra("userId"));
        }
        messageFrag.setArguments(bundle);
        FragmentManager fragmentManager =  getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.ww_home_pager,messageFrag);
        // Allows the commit even after the state has been saved; the fragment change is then not
        // kept if the activity is restored.
        transaction.commitAllowingStateLoss();
        // The guard avoids a second register call for the same subscriber, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so a destroyed activity stops receiving status
        // events.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a change made on the status-setting screen shows when the
        // user returns.
        initStatus();
    }

    private void initViceTitleView() {
        titleViewVice.setTitle("");
        titleViewVice.setBackViewVisibility(View.VISIBLE);

        View titleCenterView = getLayoutInflater().inflate(R.layout.dot_text_title_center_layout_account, null);
        TextView title = titleCenterView.findViewById(R.id.title);
        ImageView zaixianStatus = titleCenterView
                .findViewById(R.id.v5_common_title_zaixian);
        // The nick is shown only if AccountContainer knows this userId; otherwise the title text
        // is left as inflated.
        IAccount iAccount = AccountContainer.getInstance().getAccount(userId);
        if (iAccount != null) {
            title.setText(iAccount.nick());
        }
        zaixianStatus.setVisibility(View.VISIBLE);
        titleViewVice.setCenterCustomView(titleCenterView);
        addChangeAccountView(titleViewVice);
        ArrayList<MenuInfo> list = new ArrayList<MenuInfo>();
        // The first menu entry only opens a confirmation dialog; the actual work happens in
        // ConfirmFragment.
        list.add(new MenuInfo("全部标记为已读", R.drawable.icon_mark_readed, 0,
                new MenuInfo.MenuClickListener() {
                    @Override
                    public void OnClickListener(int id) {
                        showConfirmFragment();
                    }
                }));
        list.add(new MenuInfo("删除全部会话", R.drawable.icon_clear_all, 0,
                new MenuInfo.MenuClickListener() {
                    @Override
                    public void OnClickListener(int id) {
                        // The second menu entry deletes every conversation of this account at
                        // once, with no confirmation.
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
        // Tapping the offline banner asks the server to change this account's status, using the
        // literal arguments 1 and 1.
        offlineView.setOnClickListener(v -> {
            RequestService.setAccountStatus(1, 1, loginId, new NetDataListener() {
                @Override
                public void onDataArrive(NetResult netResult) {
                    // All five checks must pass: non-null result, non-null data, isSuccess,
                    // non-null inner data and a true isResult. If any fails, nothing happens and
                    // the user sees no message.
                    if (netResult != null && netResult.getData() != null
                            && netResult.isSuccess() && ((WWStatusSettingResponse) netResult.getData()).getData() != null && ((WWStatusSettingResponse) netResult.getData()).getData().isResult()) {
                        // The local status is set before the event is posted. As a result,
                        // initStatus run from onEvent takes the ONLINE branch and hides the
                        // banner.
                        MultiAccountManager.getInstance().getAccount(userId).setStatus(AccountStatus.ONLINE);
                        LoginInit.getInstance().loginBc(userId, loginId);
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
     * Has three branches. Any status other than SUSPEND or ONLINE, including null, falls through
     * to offline and shows the offline banner. equals is called on the constant, so a null status
     * does not throw here.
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


    /**
     * Passes userId so the dialog acts on this account. The dialog is shown under the tag
     * "Page_WW".
     */
    private void showConfirmFragment() {
        ConfirmFragment fragment = new ConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "Page_WW");
    }

    /**
     * Adds a switch-account icon at the right edge of the title bar's centre layout. If that
     * layout is not found, the icon is still built and given a listener but never attached.
     */
    private void addChangeAccountView(AlibabaTitleBarView titleBarView) {
        if (titleBarView != null) {
            RelativeLayout titlebarLayout = (RelativeLayout) titleBarView.findViewById(R.id.centerbaselayout);
            ImageView changeAccountImage = new ImageView(this);
            changeAccountImage.setImageResource(R.drawable.change_account_icon);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);

            changeAccountImage.setId(0);
            changeAccountImage.setLayoutParams(params);
            if (titlebarLayout != null) {
                titlebarLayout.addView(changeAccountImage);
            }

            changeAccountImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AliMemberHelper.getService().openMultiLogin(RelevanceActivity.this);
                }
            });
        }
    }

    /**
     * MainThread mode makes the view updates in initStatus run on the UI thread, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UpdateAccountStatusEvent event) {
        initStatus();
    }

}
