/*
 * Serves as the launch screen: each resume or new intent shows the privacy protocol dialog, and
 * confirming it runs app initialization and hands the launch intent to the inherited checkAction,
 * while rejecting it closes the screen. onCreate installs a flow gateway URL parser that pulls
 * target addresses out of seller1688 scheme links before falling back to the default parser. A
 * normal start forwards the launch extras to HomeActivity and finishes. The back key needs two
 * presses within three seconds to exit the app.
 */
package com.alibaba.wireless.seller.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.AliReflect;
import com.alibaba.wireless.flowgateway.FlowContext;
import com.alibaba.wireless.flowgateway.FlowGateWay;
import com.alibaba.wireless.flowgateway.FlowOpenActivity;
import com.alibaba.wireless.flowgateway.parser.AliFlowUrlParser;
import com.alibaba.wireless.permission.PermissionHelper;
import com.alibaba.wireless.privacy.OnPrivacyResultCallBack;
import com.alibaba.wireless.privacy.PrivacyProtocolWindow;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.HomeActivity;
import com.alibaba.wireless.seller.init.AliBridgeApplication;
import com.alibaba.wireless.seller.init.AppInitialization;
import com.alibaba.wireless.seller.keepalive.KeepAliveLoginListener;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;

public class MainActivity extends FlowOpenActivity {

    public static final String LAUNCHER_SP = "launcherSP";

    private final int FLAG_ALIBABA = 1;
    private final int FLAG_TAOBAO = 2;
    private final int FLAG_AUTO = 3;
    private final int FLAG_ALIPAY = 4;

    /**
     * Set by the first back press and cleared either 3000 ms later or by the second press; while
     * true, a back press exits the app.
     */
    private boolean mIsDoubleClickBack;
    /**
     * Created on the first showPrivacyWindow call and reused on later resumes and new intents.
     */
    private PrivacyProtocolWindow window;
    private String KEY_HAS_CHECK_PERMISSION = "HAS_CHECK_PERMISSION";
    private boolean hasCheckPermission = false;
    /**
     * Checkbox state for the agreement text built in initCheck; it picks the starting icon and is
     * flipped by clicks on the icon or its layout.
     */
    private boolean isChecked = false;

