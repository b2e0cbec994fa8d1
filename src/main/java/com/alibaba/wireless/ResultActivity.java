/*
 * Receives the result of an SSO login started elsewhere. It passes the launch intent to SsoLogin,
 * either as an Alipay auth callback or as a generic result. SsoLogin then calls back through the
 * ILoginListener and IAlipayAuthEventHandler methods, which turn an auth code, result extras or H5
 * login parameters into a TBSsoLogin call. Failure, cancel and terminal login broadcasts finish
 * the activity. Two receivers, one global and one on LocalBroadcastManager, are registered in
 * onCreate and released in onDestroy.
 */
package com.alibaba.wireless;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.model.LoginParam;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.ToastUtil;
import com.alipay.auth.mobile.api.IAlipayAuthEventHandler;
import com.taobao.android.TBSsoLogin;
import com.taobao.android.sso.v2.launch.ILoginListener;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.session.SessionManager;

public class ResultActivity extends Activity implements ILoginListener, IAlipayAuthEventHandler {

    TextView refreshInfo;

    private static final String Tag = "Login.ResultActivity";

    private static final String NEW_LINE = "\n";

    private BroadcastReceiver mLoginReceiver;

    private BroadcastReceiver mLogin2Receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Global receiver whose filter lists only NOTIFY_LOGIN_SUCCESS and NOTIFY_LOGIN_FAILED;
        // either outcome closes this screen.
        mLoginReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // In debug builds every received action is toasted, which helps trace which login
                // event closed the screen.
                if(Global.isDebug()){
                    ToastUtil.show(ResultActivity.this, "Action : "+intent.getAction());
                }
                if (LoginAction.NOTIFY_LOGIN_SUCCESS.name().equals(intent.getAction())) {
                    ResultActivity.this.finish();
                } else if (LoginAction.NOTIFY_LOGIN_FAILED.name().equals(intent.getAction())) {
                    ResultActivity.this.finish();
                }
                if("com.ali.user.sdk.login.SUCCESS".equals(intent.getAction())){
                    ResultActivity.this.finish();
                }else if("com.ali.user.sdk.login.FAIL".equals(intent.getAction())){
                    ResultActivity.this.finish();
                }else if("com.ali.user.sdk.login.NETWORK_ERROR".equals(intent.getAction())){
                    ResultActivity.this.finish();
                }else if("com.ali.user.sdk.webview.cancel".equals(intent.getAction())){
                    ResultActivity.this.finish();
                }

            }
        };
        IntentFilter intent = new IntentFilter();
        intent.addAction(LoginAction.NOTIFY_LOGIN_SUCCESS.name());
        intent.addAction(LoginAction.NOTIFY_LOGIN_FAILED.name());
        registerReceiver(mLoginReceiver, intent);

        // Local receiver for the SDK string actions: success, fail, network error and webview
        // cancel each finish the activity.
        mLogin2Receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(Global.isDebug()){
                    ToastUtil.show(ResultActivity.this, "Action : "+intent.getAction());
                }
                if("com.ali.user.sdk.login.SUCCESS".equals(intent.getAction())){
                    ResultActivity.this.finish();
                }else if("com.ali.user.sdk.login.FAIL".equals(intent.getAction())){
                    ResultActivity.this.finish();
                }else if("com.ali.user.sdk.login.NETWORK_ERROR".equals(intent.getAction())){
                    ResultActivity.this.finish();
                }else if("com.ali.user.sdk.webview.cancel".equals(intent.getAction())){
                    ResultActivity.this.finish();
                }

            }
        };
        IntentFilter intent2 = new IntentFilter();
        intent2.addAction("com.ali.user.sdk.login.SUCCESS");
        intent2.addAction("com.ali.user.sdk.login.FAIL");
        intent2.addAction("com.ali.user.sdk.login.NETWORK_ERROR");
        intent2.addAction("com.ali.user.sdk.webview.cancel");

        // Registered through the application context's manager; onDestroy must unregister through
        // the same getInstance call or the receiver stays attached.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mLogin2Receiver, intent2);

        // The receivers are registered before the intent is handled, so broadcasts sent while
        // handling it can reach them.
        try {
            if (SsoLogin.isAlipayAuthCallBack(getIntent())) {
                SsoLogin.handleAlipaySSOIntent(this.getIntent(), this);
            } else {
                SsoLogin.handleResultIntent(this, getIntent());
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while handling the result closes the activity, because onCreate sets
            // no content view of its own.
            finish();
        }

    }

    /**
     * Builds one line per session field from SessionManager: a Chinese valid or invalid label
     * first, then sid, nick, userId and headPicLink.
     */
    private void refreshInfo(){
        StringBuffer buffer = new StringBuffer();
        SessionManager sessionManager = SessionManager.getInstance(DataProviderFactory.getApplicationContext());
        buffer.append(sessionManager.checkSessionValid()?"session有效":"session无效").append(NEW_LINE);
        buffer.append("sid=").append(sessionManager.getSid()).append(NEW_LINE);
        buffer.append("nick=").append(sessionManager.getNick()).append(NEW_LINE);
        buffer.append("userId=").append(sessionManager.getUserId()).append(NEW_LINE);
        buffer.append("headPicLink=").append(sessionManager.getHeadPicLink()).append(NEW_LINE);

        SpannableString tsb = new SpannableString(buffer);
        refreshInfo.setText(tsb);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps later getIntent calls consistent with the new result. Only the generic
        // handleResultIntent path runs here, not the Alipay callback check.
        setIntent(intent);

        try {
            SsoLogin.handleResultIntent(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UTLog.pageEnter(this,"Result");

    }

    @Override
    protected void onPause() {
        super.onPause();
        UTLog.pageLeave(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks skip unregistering when onCreate never assigned a receiver.
        if(mLoginReceiver != null){
            unregisterReceiver(mLoginReceiver);
        }
        if(mLogin2Receiver != null){
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mLogin2Receiver);
        }
    }

    @Override
    public void alipayAuthSuccess(String authCode) {
        // 授权成功，通过回调中获得的AuthCode完成SSO登录验证
        TBSsoLogin.loginWithAuthCode(this, authCode, DataProviderFactory.getDataProvider().getAlipaySsoDesKey());

    }

    @Override
    public void alipayAuthFailure() {

        finish();
    }

    @Override
    public void alipayAuthDidCancel() {
        finish();
    }
    @Override
    public void onSuccess(Intent intent) {
        // Forwards the SSO result extras together with SsoLogin's remote parameters to complete
        // the login.
        TBSsoLogin.login(this, intent.getExtras(), SsoLogin.getSsoRemoteParam());
    }
    @Override
    public void onFail(SSOException exception) {
        //登录失败
        finish();
    }

    // h5推荐登录
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request 257 with result 258 or 0 (RESULT_CANCELED). Login continues only
        // when the extern param _ap_action equals "continueLogin". Missing data, missing params or
        // another action do nothing, and the activity stays open.
        if(requestCode == 257 && (resultCode == 258 || resultCode == 0)){
            // h5登录推荐免密
            if(data != null){
                LoginParam loginParam = (LoginParam)data.getSerializableExtra("loginParam");
                if(loginParam!=null && loginParam.externParams != null ){
                    Object _ap_action = loginParam.externParams.get("_ap_action");
                    if("continueLogin".equals(_ap_action)){
                        TBSsoLogin.loginAfterH5(this, loginParam);
                    }
                }
            }

        }


    }


}
