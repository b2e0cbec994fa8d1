/*
 * Shows the user's saved accounts in a list and lets them switch to one, add another, or open the
 * deletion page for one. initView builds the list once from MultiAccountManager, with the main
 * account first and the signed-in user left out, and falls back to the login SDK's id lists when
 * that yields nothing. Tapping an account goes through doChange and autologinTarget, which
 * auto-logs in with the target's stored token and falls back to the password login page. Adding an
 * account first registers a login broadcast receiver, then starts a login flow, and the receiver
 * closes this screen when that flow ends. While nobody is signed in, the close controls stay inert
 * and back needs two presses to leave the app.
 */
package com.alibaba.wireless.im.ui.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.base.helper.BroadCastHelper;
import com.ali.user.mobile.base.helper.LoginDataHelper;
import com.ali.user.mobile.coordinator.CoordinatorWrapper;
import com.ali.user.mobile.log.ApiReferer;
import com.ali.user.mobile.log.UserTrackAdapter;
import com.ali.user.mobile.model.AutoLoginCallback;
import com.ali.user.mobile.model.LoginParam;
import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.ali.user.mobile.security.SecurityGuardManagerWraper;
import com.ali.user.mobile.utils.NetworkUtil;
import com.ali.user.mobile.utils.SiteUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.common.user.mobile.AliMemberServiceSupport;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BAppProvider;
import com.alibaba.wireless.im.service.account.IMAccount;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.ui.account.adapter.AccountAdapter;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginConstants;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.membercenter.account.AccountListComponent;
import com.taobao.login4android.membercenter.account.adapter.AccountHelper;
import com.taobao.login4android.session.SessionManager;
import com.taobao.login4android.thread.LoginAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Account picker screen; its own finish() also suppresses the exit animation.
 */
public class IMAccountSwitchActivity extends FragmentActivity {
    /**
     * Accounts shown in the list; filled only in initView and handed to the adapter as the same
     * list object.
     */
    List<IMAccount> mAccountList = new ArrayList<IMAccount>();

