/*
 * Shows a confirmation sheet for signing out, driven by two Intent extras: isDeleteAll and the
 * target userId. On confirm it logs out every account, or logs out the current main account, or,
 * for any other id, removes that stored account on a pool thread through deleteUser; in each case
 * the screen finishes at once. For the two full-logout paths, logoutListener later receives
 * weedout, shows a toast, opens the landing action and finishes. deleteUser clears the saved
 * session and login history, drops the account from MultiAccountManager, notifies the account list
 * over EventBus and unbinds the push alias.
 */
package com.alibaba.wireless.im.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.ali.user.mobile.security.SecurityGuardManagerWraper;
import com.alibaba.wireless.common.user.mobile.AliMemberServiceSupport;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.event.UpdateAccountAdapterEvent;
import com.alibaba.wireless.im.ui.status.adapter.StatusItem;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.DefaultLoginListener;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.agoo.ICallback;
import com.taobao.agoo.TaobaoRegister;
import com.taobao.message.kit.util.MsgLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMAccountDeleteActivity extends FragmentActivity {
    private LinearLayout addAccountLayout;
    private FrameLayout frameLayout;
    private TextView name;
    private TextView description;
    private TextView confirm;
    private TextView cancel;
    /**
     * Set from getBooleanExtra with default false, so a missing extra means single-account mode.
     */
    private Boolean isDeleteAll;
    private String userId;
    private List<StatusItem> mList = new ArrayList<>();
    /**
     * True once a logout request has been sent; onDestroy reads it to decide whether to unregister
     * logoutListener.
     */
    private boolean logoutStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_delete);
        isDeleteAll = getIntent().getBooleanExtra("isDeleteAll", false);
        userId = getIntent().getStringExtra("userId");
        initView();
    }


    private void initView() {
        frameLayout = (FrameLayout) findViewById(R.id.layer);
        // Tapping the R.id.layer view acts like the back key.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMAccountDeleteActivity.this.onBackPressed();
            }
        });
        name = (TextView) findViewById(R.id.name);
        description = (TextView) findViewById(R.id.description);

        if (isDeleteAll) {
            name.setText("退出全部账号");
            description.setText("退出后将无法收到询盘消息，确认退出全部登录的账号吗？");
        } else {
            name.setText("退出账号");
            description.setText("退出后将无法收到询盘消息，确认退出该账号吗？");
        }
        confirm = (TextView) findViewById(R.id.confirm);
        cancel = (TextView) findViewById(R.id.cancel);
        // Registered before any confirm click can happen, so a weedout caused by the logout is not
        // missed.
        AliMemberHelper.getService().addLoginListener(logoutListener);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDeleteAll) {
                    logoutStarted = true;
                    ((AliMemberServiceSupport) AliMemberHelper.getService()).setHasAllLogout(true);
                    AliMemberHelper.getService().logoutAll();
                    MultiAccountManager.getInstance().reset();
                } else {
                    // A null id, or an id that is not the current user, goes to deleteUser, which
                    // returns at once for a null or empty id.
                    if (userId != null && userId.equals(AliMemberHelper.getService().getUserId())) {
                        logoutStarted = true;
                        ((AliMemberServiceSupport) AliMemberHelper.getService()).setHasLogout(true);
                        MultiAccountManager.getInstance().logoutMainAccount();
                        AliMemberHelper.getService().logout();
                    } else {
                        // deleteUser runs on the pool while finish() below closes the screen
                        // without waiting for it.
                        AliThreadPool.instance().runTaskNow(new Runnable() {
                            @Override
                            public void run() {
                                deleteUser(userId);
                            }
                        });
                    }
                }
                // Reached on every branch, so the sheet closes before any logout completes.
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private LoginListener logoutListener = new DefaultLoginListener() {

        @Override
        public boolean isOnlyCallback() {
            return true;
        }

        @Override
        public void weedout() {
            ToastUtil.showToast("退出登录成功");
            Intent intent = new Intent();
            intent.setAction("android.alibaba.seller.action.landing");
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources turn off the exit transition.
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // A pending logout still needs the weedout callback to open the landing screen.
        if (!logoutStarted) {
            AliMemberHelper.getService().removeLoginListener(logoutListener);
        }
        super.onDestroy();
    }

    /**
     * Removes an account that is not the current one. Order: the saved session and history entry,
     * then the MultiAccountManager record, then the refresh event, then push alias removal. An
     * empty id does nothing.
     */
    public void deleteUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        SessionModel sessionModel =
            MultiAccountManager.getInstance().getAccount(userId).getSessionModel();
        if (sessionModel != null) {
            SecurityGuardManagerWraper.removeSessionModelFromFile(sessionModel.userId);
            // A non-numeric userId skips only the history-entry removal; the session file is
            // already deleted and the rest still runs.
            try {
                SecurityGuardManagerWraper.removeHistoryAccount(
                    SecurityGuardManagerWraper.findHistoryAccount(Long.parseLong(sessionModel.userId)));
            } catch (NumberFormatException e) {

            }
        }
        MultiAccountManager.getInstance().logoutAccount(userId);
        EventBus.getDefault().post(new UpdateAccountAdapterEvent());
        // The alias result is only logged; the local account is already removed whichever callback
        // fires.
        TaobaoRegister.removeAlias(AppUtil.getApplication(), userId, new ICallback() {
            @Override
            public void onSuccess() {
                MsgLog.i("removeAliasSuccess", "IMAccountDeleteActivity#deleteUser", "3001");
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                Map<String, String> errorMsg = new HashMap<>();
                errorMsg.put("errorCode", errorCode);
                errorMsg.put("errorMessage", errorMessage);
                MsgLog.e("removeAliasFail", "IMAccountDeleteActivity#deleteUser, message is:", errorMsg);
            }
        });
    }
}
