/*
 * Seller login entry screen offering phone, password, register and two SSO launches. While the
 * terms checkbox is unchecked, each login path first shows a ConfirmDialog and runs only when the
 * user confirms. onCreate first arranges navigation to a "done" URL once login succeeds, then
 * builds the views and registers a receiver that closes the screen on login success. Back needs
 * two presses within three seconds and then sends the user to the home screen.
 */
package com.alibaba.wireless;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.user.mobile.model.LoginParam;
import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.request.MtopLoginPageResourceResponseResultData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberService;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.user.QuickRegisterHelper;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.utils.Base64Util;
import com.alibaba.wireless.utils.CommonUtil;
import com.alibaba.wireless.utils.LoginUtil;
import com.alibaba.wireless.widget.view.ConfirmDialog;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.login.LoginController;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SellerUnifyLoginActivity extends AlibabaBaseLibActivity {

    protected View mPhoneView;
    protected View mRegisterView;

    public static String sSpacexQualityGroup = "com.alibaba.wireless.quality";

    /**
     * A done extra starting with this marker has the remainder Base64-decoded; any other value is
     * used as is.
     */
    public static final String BASE64_PREFIX = "VW5ib3VuZGVkUHJlZml4";


    private BroadcastReceiver receiver;
    private String permissionDesc1 = "示例应用需要使用您的电话权限，以保障您账户安全和交易安全。我们不会向任何第三方提供您的信息，除非获得您的授权。";
    /**
     * Supplies versionId and strategyId for click tracking; while null, tracking sends an empty
     * map.
     */
    private MtopLoginPageResourceResponseResultData mData;

    /**
     * Terms checkbox state: false on start and flipped by the listener in initCheck. Every login
     * path reads it through isUserConfirm.
     */
    private boolean isChecked;
    /**
     * Subclasses may swap the layout, but it must still hold every view id that initViews and
     * initCheck look up.
     */
    protected int getContentView(){
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is built because an already logged-in user is navigated away at
        // once.
        initLoginCallBack();
        // 全面屏适配
        if (NotchUtils.hasNotch(this)){
            mSystemBarDecorator.enableImmersiveStatusBar(true);
        }
        // The enter animation pairs with the exit animation applied in finish().
        overridePendingTransition(R.anim.alimember_in_from_bottom, R.anim.alimember_alpha_out);

        setContentView(getContentView());
        initViews();
        // The filter lists only NOTIFY_LOGIN_SUCCESS, so only a successful login closes this
        // screen.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(LoginAction.NOTIFY_LOGIN_SUCCESS.name());
        registerReceiver(receiver, filter);
    }

    /**
     * 登录成功后跳转至 done url
     */
    private void initLoginCallBack() {
        // Returns early on a missing intent, an empty done, or a done that decodes to empty or
        // null. A logged-in user navigates at once; otherwise a listener navigates on success and
        // ignores failure, cancel and weedout.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String done = intent.getStringExtra("done");
        if (TextUtils.isEmpty(done)) {
            return;
        }
        final String realUrl = decodeDoneUrl(done);
        if (TextUtils.isEmpty(realUrl)) {
            return;
        }
        AliMemberService service = ServiceManager.get(AliMemberService.class);
        if (service.isLogin()) {
            Navn.from().to(Uri.parse(realUrl));
        } else {
            service.addLoginListener(new LoginListener() {
                @Override
                public boolean isOnlyCallback() {
                    return true;
                }

                @Override
                public void success() {
                    Navn.from().to(Uri.parse(realUrl));
                }

                @Override
                public void failured() {
                }

                @Override
                public void cancel() {
                }

                @Override
                public void weedout() {

                }
            });
        }
    }

    /**
     * Example: "abc" has no marker and comes back unchanged. The marker followed by a Base64
     * payload returns the decoded payload. A decode exception returns null, which stops
     * initLoginCallBack.
     */
    private String decodeDoneUrl(String done) {
        if (TextUtils.isEmpty(done)) {
            return null;
        }
        if (!done.startsWith(BASE64_PREFIX)) {
            return done;
        } else {
            try {
                return Base64Util.decodeBase64(done.substring(BASE64_PREFIX.length()));
            } catch (Exception ex) {
                return null;
            }
        }
    }

    protected void initViews() {

        // 检查是否支持淘宝、支付宝sso登录方式
        SsoLogin.isSupportTBSsoV2(this);
        SsoLogin.isSupportAliaySso();
        mPhoneView = findViewById(R.id.unify_login_phone_tv);
        mRegisterView = findViewById(R.id.register);
        mPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPhone(v);
            }
        });
        mRegisterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the activity inside a WeakReference, so the register flow does not keep
                // this screen alive.
                QuickRegisterHelper.register(new WeakReference<Context>(mActivity));
            }
        });
        initCheck();
    }

    private void initCheck() {
        // Builds the terms text with protocol links in #222222; LinkMovementMethod is needed for
        // those link spans to respond to taps.
        SpannableString title = CommonUtil.getSpan(CommonUtil.getTitleNew(), CommonUtil.getSellerProtocolItems(),"#222222");
        TextView text = (TextView) findViewById(R.id.fawu_text);
        text.setText(title);
        text.setClickable(true);
        text.setMovementMethod(LinkMovementMethod.getInstance());

        View checkTitle = findViewById(R.id.fawu_check);
        final ImageView img = (ImageView) findViewById(R.id.check_image);
        img.setImageResource(R.drawable.user_uncheck);
        // One listener is shared by the checkbox image and its title, so tapping either flips the
        // image and isChecked together.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {
                    img.setImageResource(R.drawable.user_uncheck);
                    isChecked = false;
                } else {
                    img.setImageResource(R.drawable.user_check);
                    isChecked = true;
                }

            }
        };
        img.setOnClickListener(clickListener);
        checkTitle.setOnClickListener(clickListener);
    }



    private boolean isUserConfirm() {
        if (isChecked) {
            return true;
        }
        return false;
    }



    @Override
    protected void onResume() {
        super.onResume();
        UTLog.pageEnter(this,"UnifyLogin");
    }

    @Override
    protected void onPause() {
        super.onPause();
        UTLog.pageLeave(this);
    }

    // 拉起淘宝sso
    public void loginTaobao(View v) {
        // Unconfirmed users get a dialog whose confirm button runs the same launch steps and then
        // dismisses it. Either way the launch needs isSupportTBSsoV2 to pass. An SSOException
        // toasts a retry message, and an unsupported client toasts an upgrade message.
        if (!isUserConfirm()) {
            // 弹层
            final ConfirmDialog dialog = new ConfirmDialog(this, R.style.dialog);
            dialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UTLog.pageButtonClick("login_new_taobao_sso");
                    if (SsoLogin.isSupportTBSsoV2(AppUtil.getApplication())) {
                        try {
                            SsoLogin.launchTao(SellerUnifyLoginActivity.this, SsoLogin.getSsoRemoteParam());
                        } catch (SSOException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("淘宝免登启动失败,请稍后重试");
                        }
                    } else {
                        ToastUtil.showToast("该手机淘宝版本不支持免登操作,请升级最近的淘宝客户端");
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            UTLog.pageButtonClick("login_new_taobao_sso");
            if (SsoLogin.isSupportTBSsoV2(AppUtil.getApplication())) {
                try {
                    SsoLogin.launchTao(SellerUnifyLoginActivity.this, SsoLogin.getSsoRemoteParam());
                } catch (SSOException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("淘宝免登启动失败,请稍后重试");
                }
            } else {
                ToastUtil.showToast("该手机淘宝版本不支持免登操作,请升级最近的淘宝客户端");
            }
        }
    }

    // 拉起支付宝sso
    public void loginAliPay(View v) {
        // Mirrors loginTaobao for launchAlipay, but catches every Exception rather than only
        // SSOException.
        if (!isUserConfirm()) {
            final ConfirmDialog dialog = new ConfirmDialog(this, R.style.dialog);
            dialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UTLog.pageButtonClick("login_new_alipay_sso");
                    if (SsoLogin.isSupportAliaySso()) {
                        try {
                            SsoLogin.launchAlipay(SellerUnifyLoginActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast("支付宝免登启动失败,请稍后重试");
                        }
                    } else {
                        ToastUtil.showToast("该手机支付宝版本不支持免登操作,请升级最近的支付宝客户端");
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            UTLog.pageButtonClick("login_new_alipay_sso");
            if (SsoLogin.isSupportAliaySso()) {
                try {
                    SsoLogin.launchAlipay(SellerUnifyLoginActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("支付宝免登启动失败,请稍后重试");
                }
            } else {
                ToastUtil.showToast("该手机支付宝版本不支持免登操作,请升级最近的支付宝客户端");
            }
        }
    }

    // 账号密码登录
    public void login1688(View v) {
        // Both branches record the same click with getTrackArgs, then open password login with no
        // session and normal mode forced.
        if (!isUserConfirm()) {
            final ConfirmDialog dialog = new ConfirmDialog(this, R.style.dialog);
            dialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataTrack.getInstance().viewClick("", "login_new_input", getTrackArgs());
                    gotoLoginActivity(null, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            DataTrack.getInstance().viewClick("", "login_new_input", getTrackArgs());
            gotoLoginActivity(null, true);
        }

    }

    /**
     * Sets the change-account flag only if it is currently false. With a session model, userId
     * must be numeric because Long.parseLong throws on anything else. The bundle always requests
     * the password login page and carries switchToNormalMode as forceNormalMode.
     */
    protected void gotoLoginActivity(SessionModel sessionModel, boolean switchToNormalMode) {
        LoginStatus.compareAndSetFromChangeAccount(false, true);
        Bundle bundle = new Bundle();

        if (null != sessionModel) {
            LoginParam loginParam = new LoginParam();
            loginParam.havanaId = Long.parseLong(sessionModel.userId);
            bundle.putString("key_loginParam", JSON.toJSONString(loginParam));

        }
        bundle.putBoolean("forceNormalMode", switchToNormalMode);

        bundle.putString("pageLoginType", "pagePwdLogin");
        LoginController.getInstance().userLogin(true, true, bundle);
    }


    public void loginPhone(View v) {
        LoginUtil.loginPhone();
    }


    private HashMap<String, String> getTrackArgs() {
        HashMap<String, String> map = new HashMap<String, String>();
        if (mData != null) {
            map.put("versionId", mData.versionId);
            map.put("strategyId", mData.strategyId);
        }
        return map;
    }

    private boolean mIsDoubleClickBack = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // First press: toast, set the flag, and schedule a reset 3000 ms later. A second press
        // before the reset clears the flag, opens the home screen and returns false; the activity
        // itself is not finished. Other keys go to the parent.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mIsDoubleClickBack) {
                mIsDoubleClickBack = false;
                this.toLauncher(this);
                return false;
            }
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            Handler_.getInstance().postDelayed(() -> {
                mIsDoubleClickBack = false;
            }, 3000);
            mIsDoubleClickBack = true;
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



    /**
     * 返回HOME界面
     *
     * @param context
     */
    private void toLauncher(Activity context) {
        // Builds a MAIN/HOME intent in a new task. If starting it throws, the activity finishes
        // instead.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception t) {
            context.finish();
        }
    }


    @Override
    public void onDestroy() {
        // The receiver is registered in onCreate, so this unregister depends on onCreate having
        // run.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the slide-out pairs with the slide-in set in onCreate.
        overridePendingTransition(R.anim.no_anim, R.anim.alimember_out_from_bottom);
    }

}