    private String permissionDesc1 = "1688商家版需要使用您的电话权限，以保障您账户安全和交易安全。我们不会向任何第三方提供您的信息，除非获得您的授权。拒绝后可能影响您的账户安全登录及权益领取，请您确认是否允许该授权。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the seller-scheme parser on the flow gateway; a new instance is set each time
        // the activity is created.
        FlowGateWay.setFlowUrlParser(new AliSellerFlowUrlParser());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the dialog is requested again each time the screen returns to
        // the foreground.
        showPrivacyWindow();
    }

    /**
     * Empty override: the inherited permission check is replaced by no work.
     */
    @Override
    protected void checkPermission() {
    }

    /**
     * Empty override: the inherited clickable setup is replaced by no work.
     */
    @Override
    protected void settingActivityClickable() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showPrivacyWindow();
    }

    private void showPrivacyWindow() {
        if (window == null) {
            window = new PrivacyProtocolWindow(this);
        }
        window.showPrivacyDialog(new OnPrivacyResultCallBack() {
            @Override
            public void onConfirmPrivacyProtocol(boolean grantPermission) {
                // The flag is inverted: when grantPermission is false, initAndCheckIntent takes
                // the first-launch path and replays lifecycle callbacks.
                initAndCheckIntent(!grantPermission);
            }

            @Override
            public void onRejectPrivacyProtocol() {
                finish();
            }
        });
    }

    @Override
    protected void onNormalStart() {
        doIntentActionCheck();
    }

    private void doIntentActionCheck() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Extras are copied only when both the intent and its bundle exist, so a bare launch opens
        // HomeActivity with no extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back from HomeActivity does not
        // land here.
        finish();
    }

    private LoginListener mKeepAliveLoginListener = new KeepAliveLoginListener();

    private void initAndCheckIntent(boolean isFirstLaunch) {
        // attach runs before init, and both finish before the intent is checked and the login
        // listener is registered.
        AppInitialization.attach();
        //初始化组建
        AppInitialization.init();
        if (isFirstLaunch) {
            // The cast requires the application to be an AliBridgeApplication, otherwise it throws
            // ClassCastException; the class name is recorded before the reflective call replays
            // lifecycle callbacks onto this activity.
            AliBridgeApplication applicationProxy = (AliBridgeApplication) getApplication();
            applicationProxy.setLostLifecycleActivity(getClass().getName());
            AliReflect.invokeLostActivityLifeCycles(applicationProxy, MainActivity.this);
        }
        checkAction(getIntent());
        AliMemberHelper.getService().addLoginListener(mKeepAliveLoginListener);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only request code 0 is passed to PermissionHelper; other codes are dropped and the
            // superclass is not called.
            case 0:
                PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private static class AliSellerFlowUrlParser extends AliFlowUrlParser {
        @Override
        public String parseLinkUrl(Uri uri, FlowContext context) {
            String uriText = uri.toString();
            // Only seller1688 links are examined here; any other scheme, or a seller1688 link
            // whose target is absent or empty, goes to the default parser.
            if ("seller1688".equals(uri.getScheme())) {
                // 从 plugin 链接的 url 参数或 fromwap 链接的 tonative 参数中取出目标地址
                String url = null;
                // Prefix tests run on the full URI text, so host and path must match exactly; a
                // link that passes the test but lacks the parameter yields null and falls through.
                if (uriText.startsWith("seller1688://ma.m.1688.com/plugin?url")) {
                    url = uri.getQueryParameter("url");
                } else if (uriText.startsWith("seller1688://ma.m.1688.com/fromwap")) {
                    url = uri.getQueryParameter("tonative");
                }
                if (!TextUtils.isEmpty(url)) {
                    // getQueryParameter has already decoded the value once.
                    if (TextUtils.isEmpty(Uri.parse(url).getScheme())) {
                        url = "http://" + url;
                    }
                    return url;
                }
            }
            return super.parseLinkUrl(uri, context);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 第一次按出提示，第二次按则退出
            if (mIsDoubleClickBack) {
                //退出app
                mIsDoubleClickBack = false;
                HomeActivity.exitApp();
                return false;
            } else {
                ToastUtil.showToast("再按一次退出应用");
                // The reset fires 3000 ms later, so the second press must arrive within three
                // seconds to exit.
                Handler_.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsDoubleClickBack = false;
                    }
                }, 3000);
                mIsDoubleClickBack = true;
                // Returning true consumes the first press so the activity stays open.
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initCheck() {
        // The agreement text is parsed as HTML so each anchor becomes a link span;
        // LinkMovementMethod below makes those spans open on tap.
        Spanned textwithUrl = Html.fromHtml("我已充分理解，阿里巴巴中国站是一个商业贸易采购平台，而并非面\n" +
                "向消费者的消费购买市场，我同意<a href='http://legal.example/terms/service.html'>《阿里巴巴服务条款》</a>" +
                "<a href='http://legal.example/terms/privacy.html'>《隐私政策》</a>" +
                "<a href='https://legal.example/terms/platform.html'>《淘宝平台服务协议》</a>" +
                "<a href='https://legal.example/terms/payment.html'>《支付宝服务协议》</a>" +
                "并<u>已清晰理解上述文件中粗体或下划线标示条款</u>，愿同步创建支付宝账户");
        TextView tv_embuDesc = findViewById(R.id.fawu_checktext);
        tv_embuDesc.setText(textwithUrl);
        tv_embuDesc.setClickable(true);
        tv_embuDesc.setMovementMethod(LinkMovementMethod.getInstance());
        final View checkLayout = findViewById(R.id.fawu_checklayout);
        final ImageView img = (ImageView) findViewById(R.id.img_privacy_check);
        // The icon is set from the current isChecked before any listener is attached, so a rebuilt
        // view shows the stored state.
        img.setImageResource(isChecked ? R.drawable.icon_fawu_check : R.drawable.icon_fawu_uncheck);
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                if (isChecked) {
                    img.setImageResource(R.drawable.icon_fawu_uncheck);
                    isChecked = false;
                } else {
                    img.setImageResource(R.drawable.icon_fawu_check);
                    isChecked = true;
                }
            }
        };
        // One listener is shared, so tapping either the icon or the surrounding layout flips the
        // same state.
        img.setOnClickListener(listener);
        checkLayout.setOnClickListener(listener);
    }

}
