/*
 * Builds a FlowContext that records how the app was opened, then starts navigation from it. On a
 * first install, buildFlowContext reads the clipboard and passes it through the clip checker.
 * Otherwise it falls back to buildLinkFlowContext, which reads the launching Activity's intent
 * data, runs it through the URL parser and copies back URL, package, biz and source query
 * parameters. The context lives in mFlowContext, so buildFlowContext must run before startFlow;
 * startFlow picks a navigator, and the navigator's callback clears the context when it ends.
 */
package com.alibaba.wireless.flowgateway;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.flowgateway.clip.AliClipBoardChecker;
import com.alibaba.wireless.flowgateway.clip.IClipBoardChecker;
import com.alibaba.wireless.flowgateway.flowdog.FlowDogImp;
import com.alibaba.wireless.flowgateway.nav.ClipFlowNav;
import com.alibaba.wireless.flowgateway.nav.INav;
import com.alibaba.wireless.flowgateway.nav.INavCallBack;
import com.alibaba.wireless.flowgateway.nav.LinkFlowNav;
import com.alibaba.wireless.flowgateway.nav.LinkRedirectNav;
import com.alibaba.wireless.flowgateway.parser.AliFlowUrlParser;
import com.alibaba.wireless.flowgateway.parser.IFlowUrlParser;
import com.alibaba.wireless.flowgateway.util.ClipBoardUtil;
import com.alibaba.wireless.flowgateway.util.FirstBehaviorChecker;
import com.alibaba.wireless.flowgateway.util.SourceFinder;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.application.common.ApmManager;

public class FlowRouter {
    private static FlowRouter INSTANCE;
    /**
     * Set by each buildFlowContext call and reset to null by the navigation callback; startFlow
     * does nothing while it is null.
     */
    private FlowContext mFlowContext;

    private IFlowUrlParser mFlowUrlParser;
    private IClipBoardChecker mClipChecker;

