/*
 * Fills the navigator with the app's route interceptors at launch and then registers the marketing
 * activity trigger. Each interceptor is built fresh and registered under the key from its getKey,
 * in the order written here. One interceptor is added only in debug builds. LoginInterceptor is
 * the only one given config, from a group that a launcher parameter can override. The seller rule
 * interceptors, the redirector and the native trigger are registered on the navigator by separate
 * tasks.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.PopWindowInterceptor;
import com.alibaba.wireless.cbumessage.page.CBUMessageInterceptor;
import com.alibaba.wireless.container.ContainerIntercept;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.im.init.IMCardInterceptor;
import com.alibaba.wireless.im.init.IMGroupChatInterceptor;
import com.alibaba.wireless.im.init.IMInterceptor;
import com.alibaba.wireless.im.init.MediaChatInterceptor;
import com.alibaba.wireless.launcher.biz.imvideo.VideoChatInterceptor;
import com.alibaba.wireless.launcher.biz.nav.AccountInterceptor;
import com.alibaba.wireless.launcher.biz.nav.DebugInterceptor;
import com.alibaba.wireless.launcher.biz.nav.DynamicDownloadInterceptor;
import com.alibaba.wireless.launcher.biz.nav.HomeInterceptor;
import com.alibaba.wireless.launcher.biz.nav.LiveInterceptor;
import com.alibaba.wireless.launcher.biz.nav.MagicMapInterceptor;
import com.alibaba.wireless.launcher.biz.nav.PayInterceptor;
import com.alibaba.wireless.launcher.biz.nav.PrevUrlInterceptor;
import com.alibaba.wireless.launcher.biz.nav.SellerODInterceptor;
import com.alibaba.wireless.launcher.biz.nav.SellerPluginInterceptor;
import com.alibaba.wireless.launcher.biz.nav.TradeInterceptor;
import com.alibaba.wireless.launcher.biz.nav.TransparentH5Interceptor;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.nav.support.LoginInterceptor;
import com.alibaba.wireless.nav.support.RedirectInterceptor;
import com.alibaba.wireless.plugin.pkg.nav.PluginInterceptor;
import com.alibaba.wireless.ut.extra.cps.CpsInterceptor;
import com.alibaba.wireless.v5.marketing.MarketingTriggerService;
import com.alibaba.wireless.windvane.lite.nav.AliWVLiteInterceptor;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.android.launcher.common.LauncherParam;

import java.util.HashMap;

public class InitNavTask extends TaggedTask {

    public InitNavTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application context, HashMap<String, Object> extraInfo) {
        // The navigator comes from Navn.from() with no argument, as in the other nav tasks of this
        // package.
        Navn mainNav = Navn.from();

        // Reads the launcher parameter "spacex_nav_biz_group" and falls back to the common config
        // center URL rules group; only the login interceptor below uses it.
        String domConfigGroup = LauncherParam.getParam("spacex_nav_biz_group",
                "com.alibaba.mobile.common.configcenter.urlRules");

        // PrevUrlInterceptor is registered before every other interceptor, including the debug
        // one.
        PrevUrlInterceptor prevUrlInterceptor = new PrevUrlInterceptor();
        mainNav.registeInterceptor(prevUrlInterceptor.getKey(), prevUrlInterceptor);
        // Global.isDebug() decides whether DebugInterceptor is registered at all; release builds
        // never get it.
        if (Global.isDebug()) {
            DebugInterceptor debugInterceptor = new DebugInterceptor();
            mainNav.registeInterceptor(debugInterceptor.getKey(), debugInterceptor);
        }

        LoginInterceptor loginInterceptor = new LoginInterceptor();
        // init receives the group and the "domConf" key before registration, the same
        // init-then-register order that the other nav tasks follow.
        loginInterceptor.init(domConfigGroup, "domConf");
        mainNav.registeInterceptor(loginInterceptor.getKey(), loginInterceptor);

        // This interceptor and every one below are constructed without config and registered
        // unconditionally.
        PluginInterceptor pluginInterceptor = new PluginInterceptor();
        mainNav.registeInterceptor(pluginInterceptor.getKey(), pluginInterceptor);

        // From here on each variable is typed as the Interceptor interface, and only getKey is
        // called on it before registration.
        Interceptor containerInterceptor = new ContainerIntercept();
        mainNav.registeInterceptor(containerInterceptor.getKey(), containerInterceptor);

        Interceptor homeInterceptor = new HomeInterceptor();
        mainNav.registeInterceptor(homeInterceptor.getKey(), homeInterceptor);


        Interceptor payInterceptor = new PayInterceptor();
        mainNav.registeInterceptor(payInterceptor.getKey(), payInterceptor);

        Interceptor tradeInterceptor = new TradeInterceptor();
        mainNav.registeInterceptor(tradeInterceptor.getKey(), tradeInterceptor);

        Interceptor sellerPluginInterceptor = new SellerPluginInterceptor();
        mainNav.registeInterceptor(sellerPluginInterceptor.getKey(), sellerPluginInterceptor);

        // RedirectInterceptor is a separate object from the NavRedirector that
        // InitNavRedirectorTask registers through registeRedirector.
        Interceptor redirectInterceptor = new RedirectInterceptor();
        mainNav.registeInterceptor(redirectInterceptor.getKey(), redirectInterceptor);

        Interceptor dynamicDownloadInterceptor = new DynamicDownloadInterceptor();
        mainNav.registeInterceptor(dynamicDownloadInterceptor.getKey(), dynamicDownloadInterceptor);

        Interceptor liveInterceptor = new LiveInterceptor();
        mainNav.registeInterceptor(liveInterceptor.getKey(), liveInterceptor);

        // CpsInterceptor comes from the UT extra package and is registered the same way as the
        // launcher's own interceptors, under its reported key.
        Interceptor cpsInterceptor = new CpsInterceptor();
        mainNav.registeInterceptor(cpsInterceptor.getKey(), cpsInterceptor);

        Interceptor sellerODInterceptor = new SellerODInterceptor();
        mainNav.registeInterceptor(sellerODInterceptor.getKey(), sellerODInterceptor);

        Interceptor imInterceptor = new IMInterceptor();
        mainNav.registeInterceptor(imInterceptor.getKey(), imInterceptor);

        Interceptor magicMapInterceptor = new MagicMapInterceptor();
        mainNav.registeInterceptor(magicMapInterceptor.getKey(), magicMapInterceptor);

        Interceptor imCardInterceptor = new IMCardInterceptor();
        mainNav.registeInterceptor(imCardInterceptor.getKey(), imCardInterceptor);

        Interceptor imGroupChatInterceptor = new IMGroupChatInterceptor();
        mainNav.registeInterceptor(imGroupChatInterceptor.getKey(), imGroupChatInterceptor);

        Interceptor transparentH5Interceptor = new TransparentH5Interceptor();
        mainNav.registeInterceptor(transparentH5Interceptor.getKey(), transparentH5Interceptor);

        Interceptor accountInterceptor = new AccountInterceptor();
        mainNav.registeInterceptor(accountInterceptor.getKey(), accountInterceptor);

        Interceptor wvLiteInterceptor = new AliWVLiteInterceptor();
        mainNav.registeInterceptor(wvLiteInterceptor.getKey(), wvLiteInterceptor);

        Interceptor videoChatInterceptor = new VideoChatInterceptor();
        mainNav.registeInterceptor(videoChatInterceptor.getKey(), videoChatInterceptor);

        Interceptor mediaChatInterceptor = new MediaChatInterceptor();
        mainNav.registeInterceptor(mediaChatInterceptor.getKey(), mediaChatInterceptor);

        Interceptor popWindowInterceptor = new PopWindowInterceptor();
        mainNav.registeInterceptor(popWindowInterceptor.getKey(), popWindowInterceptor);

        Interceptor cbuMessageInterceptor = new CBUMessageInterceptor();
        mainNav.registeInterceptor(cbuMessageInterceptor.getKey(), cbuMessageInterceptor);

        // The trigger is the shared MarketingTriggerService instance, while the interceptors above
        // are new objects on every run. It goes through registeActivityTrigger rather than the
        // interceptor registry.
        mainNav.registeActivityTrigger(MarketingTriggerService.instance());
    }
}
