/*
 * Routes in-app browser intents. An intent with action com.alibaba.android.browser has its URL
 * extra rewritten and is then sent to a native screen, a cross-UI page or the in-app web
 * container; every other intent goes unchanged to the next filter in the chain. Whitelisted URLs
 * pass through UrlTitleUtil, the cross-UI check, one of four rewrite rules (withhead wrapping, old
 * wap entry, plugin, redirect) and a native-page match, in that order. Only after all of these do
 * they fall back to the winport or windvane action. Non-whitelisted URLs go straight to windvane
 * unchanged.
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.wireless.nav.Filter;
import com.alibaba.wireless.nav.FilterChain;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.nav.UrlTitleUtil;
import com.alibaba.wireless.util.AppUtil;

import java.net.URLEncoder;

public class UrlFilter implements Filter {
    /**
     * Compared by exact equality with parseUri's scheme, host and path, so the query string plays
     * no part but any change to the path does.
     */
    private static final String V4URL_PREFIX = "http://ma.m.1688.com/wap";
    private static final String V5URL_REDIRECT = "http://redirect.m.1688.com/redirect";
    private static final String V5URL_PLUGIN = "wireless1688://ma.m.1688.com/plugin";

    /**
     * These three page addresses are matched with startsWith, so query strings after them still
     * match.
     */
    private static final String HUOPING_URL = "http://view.1688.com/cms/mobile/huopin.html";
    private static final String YUANSHENGXIAN_URL = "http://view.1688.com/cms/mobile/jishixian.html";
    private static final String CART_URL = "http://cart.m.1688.com/page/popCart.html";

    /**
     * The wrapped page address is appended URL-encoded after wap=, and an optional encoded title
     * follows as &title=.
     */
    public static final String WINGUI_HEAD_URL = "http://wingui.m.1688.com/page/loadwap/withhead.html?wap=";
    private static final String WINPORT_URL = "http://winport.m.1688.com/page/index.html";

    /**
     * When this query parameter equals withhead, ignoring case, getWingUri wraps the whole URL in
     * the withhead page.
     */
    private static final String WINGUI_KEY = "__showtype__";
    private static final String WINGUI_VALUE_HEAD = "withhead";

    private static final String WINGUI_TITLE = "__showtitle__";

    @Override
    public void doFilter(Context context, Intent intent, FilterChain chain) {
        String action = intent.getAction();
        if (action != null && action.equals("com.alibaba.android.browser")) {
            String originalUrl = intent.getStringExtra("URL");
            // The original intent and all its extras are replaced by a fresh one. Its fixed URL
            // has a host ending in .m.1688.com and carries __positionId__, which are two of the
            // three conditions isCrossUIPage tests.
            if (originalUrl != null && originalUrl.startsWith(YUANSHENGXIAN_URL)) {
                intent = new Intent();
                originalUrl = "http://view.m.1688.com/native/home.html?__positionId__=yuanshengxian";
                intent.putExtra("URL", originalUrl);
                intent.putExtra("__positionId__", "yuanshengxian");

            }
            // Only whitelisted URLs are rewritten; the else branch forwards the untouched original
            // URL to windvane.
            if(Nav.isExistInWlist(originalUrl)){
                Uri uri = Uri.parse(originalUrl);
                // Taken from the URI as received, before disposedUrl, so the branch choices below
                // use the incoming scheme, host and path.
                String schemeAndHostAndPath = parseUri(uri);
                uri = UrlTitleUtil.getInstance().disposedUrl(uri);
                String url = uri.toString();

                // A cross-UI page takes precedence over all rewrite rules; its activity gets the
                // intent's extras, not the rewritten URL.
                if (isCrossUIPage(url)) {
                    startupCrossui(context, intent);
                    return;
                }

                if (needUseWinUI(uri)) {
                    uri = getWingUri(uri, url);
                } else if (schemeAndHostAndPath.equals(V4URL_PREFIX)) {
                    // Old wap entry: the target page comes from entry_url and is rewrapped in the
                    // withhead page, with title carried over when present.
                    String title = uri.getQueryParameter("title");
                    String clickId = uri.getQueryParameter("clickId");
                    String m = WINGUI_HEAD_URL + URLEncoder.encode(uri.getQueryParameter("entry_url"));
                    if (!TextUtils.isEmpty(title)) {
                        m = m + "&title=" + URLEncoder.encode(title);
                    }
                    uri = Uri.parse(m);
                } else if (schemeAndHostAndPath.equals(V5URL_PLUGIN)) {
                    // Plugin links must name a target in url; without one a toast is shown and
                    // nothing opens.
                    String targetUrl = uri.getQueryParameter("url");
                    if (TextUtils.isEmpty(targetUrl)) {
                        Toast.makeText(AppUtil.getApplication(),"打开页面不存在",Toast.LENGTH_LONG).show();
                        return;
                    }
                    String origin = "http://";
                    String fullUrl = targetUrl;
                    if (targetUrl != null
                        && (!targetUrl.startsWith("http:") && !targetUrl.startsWith("https:"))) {
                        fullUrl = origin + targetUrl;
                    }
                    Nav.from(context).to(Uri.parse(fullUrl));
                    return;
                } else if (schemeAndHostAndPath.equals(V5URL_REDIRECT)) {
                    // The redirect target parameter replaces the URI entirely and continues
                    // through the checks below.
                    uri = Uri.parse(uri.getQueryParameter("target"));
                }
                // Recomputed so that the native-page and winport checks see the rewritten address.
                url = uri.toString();

                // Native screens reuse the incoming intent with only its action changed, so they
                // receive its original extras, including the unrewritten URL extra.
                if (url.startsWith(HUOPING_URL)) {
                    intent.setAction("android.alibaba.action.huopin_main");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } else if (url.startsWith(CART_URL)) {
                    intent.setAction("android.alibaba.action.purchase_native");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } else if (url.contains("view.1688.com/cms/mobile/1688live.html")){
                    intent.setAction("android.intent.action.alibaba.livelist");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } else if (url.contains("view.1688.com/cms/mobile/live.html")){
                    intent.setAction("android.intent.action.alibaba.live");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }

                Intent startActivityIntent = new Intent();
                // 带头部的 wingui 包装页：取出被包装的页面地址，并以参数保留头部和标题
                if (url.contains("h5.m.1688.com/wingui/page/loadwap/withhead.html")) {
                    Uri uri1 = Uri.parse(url);
                    // Example: a wrapper whose wap is P and title is T becomes
                    // P&&__showtype__=withhead&&__showtitle__=T.
                    url = uri1.getQueryParameter("wap") + "&&__showtype__=withhead&&__showtitle__="+uri1.getQueryParameter("title");
                }

                // Because these are prefix checks, index.htm also matches index.html, so
                // WINPORT_URL pages go to the winport action.
                if (url.startsWith("http://winport.m.1688.com/page/index.htm")
                    || url.startsWith("http://winport.m.1688.com/page/index/view.htm")
                    || url.startsWith("https://winport.m.1688.com/page/index.htm")
                    || url.startsWith("https://winport.m.1688.com/page/index/view.htm")) {
                    startActivityIntent.setAction("com.alibaba.wirless.action.winport.main");
                } else {
                    startActivityIntent.setAction("com.alibaba.wirless.action.windvane");
                }
                startActivityIntent.putExtra("URL", url);
                startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Restricting the intent to this app's package keeps either action from resolving
                // to another app.
                startActivityIntent.setPackage(AppUtil.getApplication().getPackageName());

                context.startActivity(startActivityIntent);
            }else {
                Intent startActivityIntent = new Intent();
                startActivityIntent.setAction("com.alibaba.wirless.action.windvane");
                startActivityIntent.putExtra("URL", originalUrl);
                startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityIntent.setPackage(AppUtil.getApplication().getPackageName());
                context.startActivity(startActivityIntent);
            }
        } else {
            // Intents with any other action, or none, are left for the rest of the chain.
            chain.doFilter(context, intent, chain);
        }
    }

    private boolean needUseWinUI(Uri uri) {
        return WINGUI_VALUE_HEAD.equalsIgnoreCase(uri.getQueryParameter(WINGUI_KEY));
    }

    /**
     * Encodes the whole URL, not just its path, as the wap value and takes the title from
     * __showtitle__.
     */
    private Uri getWingUri(Uri uri, String url) {
        String title = uri.getQueryParameter(WINGUI_TITLE);
        String m = WINGUI_HEAD_URL + URLEncoder.encode(url);
        if (!TextUtils.isEmpty(title)) {
            m = m + "&title=" + URLEncoder.encode(title);
        }
        return Uri.parse(m);
    }

    /**
     * Copies all extras and also exposes four double-underscore extras under plain names, e.g.
     * __positionId__ as positionId.
     */
    private void startupCrossui(Context context, Intent intent) {

        Intent crossuiIntent = new Intent("com.alibaba.android.crossui.activity");
        crossuiIntent.setPackage(context.getPackageName());
        crossuiIntent.addCategory(Intent.CATEGORY_DEFAULT);

        crossuiIntent.putExtras(intent.getExtras());
        crossuiIntent.putExtra("positionId", intent.getStringExtra("__positionId__"));
        crossuiIntent.putExtra("pageId", intent.getStringExtra("__pageId__"));
        crossuiIntent.putExtra("alpha", intent.getStringExtra("__alpha__"));
        crossuiIntent.putExtra("pageInstanceId", intent.getStringExtra("__pageInstanceId__"));

        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; an
        // Activity starts it in its own task.
        if (!(context instanceof Activity)) {
            crossuiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(crossuiIntent);
    }

    private String parseUri(Uri uri) {
        return uri.getScheme() + "://" + uri.getHost() + uri.getPath();
    }

    private boolean isCrossUIPage(String originalUrl) {
        Uri uri = Uri.parse(originalUrl);
        // 非 weex 页面、域名属于 m.1688.com 且带有 __positionId__ 参数
        return TextUtils.isEmpty(uri.getQueryParameter("__weex__")) && isWapHost(uri) && !TextUtils.isEmpty(uri.getQueryParameter("__positionId__"));
    }

    /**
     * Example: a.m.1688.com and m.1688.com match, but xm.1688.com does not, because the suffix
     * includes the leading dot.
     */
    private boolean isWapHost(Uri uri) {
        return uri.getHost().endsWith(".m.1688.com") || uri.getHost().equals("m.1688.com");
    }
}
