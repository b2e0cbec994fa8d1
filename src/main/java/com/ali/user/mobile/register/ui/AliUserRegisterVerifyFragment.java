/*
 * Fragment that submits a registration request shortly after its views are built, then shows the
 * outcome. In onCreate, initParams reads the token from the arguments and creates a
 * MobileRegisterPresenter with this fragment as its view. initViews posts a 100 ms delayed task
 * that sends a tracking event and calls directRegister. On success, a success hint is shown and
 * the login page opens with a LoginParam serialized to JSON. On failure, a failure hint is shown,
 * and after 200 ms an AliUserRegisterActivity host switches to its two-step mobile registration
 * fragment.
 */
package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.base.ui.BaseFragment;
import com.ali.user.mobile.data.model.SmsApplyResult;
import com.ali.user.mobile.log.UserTrackAdapter;
import com.ali.user.mobile.model.LoginParam;
import com.ali.user.mobile.model.RegionInfo;
import com.ali.user.mobile.navigation.NavigatorManager;
import com.ali.user.mobile.register.model.OceanRegisterParam;
import com.ali.user.mobile.register.presenter.MobileRegisterPresenter;
import com.ali.user.mobile.rpc.RpcResponse;
import com.ali.user.mobile.service.NavigatorService;
import com.ali.user.mobile.service.ServiceFactory;
import com.ali.user.mobile.ui.R;
import com.ali.user.mobile.utils.ScreenUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class AliUserRegisterVerifyFragment extends BaseFragment implements RegisterFormView {

    protected TextView              mHintTV;
    protected MobileRegisterPresenter mPresenter;
    /**
     * Read from the "token" argument; it stays null when there are no arguments and is passed
     * unchanged to directRegister.
     */
    protected String                token;
    protected View                  mProgressBar;
    /**
     * Created at construction; onH5 copies its source-page and trace fields into the LoginParam it
     * builds.
     */
    protected OceanRegisterParam    mTraceParam = new OceanRegisterParam();

    static {
        Dog.watch(290, "com.ali.user.sdk:aliusersdkui");
    }
    
    @Override
    protected int getLayoutContent() {
        return R.layout.aliuser_fragment_register_verify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Any failure in initParams is printed and swallowed, so onCreate still completes.
    	try {
            initParams();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    	
    }

    /**
     * 页面可见时调用
     *
     */
    @Override
    public void onResume() {
        super.onResume();

        // Reports this page to tracking each time it becomes visible; onPause reports it as gone.
        UserTrackAdapter.updatePageName(getActivity(), this.getPageName());
    }

    /**
     * 页面消失时调用
     *
     */
    @Override
    public void onPause() {
        super.onPause();

        UserTrackAdapter.pageDisAppear(getActivity());
    }
    
    private void initParams() {
    	Bundle bundle = this.getArguments();
        if(bundle != null){
        	token = bundle.getString("token");
        }

        // The presenter must exist before the delayed task posted in initViews runs, because that
        // task calls directRegister on it.
        mPresenter = new MobileRegisterPresenter(this);
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        try {
            // A failure while setting the title is printed, and view setup continues.
            getSupportActionBar().setTitle(R.string.aliuser_reg_verify_title);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        mHintTV =  (TextView) root.findViewById(R.id.aliuser_register_hint_tv);
        mProgressBar = root.findViewById(R.id.aliuser_progressBar);
        // Registration starts by itself 100 ms after setup, with no user input; the task is posted
        // on the hint view.
        mHintTV.postDelayed(new Runnable() {
            @Override
            public void run() {
                Properties p = new Properties();
                p.setProperty("monitor", "T");
                UserTrackAdapter.sendUT(getPageName(),"single_register_commit","", getRegType(),p);
                // Subclasses can override buildRegisterParam to change what is sent along with the
                // token.
                mPresenter.directRegister(buildRegisterParam(), token);
            }
        }, 100);
    }

    /**
     * Builds a new param whose only set field is externParams, with tokenType set to
     * "verifyToken".
     */
    protected OceanRegisterParam buildRegisterParam() {
        OceanRegisterParam param = new OceanRegisterParam();
        param.externParams = new HashMap<>();
        param.externParams.put("tokenType", "verifyToken");
        return param;
    }

    @Override
    public void onRegisterSuccess(String loginAccount) {
        // 提示注册成功
        setTextDrawable(R.string.aliuser_verify_hint_success,R.drawable.aliuser_verify_success);
        // 注册成功后自动登录
        LoginParam loginParam = new LoginParam();
        // The account returned on success becomes the login token, with tokenType "SMSReg" and
        // scene "1012".
        loginParam.token = loginAccount;
        loginParam.scene = "1012";
        loginParam.tokenType = "SMSReg";
        loginParam.loginSite = DataProviderFactory.getDataProvider().getSite();
        // traceId and loginAccount are not assigned above, so these properties hold the LoginParam
        // defaults after string concatenation, where a null becomes "null".
        Properties p = new Properties();
        p.setProperty("sdkTraceId", "" + loginParam.traceId);
        p.setProperty("monitor", "T");
        p.setProperty("loginId", "" + loginParam.loginAccount);
        p.setProperty("site", "" + DataProviderFactory.getDataProvider().getSite());
        // The same property set goes with both the login-commit event and the register-success
        // event.
        UserTrackAdapter.sendUT(getPageName(),"single_login_commit","",getRegType(),p);
        UserTrackAdapter.sendUT(getPageName(),"single_register_success","",getRegType(),p);
        // The login page receives the LoginParam as a JSON string built by fastjson.
        ServiceFactory.getService(NavigatorService.class).navToLoginPage(mAttachedActivity, JSON.toJSONString(loginParam), true);
    }

    @Override
    public void onRegisterFail(int errorCode, String errorMessage) {
        Properties p = new Properties();
        // The message is added only when non-empty, because Properties throws on a null value.
        if (!TextUtils.isEmpty(errorMessage)) {
            p.setProperty("regFailMsg", errorMessage);
        }
        UserTrackAdapter.sendUT(getPageName(), "Register_Result", ""+errorCode, p);
        Properties monitor = new Properties();
        monitor.setProperty("monitor", "T");
        UserTrackAdapter.sendUT(getPageName(),"single_register_failure", ""+errorCode, getRegType(),monitor);
        // The progress bar is hidden before the failure hint is shown.
        mProgressBar.setVisibility(View.GONE);
        setTextDrawable(R.string.aliuser_verify_hint_faliure,R.drawable.aliuser_verify_failure);
        // The switch happens only when the host is an AliUserRegisterActivity; with any other
        // host, the failure hint stays on screen.
        mHintTV.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAttachedActivity instanceof AliUserRegisterActivity) {
                    Intent i = new Intent();
                    ((AliUserRegisterActivity)mAttachedActivity).gotoTwoStepMobileRegFragment(i);
                }
            }
        }, 200);
    }

    /**
     * This page leaves region lists, number-auth failures and SMS callbacks empty.
     */
    @Override
    public void onGetRegion(List<RegionInfo> data) {
    }

    @Override
    public void onNumAuthRegisterFail(RpcResponse response) {

    }

    @Override
    public void onSendSMSSuccess(long phoneNumber, SmsApplyResult result) {
    }

    @Override
    public void onSMSSendFail(RpcResponse response) {
    }

    @Override
    public void onH5(String url) {
        // Opens the registration web page at url with the source and trace fields from
        // mTraceParam, so tracking stays linked to this flow.
        LoginParam loginParam = new LoginParam();
        if (mTraceParam != null) {
            loginParam.loginSourcePage = mTraceParam.loginSourcePage;
            loginParam.loginSourceSpm = mTraceParam.loginSourceSpm;
            loginParam.loginSourceType = mTraceParam.loginSourceType;
            loginParam.traceId = mTraceParam.traceId;
        }
        NavigatorManager.getInstance().navToRegWebViewPage(mAttachedActivity, url, this.getPageName(), getRegType(), loginParam);
    }

    /**
     * Sets the hint text and puts the drawable on the left at its minimum size, with 5 dp in
     * pixels as the gap. Bounds are set first because setCompoundDrawables uses them as given.
     */
    protected void setTextDrawable(int msg,int resId){
        mHintTV.setText(getResources().getString(msg));
        Drawable drawable= getResources().getDrawable(resId);
        int paddingDrawable = ScreenUtil.dip2px(getActivity(), 5.0f);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mHintTV.setCompoundDrawables(drawable, null, null, null);//只放左边
        mHintTV.setCompoundDrawablePadding(paddingDrawable);
    }

    /**
     * Page name used by the tracking calls and the web-page navigation in this fragment.
     */
    @Override
    public String getPageName() {
        return "Page_Reg_Verify";
    }

    /**
     * Registration type sent with the commit, success and failure events and passed to the web
     * page in onH5.
     */
    @Override
    public String getRegType() {
        return "mobileVerify";
    }
}
