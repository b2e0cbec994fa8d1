/*
 * Password-login fragment built on the library's AliUserLoginFragment with the app's own layout.
 * Once the activity exists, onActivityCreated wires the brand logo and the back, phone-login and
 * register buttons. It shows the Taobao and Alipay SSO buttons only in the microsupply package and
 * only when each client supports them. It also sizes the content view to the root on first draw
 * and attaches a login-history manager to the root view. Lifecycle callbacks report page enter and
 * leave to UTLog and release the history manager on destroy.
 */
package com.alibaba.wireless.common.user.mobile.data.b2b;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.login.ui.AliUserLoginFragment;
import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.ali.user.mobile.model.RegistParam;
import com.ali.user.mobile.service.NavigatorService;
import com.ali.user.mobile.service.ServiceFactory;
import com.alibaba.wireless.manager.B2BLoginHistoryManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.AliMemberUIHelper;
import com.alibaba.wireless.user.QuickRegisterHelper;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.utils.LoginUtil;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.exception.SSOException;

import java.lang.ref.WeakReference;

public class B2BLoginV2Fragment extends AliUserLoginFragment {

    private B2BLoginHistoryManager mLoginHistoryManager;
    private View viewRoot = null;
    private Activity mActivity;

    @Override
    protected void initMode() {
        // The flag is set before super.initMode runs, so it is already in place during the
        // inherited setup.
        this.isForceNormalMode = true;
        super.initMode();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity is kept for the click handlers below, which finish it and pass it to the
        // SSO launchers.
        mActivity = getActivity();
        ImageView iconBrand = (ImageView) getView().findViewById(R.id.alimember_login_logo);
        // The logo is replaced only when a UI config exists and names a non-zero drawable;
        // otherwise, the layout's own image stays.
        if (AliMemberUIHelper.getInstance().getUIConfig() != null && AliMemberUIHelper.getInstance().getUIConfig().getLoginBrand() != 0) {
            iconBrand.setImageResource(AliMemberUIHelper.getInstance().getUIConfig().getLoginBrand());
        }
        getView().findViewById(R.id.common_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A host that is not UserLoginActivity makes the cast throw; the exception is
                // caught and printed, and the screen stays open.
                if (mAttachedActivity != null) {
                    try {
                        ((UserLoginActivity) mAttachedActivity).finishCurrentAndNotify();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        getView().findViewById(R.id.aliuser_login_with_phone_tv).setOnClickListener(v -> {
            // Phone login is started only when no user is logged in, but this screen is closed in
            // both cases.
            if (!AliMemberHelper.getService().isLogin()) {
                LoginUtil.loginPhone();
            }
            mActivity.finish();
        });

        View view1688 = getView().findViewById(R.id.aliuser_reg_tv_1688);
        // The 1688 register entry may be absent from the layout, so it is wired only when found.
        if (view1688 != null) {
            view1688.setOnClickListener(v -> {
                addControl("Button-Reg");
                QuickRegisterHelper.register(new WeakReference<Context>(getContext()));
            });
        }
        // SSO buttons are set up only in the microsupply package; in other packages, the extra
        // login area is left as inflated.
        if ("com.alibaba.wireless.microsupply".equals(AppUtil.getApplication().getPackageName())) {
            View btn_alipay = getView().findViewById(R.id.btn_alipay);
            View btn_taobao = getView().findViewById(R.id.btn_taobao);
            View loginExtraLayout = getView().findViewById(R.id.login_extra_layout);
            View view_divider = getView().findViewById(R.id.view_divider);
            boolean isSupportTBSsoV2 = SsoLogin.isSupportTBSsoV2(mActivity);
            boolean isSupportAliPay = SsoLogin.isSupportAliaySso();
            // Either client alone makes the extra area visible. A missing client hides its button
            // and the shared divider; for example, Taobao supported but Alipay not leaves only the
            // Taobao button, with no divider.
            if (isSupportTBSsoV2 || isSupportAliPay) {
                // 集成联合登录，SSOActivity
                loginExtraLayout.setVisibility(View.VISIBLE);
                if (isSupportTBSsoV2) {
                    btn_taobao.setOnClickListener((v) -> {
                        launchTaoSSO();
                    });
                } else {
                    btn_taobao.setVisibility(View.GONE);
                    view_divider.setVisibility(View.GONE);
                }
                if (isSupportAliPay) {
                    btn_alipay.setOnClickListener((v) -> {
                        launchAlipaySSO();
                    });
                } else {
                    btn_alipay.setVisibility(View.GONE);
                    view_divider.setVisibility(View.GONE);
                }
            } else {
                loginExtraLayout.setVisibility(View.GONE);
            }
        }

        viewRoot = getView().findViewById(R.id.lay_root);
        final View viewContent = getView().findViewById(R.id.lay_content);

        // The listener runs once. It removes itself on the first pre-draw, when the root has its
        // measured size, and copies the root's width and height onto the content view.
        if (viewContent.getViewTreeObserver().isAlive()) {
            viewContent.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            if (viewContent.getViewTreeObserver().isAlive()) {
                                viewContent.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                            // 对临时View的尺寸进行赋值
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewRoot.getWidth(), viewRoot.getHeight());
                            viewContent.setLayoutParams(layoutParams);
                            // Returning true lets the current draw go ahead; the new layout params
                            // request a fresh layout.
                            return true;
                        }
                    });
        }

        // Created after viewRoot is found, because the manager takes the root as its container;
        // onDestroy releases it.
        mLoginHistoryManager = new B2BLoginHistoryManager(mActivity, (ViewGroup) viewRoot);

        // adjustPan 键盘顶起
        if (mActivity.getWindow() != null) {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    private void launchTaoSSO() {
        // The click is logged before support is checked, so unsupported attempts are counted too.
        UTLog.pageButtonClick("login_taobao_sso");

        Context context = AppUtil.getApplication();
        // Support is checked again at click time, since the installed Taobao client may have
        // changed since the view was set up. A launch error is printed and told in a toast.
        boolean isSupport = SsoLogin.isSupportTBSsoV2(context);

        if (isSupport) {
            try {
                SsoLogin.launchTao(mActivity, SsoLogin.getSsoRemoteParam());
            } catch (SSOException e) {
                e.printStackTrace();
                ToastUtil.showToast("淘宝免登启动失败,请稍后重试");
            }
        } else {
            ToastUtil.showToast("该手机淘宝版本不支持免登操作,请升级最近的淘宝客户端");
        }
    }

    /**
     * Follows the same flow as launchTaoSSO for Alipay: the click is logged, support is checked
     * again at click time, and any launch exception is printed and reported in a toast rather than
     * thrown.
     */
    private void launchAlipaySSO() {
        UTLog.pageButtonClick("login_alipay_sso");
        boolean isSupport = SsoLogin.isSupportAliaySso();
        if (isSupport) {
            try {
                SsoLogin.launchAlipay(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("支付宝免登启动失败,请稍后重试");
            }
        } else {
            ToastUtil.showToast("该手机支付宝版本不支持免登操作,请升级最近的支付宝客户端");
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.alimember_fragment_login_b2b_v2;
    }

    private void register() {
        addControl("Button-Reg");
        RegistParam param = new RegistParam();
        param.registSite = getLoginSite();
        param.regFrom = DataProviderFactory.getDataProvider().getRegFrom();
        param.source = mSource;
        ServiceFactory.getService(NavigatorService.class).openRegisterPage(mAttachedActivity, param);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Page enter here and page leave in onPause are paired, so each visible period is tracked
        // once.
        UTLog.pageEnter(getActivity(), "Login");
    }

    @Override
    public void onPause() {
        super.onPause();

        UTLog.pageLeave(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The manager is created only in onActivityCreated, so it can still be null if the
        // fragment is destroyed before then.
        if (mLoginHistoryManager != null) {
            mLoginHistoryManager.onDestroy();
        }
    }
}