    private FlowRouter(){}
    public static FlowRouter getInstance() {
        if (INSTANCE == null) {
            synchronized (FlowRouter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FlowRouter();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * A null argument installs AliFlowUrlParser; until this runs the field is null and
     * buildLinkFlowContext keeps the raw intent URL as the target.
     */
    void setFlowUrlParser(IFlowUrlParser parser) {
        mFlowUrlParser = parser == null ? new AliFlowUrlParser() : parser;
    }

    /**
     * A null argument installs AliClipBoardChecker; until this runs the clipboard text is used
     * unchecked.
     */
    void setClipChecker(IClipBoardChecker checker) {
        mClipChecker = checker == null ? new AliClipBoardChecker() : checker;
    }

    /**
     * Each call replaces the previous context. The flow type starts at 4 and changes to 3 only
     * when a first install finds clipboard text that the checker leaves non-empty; every other
     * outcome goes through buildLinkFlowContext.
     */
    FlowContext buildFlowContext(Activity activity) {
        mFlowContext = new FlowContext();
        mFlowContext.setFlowType(4);
        mFlowContext.setNeedShowPrivacy(FlowMonitor.getInstance().isNeedShowPrivacy());
        // Falls back to "COLD" when the launchType preference is missing.
        mFlowContext.setCold(ApmManager.getAppPreferences().getString("launchType", "COLD"));
        if (FirstBehaviorChecker.isFirstInstall()) {
            FlowGateWay.logger.onAppFirstOpen();
            // Set before the clipboard is read; if buildLinkFlowContext later returns before its
            // own setNewInstall(false), for example because the intent has no data string, this
            // stays true and startFlow still picks ClipFlowNav.
            mFlowContext.setNewInstall(true);
            String sourceClipString = ClipBoardUtil.getClipString();
            String targetUrl = sourceClipString;
            if (TextUtils.isEmpty(targetUrl)) {
                FlowGateWay.logger.onAppFirstOpenClipEmpty();
                buildLinkFlowContext(activity);
                return mFlowContext;
            }

            // The clipboard is cleared before the checker runs, so the original text is gone even
            // if the checker rejects it; it is left in place when AppUtil.isCyb() is true.
            if (!AppUtil.isCyb())
                ClipBoardUtil.setClipString("");

            FlowGateWay.logger.onAppFirstOpenClip(targetUrl);
            if (mClipChecker != null) {
                // The checker may return a different URL or an empty string; empty sends control
                // to the link path below.
                targetUrl = mClipChecker.checkUrl(targetUrl);
            }

            if (TextUtils.isEmpty(targetUrl)) {
                FlowGateWay.logger.onAppFirstOpenClipEmpty();
                buildLinkFlowContext(activity);
                return mFlowContext;
            }
            mFlowContext.setClipUrl(targetUrl);
            mFlowContext.setFlowType(3);
            return mFlowContext;
        } else
            return buildLinkFlowContext(activity);
    }

    /**
     * Returns early, keeping whatever is already in the context, when the activity, its intent or
     * the data string is missing, or when the parser yields an empty URL. In that last case
     * linkUrl, scheme, host and source package are already set but url is not.
     */
    private FlowContext buildLinkFlowContext(Activity activity) {
        if (activity == null) {
            return mFlowContext;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return mFlowContext;
        }
        String httpUrl = intent.getDataString();
        if (TextUtils.isEmpty(httpUrl)) {
            return mFlowContext;
        }
        FlowGateWay.logger.onAppFirstPage(intent, "amug");
        mFlowContext.setLinkUrl(httpUrl);
        Uri uri = Uri.parse(httpUrl);
        mFlowContext.setScehme(uri.getScheme());
        mFlowContext.setHost(uri.getHost());
        mFlowContext.setSourcePackage(SourceFinder.findSourceApplicationPackage(activity));
        mFlowContext.setNewInstall(false);
        FlowGateWay.logger.onCallingUpApplicationByLink(mFlowContext);

        String url = httpUrl;
        if (mFlowUrlParser != null) {
            // From here on, query parameters are read from the parser's result, not from the raw
            // link.
            url = mFlowUrlParser.parseLinkUrl(uri, mFlowContext);
        }
        if (TextUtils.isEmpty(url)) {
            return mFlowContext;
        }
        mFlowContext.setUrl(url);

        // backUrl is taken from the raw link first, and the parsed URL is consulted only when the
        // raw link has none. Example: raw link "?backUrl=a" with a parsed URL that has no backUrl
        // gives "a".
        String backUrl = readBackUrl(uri);
        uri = Uri.parse(url);
        if (backUrl == null || TextUtils.isEmpty(backUrl)) {
            backUrl = readBackUrl(uri);
        }
        String source = getQueryParameter(uri, "source");
        // source overrides the Dongfeng source only when non-empty, while package, amug_biz and
        // amug_fl_src below are stored even when null or empty.
        if (!TextUtils.isEmpty(source)) {
            mFlowContext.setDongfengSource(source);
        }
        mFlowContext.setBackUrl(backUrl);
        mFlowContext.setPackageName(getQueryParameter(uri, "package"));
        mFlowContext.setBiz(getQueryParameter(uri, "amug_biz"));
        mFlowContext.setSource(getQueryParameter(uri, "amug_fl_src"));

        FlowGateWay.logger.onParsingLink(mFlowContext);
        return mFlowContext;
    }

    /**
     * Tries "backUrl", then "backurl", then "back_url", and stops at the first non-empty value;
     * the result can still be null or empty.
     */
    private String readBackUrl(Uri uri) {
        String backUrl = getQueryParameter(uri, "backUrl");
        if (TextUtils.isEmpty(backUrl)) {
            backUrl = getQueryParameter(uri, "backUrl".toLowerCase());
            if (TextUtils.isEmpty(backUrl)) {
                backUrl = getQueryParameter(uri, "back_url");
            }
        }
        return backUrl;
    }

    /**
     * Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs such as
     * "mailto:x". That case and a NullPointerException both map to "", while a key that is simply
     * absent still comes back as null.
     */
    private String getQueryParameter(Uri uri, String key) {
        try {
            return uri.getQueryParameter(key);
        } catch(UnsupportedOperationException | NullPointerException e) {
            // 无法解析的链接按空值处理
        }
        return "";
    }

    /**
     * Does nothing when no context has been built or when activity is null. newInstall takes
     * priority over needRedirect. The FlowDogImp record is made after onNav returns and names the
     * chosen navigator class together with FlowGateWay.isBackToHome.
     */
    public void startFlow(final Activity activity) {
        if (mFlowContext != null && activity != null) {
            INavCallBack callBack = new INavCallBack() {
                @Override
                public void after() {
                    // Clearing the context here means a later startFlow needs a fresh
                    // buildFlowContext.
                    mFlowContext = null;
                    FlowGateWay.logger.setTodayFirstOpen(false);
                    FlowMonitor.getInstance().onAppNavEnd();
                }
            };
            INav nav;
            // 新安装走剪切板跳转
            if (mFlowContext.isNewInstall()) {
                nav = new ClipFlowNav();
                nav.onNav(mFlowContext, callBack);
            }
            else {
                if (mFlowContext.isNeedRedirect()) {
                    nav = new LinkRedirectNav();
                    nav.onNav(mFlowContext, callBack);
                } else {
                    nav = new LinkFlowNav();
                    nav.onNav(mFlowContext, callBack);
                }
            }
            FlowDogImp.getInstance().finish(2003, String.format("navtype = %s,isBackToHome = %b", nav.getClass().getSimpleName(),FlowGateWay.isBackToHome));

        }
    }


}
