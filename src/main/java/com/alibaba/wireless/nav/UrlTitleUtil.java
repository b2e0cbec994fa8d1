/*
 * Decides how web pages show their title bar, using a JSON array of rules read from online
 * settings under "url_title_list" on every call. disposedUrl appends title query markers.
 * isNeedTitle and isInWhiteList decide whether a title is shown at all. isNeedRefreshTitle spots
 * URLs that carry a show type but no title.
 */
package com.alibaba.wireless.nav;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.util.AliOnLineSettings;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 处理多层级url管理，控制在里层级url不带title
 */
public class UrlTitleUtil {
    private static UrlTitleUtil instance;
    private static final String URL_TITLE_WHITE = "url_title_list";
    // 内置白名单url放在这里
    private static final List<String> sInnerWhiteList = Arrays.asList("trade2.m.1688.com", "make2.m.1688.com", "payment2.m.1688.com",
            "cart2.m.1688.com", "meta2.m.1688.com/page/invoiceApply.html", "insurance2.m.1688.com", "winport.m.1688.com", "refund2.m.1688.com");

    /**
     * Lazily creates the single instance. The method is synchronized so concurrent first calls
     * share one object.
     */
    public static synchronized UrlTitleUtil getInstance() {
        if (instance == null) {
            instance = new UrlTitleUtil();
        }
        return instance;
    }

    /**
     * Settings are read again on each call, so a rule change takes effect without a restart.
     * Callers treat a null result as meaning there are no rules.
     */
    public JSONArray getTitleRule() {
        String json = AliOnLineSettings.instance().getOnlineEnvStr(URL_TITLE_WHITE);
        return JSONArray.parseArray(json);
    }

    /**
     * 添加withhead参数
     */
    public Uri disposedUrl(Uri uri) {
        JSONArray titleRule = getTitleRule();
        if (titleRule == null) {
            return uri;
        }

        String uriString = uri.toString();
        String domain = uri.getHost();
        String rawUrl = getRawUrl(uri);
        if (titleRule.contains(rawUrl)) {
            return Uri.parse(uri.isOpaque() || (uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size() != 0) ?
                    uriString + "&&__showtype__=withhead&&__showtitle__=" + domain
                    : uriString + "?__showtype__=withhead&&__showtitle__=" + domain);
        } else {
            // 非1688域名只加__showtype__=withhead
            if (!domain.contains("1688.com")) {
                return Uri.parse(uri.isOpaque() || (uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size() != 0) ?
                        uriString + "&&__showtype__=withhead"
                        : uriString + "?__showtype__=withhead");
            }

        }

        return uri;
    }

    public String getRawUrl(Uri uri) {
        return uri.getScheme() + "://" + uri.getHost() + uri.getPath();
    }

    private boolean isWebAppHost(String host) {
        return "h5.m.taobao.com".equalsIgnoreCase(host)
                || "wapp.wapa.taobao.com".equalsIgnoreCase(host)
                || "h5.wapa.taobao.com".equalsIgnoreCase(host)
                || "wapp.m.taobao.com".equalsIgnoreCase(host)
                || "h5.waptest.taobao.com".equalsIgnoreCase(host)
                || "wapp.waptest.taobao.com".equalsIgnoreCase(host);
    }

    /**
     * Returns false for an empty URL, an opaque URL, a URL with "__existtitle__" set to "1" (any
     * case), or a whitelisted URL.
     */
    public boolean isNeedTitle(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return false;
        }

        if ("1".equalsIgnoreCase(uri.getQueryParameter("__existtitle__"))) {
            return false;
        }

        return !isInWhiteList(url);
    }

    // url是否在白名单里面，在的话就不显示title
    public boolean isInWhiteList(String url) {
        // With no online rules, the method returns false before the built-in list is checked.
        JSONArray titleRule = getTitleRule();
        if (titleRule == null) {
            return false;
        }

        for (int i = 0; i < titleRule.size(); i++) {
            // Each rule is a regex that must match the whole URL, not just a part of it.
            if (Pattern.compile(titleRule.getString(i)).matcher(url).matches()) {
                return true;
            }
        }

        // Built-in entries only need to appear anywhere in the URL as a substring.
        for (String white : sInnerWhiteList) {
            if (url.contains(white)) {
                return true;
            }
        }

        return false;
    }

    public boolean isNeedRefreshTitle(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return false;
        }

        // True only when "__showtype__" is present and "__showtitle__" is missing, which is the
        // shape disposedUrl produces for a URL that matches no rule.
        String showtype = uri.getQueryParameter("__showtype__");
        String showtitle = uri.getQueryParameter("__showtitle__");
        return !TextUtils.isEmpty(showtype) && TextUtils.isEmpty(showtitle);
    }


}