    AccountAdapter mAdapter = new AccountAdapter(this);
    /**
     * Armed by the first back press while logged out and cleared again 3000 ms later or on the
     * second press.
     */
    private boolean mIsDoubleClickBack;
    /**
     * Close icon whose visibility follows login state, set in initView and again on every resume.
     */
    private ImageView mCloseLayerView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_switch);
        this.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login state can change while another screen, such as a login page this activity opened,
        // is on top, so visibility is recomputed here.
        if (!AliMemberHelper.getService().isLogin()) {
            mCloseLayerView.setVisibility(View.GONE);
        } else {
            mCloseLayerView.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        FrameLayout layer = (FrameLayout) findViewById(R.id.layer);
        // Tapping the dimmed layer dismisses the screen only for a signed-in user; a logged-out
        // user has to pick or add an account.
        layer.setOnClickListener(view -> {
            if (AliMemberHelper.getService().isLogin()) {
                IMAccountSwitchActivity.this.onBackPressed();
            }
        });
        mCloseLayerView = (ImageView) findViewById(R.id.close_layer);
        if (!AliMemberHelper.getService().isLogin()) {
            mCloseLayerView.setVisibility(View.GONE);
        } else {
            mCloseLayerView.setVisibility(View.VISIBLE);
            // The click listener is set only in this branch; on click it rechecks login and hides
            // the icon if the session has ended since creation.
            mCloseLayerView.setOnClickListener(clickedView -> {
                if (AliMemberHelper.getService().isLogin()) {
                    IMAccountSwitchActivity.this.onBackPressed();
                }else{
                    mCloseLayerView.setVisibility(View.GONE);
                }
            });
        }
        
        TextView addView = (TextView) findViewById(R.id.add_account);
        addView.setOnClickListener(clickedView -> {
            // At most 10 stored accounts may exist; a null account list skips the limit check and
            // lets the add flow start.
            if (MultiAccountManager.getInstance().getAllAccount() !=null 
                && MultiAccountManager.getInstance().getAllAccount().size() >= 10) {
              ToastUtil.showToast("超出账号个数限制");
              return;
            }
            // The receiver goes in before doAddThing so it is already listening for the login
            // broadcasts of the flow that call starts.
            registerSwitchUserLoginStatus();
            doAddThing();
        });

        // Entries are copied into a new map so removing the current user here leaves the manager's
        // own map untouched.
        Map<String, IMAccount> accountMap = new HashMap<>();
        accountMap.putAll(MultiAccountManager.getInstance().getAccountMap());
        accountMap.remove(AliMemberHelper.getService().getUserId());
        // The main account is placed first, but only when it has a non-empty login id.
        if (MultiAccountManager.getInstance().getMainAccount() != null && !TextUtils.isEmpty(MultiAccountManager.getInstance().getMainAccount().getLoginId())) {
            mAccountList.add(MultiAccountManager.getInstance().getMainAccount());
        }
        mAccountList.addAll(new ArrayList<>(accountMap.values()));

        // Fallback used only when the manager gave nothing: user ids and login ids are paired by
        // index, e.g. userIds [u1,u2] with loginIds [l1,l2] give accounts (u1,l1) and (u2,l2); if
        // the two lists differ in length no account is added.
        if (mAccountList.isEmpty() && !AliMemberHelper.getService().getAllAccountIds().isEmpty()) {
            List<String> userIds = AliMemberHelper.getService().getAllAccountUserIds();
            List<String> loginIds = AliMemberHelper.getService().getAllAccountIds();
            if (!loginIds.isEmpty() && loginIds.size() == userIds.size()) {
                for (int i = 0; i < userIds.size(); i++) {
                    IMAccount account  = IMAccount.createAccount(userIds.get(i));
                    account.setLoginId(loginIds.get(i));
                    mAccountList.add(account);
                }
            }
        }

        RecyclerView listView = (RecyclerView)findViewById(R.id.setting_list);
        listView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        // Avatars are patched before setList so the first bind already shows the stored image.
        calibrateHeadUrl(mAccountList);

        mAdapter.setList(mAccountList);
        mAdapter.notifyDataSetChanged();
        // The deletion page is opened after finish() is called, so this picker is not on the back
        // stack when the user returns.
        mAdapter.setOnItemDeleteListener(new AccountAdapter.OnItemDeleteListener() {
            @Override
            public void onItemClick(int position, IMAccount account) {
                IMAccountSwitchActivity.this.finish();
                IMNavHelp.goDeleteAccount(IMAccountSwitchActivity.this, account.getUserId());
            }
        });

        // The service's logout flags are cleared before switching so the new login is not treated
        // as following a logout.
        mAdapter.setOnItemClickListener(new AccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, IMAccount account) {
                AliMemberServiceSupport service = (AliMemberServiceSupport)AliMemberHelper.getService();
                service.setHasLogout(false);
                service.setHasAllLogout(false);
                IMAccountSwitchActivity.this.doChange(account.getUserId());
            }
        });
    }

    /**
     * Overrides each account's head path with the avatar URL stored under its login id; the
     * literal string "null" is the missing-value default, so a stored "null" also leaves the head
     * path unchanged.
     */
    private void calibrateHeadUrl(List<IMAccount> accountList) {
        for (IMAccount item : accountList) {
            String url = getSharedPreferences("seller_accounts_avatar", Context.MODE_PRIVATE).
                    getString(item.getLoginId(), "null");
            if (!url.equals("null")) {
                item.setHeadPath(url);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are intercepted only while logged out; a signed-in user gets the default
        // back behaviour.
        if (!AliMemberHelper.getService().isLogin()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Second press inside the window sends the user to the home screen, e.g. presses
                // at 0 s and 2 s leave the app, while presses at 0 s and 4 s each just show the
                // toast because the delayed reset cleared the flag at 3 s.
                if (mIsDoubleClickBack) {
                    mIsDoubleClickBack = false;
                    toLauncher(IMAccountSwitchActivity.this);
                    return false;
                }
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                Handler_.getInstance().postDelayed(() -> mIsDoubleClickBack = false, 3000);
                mIsDoubleClickBack = true;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Brings the launcher to the front as a new task instead of finishing this activity; finishing
     * is used only if starting the home intent throws.
     */
    private void toLauncher(Activity activity) {
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        } catch (Exception e) {
            activity.finish();
        }
    }

    /**
     * Switches to userId directly when the current session is valid; otherwise it first auto-logs
     * in the current account from its stored user id and token and switches on success. It goes to
     * the login page with normalMode false on a business failure, or at once when no token is
     * stored.
     */
    public void doChangeThing(final String userId) {
        if (Login.checkSessionValid()) {
            doChange(userId);
        } else {
            //current is invalid
            if (!TextUtils.isEmpty(Login.getUserId()) && !TextUtils.isEmpty(Login.getLoginToken())) {
                //try auto
                LoginController.getInstance().doAutoLoginWithCallback(Login.getLoginToken(), Login.getUserId(), SiteUtil.getDefaultLoginSite(), ApiReferer.generateApiReferer(), false,
                        new AutoLoginCallback() {
                            @Override
                            public void onSuccess() {
                                doChange(userId);
                            }

                            @Override
                            public void onBizFail(int errCode, String message) {
                                //to login
                                toLoginWithCurrent(false);
                            }

                            @Override
                            public void onNetworkError() {

                            }
                        });
            } else {
                //to login
                toLoginWithCurrent(false);
            }
        }
    }

    /**
     * With a valid session, enables one-key login on the data provider and starts a change-account
     * login; otherwise the current account is restored by auto-login first, and then the password
     * login page is opened in normal mode.
     */
    protected void doAddThing() {
        if (Login.checkSessionValid()) {
            Bundle bundle = new Bundle();

            ((B2BAppProvider)DataProviderFactory.getDataProvider())
                .enableOneKeyLogin(true);
                // The result of NetworkUtil.checkEnv selects the half-page one-key login page or
                // the SMS login page.
                if (NetworkUtil.checkEnv(AppUtil.getApplication())) {
                    bundle.putString("pageLoginType", "halfPageOnekeyLogin");
                } else {
                    bundle.putString("pageLoginType", "pageSmsLogin");
                }

            // AliuserChangeAccount marks this login as adding a further account rather than
            // replacing the session from scratch.
            bundle.putString("loginSource", "HomeBar");
            bundle.putBoolean("AliuserChangeAccount", true);
            Login.login(true, bundle);
        } else {
            //current is invalid
            if (!TextUtils.isEmpty(Login.getUserId()) && !TextUtils.isEmpty(Login.getLoginToken())) {
                //try auto
                LoginController.getInstance().doAutoLoginWithCallback(Login.getLoginToken(), Login.getUserId()
                        , SiteUtil.getDefaultLoginSite(), ApiReferer.generateApiReferer(), false,
                        new AutoLoginCallback() {
                            @Override
                            public void onSuccess() {
                                // The current session has been restored, so the login page now
                                // adds the new account on top of it.
                                gotoLoginActivity(null, true);
                            }

                            @Override
                            public void onBizFail(int errCode, String message) {
                                //to login
                                toLoginWithCurrent(true);
                            }

                            @Override
                            public void onNetworkError() {

                            }
                        });
            } else {
                //to login
                toLoginWithCurrent(true);
            }
        }
    }

    /**
     * Opens the password login page, prefilled with the target's havana id when one is given.
     * userId must be numeric text or Long.parseLong throws NumberFormatException.
     */
    protected void gotoLoginActivity(SessionModel expectToAutologinAccount,boolean normalMode) {
        // Sets the change-account flag only when it is currently false, so a flag already set by
        // doChange is left as it is.
        LoginStatus.compareAndSetFromChangeAccount(false, true);
        Bundle bundle = new Bundle();
        if (expectToAutologinAccount != null) {
            LoginParam loginParam = new LoginParam();
            loginParam.havanaId = Long.parseLong(expectToAutologinAccount.userId);
            bundle.putString("key_loginParam", JSON.toJSONString(loginParam));
        }
        bundle.putBoolean("forceNormalMode", normalMode);
        bundle.putString("pageLoginType", "pagePwdLogin");
        LoginController.getInstance().userLogin(true, true, bundle);
    }

    /**
     * Does nothing when the manager has no account for userId, when that account has no session
     * model, or when it is already the signed-in user; otherwise it records a tracking event, sets
     * the change-account flag and auto-logs into the target.
     */
    protected void doChange(String userId) {
        IMAccount imAccount = MultiAccountManager.getInstance().getAccount(userId);
        if (imAccount == null) {
            return;
        }

        SessionModel clickedAccount = imAccount.getSessionModel();
        if (clickedAccount != null) {
            if (!AccountHelper.isCurrentLoginUser(clickedAccount)) {
                UserTrackAdapter.sendControlUT("Page_AccountManager", "Button_Change");
                LoginStatus.compareAndSetFromChangeAccount(false, true);
                autologinTarget(clickedAccount);
            }
        }
    }

    /**
     * Cookies are cleared before the call so the old account's cookies are not sent with the
     * target's auto-login. A business failure falls back to the login page with the target
     * prefilled and normal mode off.
     */
    protected void autologinTarget(final SessionModel clickedAccount) {
        Login.session.clearCookieManager();
        LoginController.getInstance().doAutoLoginWithCallback(clickedAccount.autoLoginToken, clickedAccount.userId, SiteUtil.getDefaultLoginSite(), ApiReferer.generateApiReferer(), true,
                new AutoLoginCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onBizFail(int errCode, String message) {
                        // fail, goto login
                        toLoginWithTarget(clickedAccount);
                    }

                    @Override
                    public void onNetworkError() {
                    }
                });
    }

    /**
     * A session counts as valid when it has a non-empty sid and the current time in seconds is
     * below expires, e.g. expires 1000 is valid at 999 s and not at 1000 s; a null argument
     * throws.
     */
    protected boolean checkSessionValid(SessionModel clickedAccount) {

        boolean sessionValid = false;
        if (!TextUtils.isEmpty(clickedAccount.sid)) {
            if (System.currentTimeMillis() / 1000 < clickedAccount.expires) {
                sessionValid = true;
            }
        }
        return sessionValid;

    }

    /**
     * Restores a stored session without a network login: on a background task it broadcasts a
     * change-account logout, writes the target as the logged-in session, then persists it. Any
     * Throwable is caught and printed, so onPostExecute still sends the local login-success
     * broadcast.
     */
    protected void recoverTarget(final SessionModel clickedAccount) {
        new CoordinatorWrapper<>().execute(new LoginAsyncTask<Object, Void, Void>() {
            @Override
            public Void excuteTask(Object... args) {
                try {
                    Login.session.clearCookieManager();
                    Map<String,String> map = new HashMap<>();
                    map.put("logoutType",LoginConstants.LogoutType.CHANGE_ACCOUNT.getType());
                    BroadCastHelper.sendBroadcast(LoginAction.NOTIFY_LOGOUT,
                            false,
                            map,
                            "before recover account");
                    SessionManager sessionManager = SessionManager.getInstance(DataProviderFactory.getApplicationContext());
                    LoginDataHelper.onLoginSuccess(null, clickedAccount, sessionManager);
                    if (clickedAccount.loginServiceExt != null) {
                        if (sessionManager != null) {
                            sessionManager.setExtJson(JSON.toJSONString(clickedAccount.loginServiceExt));
                        }
                    }
                    // A site of -1 keeps the session manager's current login site.
                    if (clickedAccount.site != -1) {
                        sessionManager.setLoginSite(clickedAccount.site);
                    }
                    // loginTime is stamped in epoch seconds, the same unit checkSessionValid
                    // compares expires against.
                    clickedAccount.loginTime = System.currentTimeMillis() / 1000;
                    SecurityGuardManagerWraper.putSessionModelToFile(clickedAccount);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return null;
            }

            protected void onPostExecute(Void aVoid) {
                BroadCastHelper.sendLocalBroadCast(new Intent("com.ali.user.sdk.login.SUCCESS"));
            }
        });
    }

    /**
     * Login page with the target account prefilled and normal mode off.
     */
    public void toLoginWithTarget(SessionModel expectToAutologinAccount) {
        gotoLoginActivity(expectToAutologinAccount, false);
    }

    /**
     * Login page with no target account; normalMode is passed through unchanged.
     */
    protected void toLoginWithCurrent(boolean normalMode) {
        gotoLoginActivity(null, normalMode);
    }

    /**
     * At most one switch receiver is held at a time; it is null whenever nothing is registered.
     */
    private BroadcastReceiver mSwitchLoginReceiver;

    private void registerSwitchUserLoginStatus() {
        // Drops any earlier receiver so repeated add taps do not stack registrations that would
        // each call finish().
        unregisterSwitchLoginReceiver();
        mSwitchLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent != null) {
                    // valueOf throws IllegalArgumentException for an action string that is not a
                    // LoginAction constant name.
                    LoginAction action = LoginAction.valueOf(intent.getAction());
                    switch (action) {
                        case NOTIFY_LOGIN_SUCCESS:

                            // Finishing is delayed 100 ms on the main looper, while the receiver
                            // is unregistered right away so later broadcasts are ignored.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    IMAccountSwitchActivity.this.finish();
                                    if (AccountListComponent.getOnAccountChangedListener() != null) {
                                        AccountListComponent.getOnAccountChangedListener().OnAccountChanged();
                                    }
                                }
                            }, 100);
                            unregisterSwitchLoginReceiver();
                            break;
                        case NOTIFY_LOGIN_FAILED:
                        case NOTIFY_LOGIN_CANCEL:
                            unregisterSwitchLoginReceiver();
                            // After failure or cancel, the screen closes only when no valid
                            // session is left; if the previous session is still valid the picker
                            // stays open.
                            boolean mSessionValid = Login.checkSessionValid();
                            if (!mSessionValid) {
                                IMAccountSwitchActivity.this.finish();
                                if (AccountListComponent.getOnAccountChangedListener() != null) {
                                    AccountListComponent.getOnAccountChangedListener().OnAccountChanged();
                                }
                            }

                            break;

                    }
                }

            }

        };

        // Registered on the application context, so the registration is not tied to this activity
        // and must be removed explicitly.
        LoginBroadcastHelper.registerLoginReceiver(DataProviderFactory.getApplicationContext(), mSwitchLoginReceiver);
    }

    protected void unregisterSwitchLoginReceiver() {
        if (null != mSwitchLoginReceiver) {
            LoginBroadcastHelper.unregisterLoginReceiver(DataProviderFactory.getApplicationContext(), mSwitchLoginReceiver);
            mSwitchLoginReceiver = null;
        }
    }
    
    @Override
    protected void onDestroy() {
        // Unregistering here keeps the application-context receiver from calling finish() on a
        // destroyed activity.
        unregisterSwitchLoginReceiver();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations right after finish() remove the exit transition for every close path,
        // including the receiver's and the delete listener's.
        overridePendingTransition(0, 0);
    }
}
