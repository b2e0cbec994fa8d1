package com.alibaba.wireless.workbench.myali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The "my" settings pages: network, about, local web page and its error page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyAliSettingPagesTest {

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    /**
     * Title text as laid out here: child 2 of the bar is the centre group, and that group's first
     * child is the title TextView.
     */
    private static String title(Activity activity, int id) {
        AlibabaTitleBarView bar = activity.findViewById(id);
        android.view.ViewGroup center = (android.view.ViewGroup) bar.getChildAt(2);
        return ((TextView) center.getChildAt(0)).getText().toString();
    }

    @Test
    public void networkSwitchIsSharedWithTheSellerPage() {
        // setupActivity builds, starts and resumes the page.
        MyAliNetworkSettingActivity page = Robolectric.setupActivity(MyAliNetworkSettingActivity.class);
        assertEquals("网络设置", title(page, R.id.v5_myali_actionbar));
        Switch multiPath = page.findViewById(R.id.myali_setting_network_optimization_switch_btn);
        assertTrue(multiPath.isChecked());
        // The stored value must already be changed here, because the seller page built next has to
        // read it.
        multiPath.setChecked(false);

        com.alibaba.wireless.seller.home.homepage.setting.MyAliNetworkSettingActivity seller =
                Robolectric.setupActivity(com.alibaba.wireless.seller.home.homepage.setting.MyAliNetworkSettingActivity.class);
        Switch sellerSwitch = seller.findViewById(R.id.my_ali_multipath_switch);
        assertFalse(sellerSwitch.isChecked());
        sellerSwitch.setChecked(true);
        assertTrue(seller.isMultiPathEnabledByUser());
    }

    @Test
    public void sevenQuickTapsOnCopyrightOpenDeveloperSettings() {
        com.alibaba.wireless.seller.home.homepage.setting.MyAliAboutActivity about =
                Robolectric.setupActivity(com.alibaba.wireless.seller.home.homepage.setting.MyAliAboutActivity.class);
        assertEquals("关于示例商家版", title(about, R.id.v5_myali_actionbar));
        TextView copyright = about.findViewById(R.id.copyright);
        // Six taps must not start anything; the seventh sends the developer action.
        for (int i = 0; i < 6; i++) {
            copyright.performClick();
        }
        // getNextStartedActivity also removes the intent it returns, so each later check sees only
        // new starts.
        assertNull(shadowOf(about).getNextStartedActivity());
        copyright.performClick();
        assertEquals("android.intent.action.developer", shadowOf(about).getNextStartedActivity().getAction());

        about.findViewById(R.id.privacy_item).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(MyAliLocalWebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Built from the very intent the about page sent, so the page opens as the privacy tap
        // asked.
        MyAliLocalWebViewActivity web = Robolectric.buildActivity(MyAliLocalWebViewActivity.class, privacy).setup().get();
        assertEquals("隐私声明", title(web, R.id.v5_myali_actionbar));
    }

    @Test
    public void leavingTheLocalWebPageDestroysItsWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAliLocalWebViewActivity.class);
        // A local asset address keeps the page off the network.
        intent.putExtra(MyAliLocalWebViewActivity.STR_URL_KEY, "file:///android_asset/about/page/aboutus.html");
        ActivityController<MyAliLocalWebViewActivity> web = Robolectric.buildActivity(MyAliLocalWebViewActivity.class, intent).setup();
        WebView webView = web.get().findViewById(R.id.v5_myali_web);
        // Walking through pause, stop and destroy reaches the web view's destroy call, which the
        // shadow records.
        web.pause().stop().destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void errorPageRetryHandsTheFailedUrlBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAliLocalWebViewErrorActivity.class);
        intent.putExtra(MyAliLocalWebViewActivity.FAILURL, "http://m.market.example/touch/member/register/");
        MyAliLocalWebViewErrorActivity error = Robolectric.buildActivity(MyAliLocalWebViewErrorActivity.class, intent).setup().get();
        android.view.ViewGroup noData = error.findViewById(R.id.v5_no_data_error);
        // Child 1 of the no-data view is the retry control.
        noData.getChildAt(1).performClick();
        assertTrue(error.isFinishing());
        // The failed URL comes back in the result under the same FAILURL key it arrived with.
        assertEquals(Activity.RESULT_OK, shadowOf(error).getResultCode());
        assertEquals("http://m.market.example/touch/member/register/",
                shadowOf(error).getResultIntent().getStringExtra(MyAliLocalWebViewActivity.FAILURL));
    }
}
