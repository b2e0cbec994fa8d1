/*
 * Copies cookies between the login session and the Android WebView CookieManager. syncCookies and
 * removeAlipayCookies each send an asynchronous request, and on a successful response they write
 * its cookie strings into CookieManager under the url that the response names. syncAlipayCookie
 * refreshes payment cookies in a background task and takes each cookie's url from its own domain
 * and path attributes, using parseUrl and matchString. getCookie2 and getCookie2FromDomain only
 * feed log lines that report whether a cookie2 is present. No method returns a status; failures
 * are either logged or printed.
 */
package com.alibaba.wireless.utils;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.alibaba.wireless.config.AliPayCookie;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.request.Mtop1688WirelessClearCookieRequest;
import com.alibaba.wireless.request.Mtop1688WirelessClearCookieResponse;
import com.alibaba.wireless.request.Mtop1688WirelessClearCookieResponseData;
import com.alibaba.wireless.request.Mtop1688WirelessSyncCookieRequest;
import com.alibaba.wireless.request.Mtop1688WirelessSyncCookieResponse;
import com.alibaba.wireless.request.Mtop1688WirelessSyncCookieResponseData;
import com.alibaba.wireless.util.CollectionUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.biz.getAlipayCookies.mtop.GetThirdCookiesResponseData;
import com.taobao.login4android.session.cookies.LoginCookie;
import com.taobao.login4android.session.cookies.LoginCookieUtils;

import java.util.List;

public class CookieUtils {

    /**
     * DOMAIN and PATH are the attribute names parseUrl looks for; matchString compares them
     * ignoring case.
     */
    private static final String DOMAIN = "domain";

    private static final String PATH = "path";

    /**
     * Returns as soon as the request is queued, and the response is handled later in onDataArrive.
     * Errors while building or sending the request are only printed.
     */
    public static void syncCookies() {
        try {
            Mtop1688WirelessSyncCookieRequest request = new Mtop1688WirelessSyncCookieRequest();
            NetRequest netRequest = new NetRequest(request, Mtop1688WirelessSyncCookieResponse.class);
            NetService netService = ServiceManager.get(NetService.class);
            netService.asynConnect(netRequest, new NetDataListener() {
                @Override
                public void onDataArrive(NetResult netResult) {
                    Mtop1688WirelessSyncCookieResponse response =
                            (Mtop1688WirelessSyncCookieResponse) netResult.getData();
                    if (response != null) {
                        Mtop1688WirelessSyncCookieResponseData data = response.getData();
                        // Cookies are written only when the response reports success and carries a
                        // non-empty list and a url. The flush below still runs for any non-null
                        // response.
                        if (data != null && data.isSuccess()) {
                            List<String> cookieList = data.getCookieList();
                            String url = data.getUrl();

                            // These two lookups feed only the log lines, which print "set" or
                            // nothing and never the cookie value.
                            String cookie2FromDomain = getCookie2FromDomain("1688.com");
                            String cookie2FromCurrentResponse = getCookie2(cookieList);
                            Log.e("AliMemberServiceSupport", "cookie2FromDomain          = "
                                    + (TextUtils.isEmpty(cookie2FromDomain) ? "" : "set"));
                            Log.e("AliMemberServiceSupport", "cookie2FromCurrentResponse = "
                                    + (TextUtils.isEmpty(cookie2FromCurrentResponse) ? "" : "set"));

                            if (!CollectionUtil.isEmpty(cookieList) && !TextUtils.isEmpty(url)) {
                                for (int i = 0; i < cookieList.size(); i++) {
                                    CookieManager.getInstance().setCookie(url, cookieList.get(i));
                                }
                            }
                        }
                        CookieManager.getInstance().flush();
                    }
                }

                @Override
                public void onProgress(String s, int i, int i1) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first entry whose parsed name is cookie2, rendered with LoginCookie.toString.
     * Entries that parseCookie returns null for are skipped. Returns an empty string for a null or
     * empty list, or when no entry is named cookie2.
     */
    private static String getCookie2(List<String> cookieList) {
        if (cookieList != null && !cookieList.isEmpty()) {
            for (String s : cookieList) {
                LoginCookie loginCookie = LoginCookieUtils.parseCookie(s);
                if (loginCookie != null) {
                    if ("cookie2".equals(loginCookie.name)) {
                        return loginCookie.toString();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Splits the stored cookie header for domain on ";" and runs the same cookie2 search as
     * getCookie2. Returns an empty string when nothing is stored for domain.
     */
    private static String getCookie2FromDomain(String domain) {
        String cookie = CookieManager.getInstance().getCookie(domain);
        if (TextUtils.isEmpty(cookie)) {
            return "";
        }
        String[] split = cookie.split(";");
        for (String s : split) {
            LoginCookie loginCookie = LoginCookieUtils.parseCookie(s);
            if (loginCookie != null) {
                if ("cookie2".equals(loginCookie.name)) {
                    return loginCookie.toString();
                }
            }
        }
        return "";
    }


    /**
     * The refresh and all cookie writes happen inside the background task, so this method returns
     * before any cookie is stored. A cookie string without both a domain and a path yields no url
     * and is skipped.
     */
    public static void syncAlipayCookie() {
        AliThreadPool.runInBackground(new Runnable() {
            @Override
            public void run() {
                GetThirdCookiesResponseData getThirdCookiesResponseData = Login.refreshAlipayCookie();
                if (getThirdCookiesResponseData != null) {
                    String[] returnValue = getThirdCookiesResponseData.returnValue;
                    if (returnValue != null) {
                        for (String cookie : returnValue) {
                            String url = parseUrl(cookie);
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            CookieManager.getInstance().setCookie(url, cookie);
                        }
                    }
                }
            }
        });
    }

    /**
     * Follows the same request pattern as syncCookies with a different request type. A successful
     * response can carry two lists: a nested payment cookie list with its own url, and a top-level
     * list with the response url. Each list is written only when both it and its url are
     * non-empty.
     */
    public static void removeAlipayCookies() {
        try {
            Mtop1688WirelessClearCookieRequest request = new Mtop1688WirelessClearCookieRequest();
            NetRequest netRequest = new NetRequest(request, Mtop1688WirelessClearCookieResponse.class);
            NetService netService = ServiceManager.get(NetService.class);
            netService.asynConnect(netRequest, new NetDataListener() {
                @Override
                public void onDataArrive(NetResult netResult) {
                    Mtop1688WirelessClearCookieResponse response =
                            (Mtop1688WirelessClearCookieResponse) netResult.getData();
                    if (response != null) {
                        Mtop1688WirelessClearCookieResponseData data = response.getData();
                        if (data != null && data.isSuccess()) {
                            AliPayCookie aliPayCookie = data.getAliPayCookie();

                            if (aliPayCookie != null && aliPayCookie.getCookieList() != null) {
                                List<String> cookieList = aliPayCookie.getCookieList();
                                String url = aliPayCookie.getUrl();
                                if (!CollectionUtil.isEmpty(cookieList) && !TextUtils.isEmpty(url)) {
                                    for (int i = 0; i < cookieList.size(); i++) {
                                        CookieManager.getInstance().setCookie(url, cookieList.get(i));
                                    }
                                }
                            }
                            List<String> cookieList = data.getCookieList();
                            if (!CollectionUtil.isEmpty(cookieList) && !TextUtils.isEmpty(data.getUrl())) {
                                String url = data.getUrl();
                                for (int i = 0; i < cookieList.size(); i++) {
                                    CookieManager.getInstance().setCookie(url, cookieList.get(i));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onProgress(String s, int i, int i1) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a url by joining a cookie string's domain and path attributes, so "k=v; domain=D;
     * path=/p" gives "D/p". Names are compared ignoring case, so "Domain=" matches too. A repeated
     * attribute keeps its last value. Returns null unless both are found.
     */
    private static String parseUrl(String cookie) {
        String domain = null;
        String path = null;
        if (TextUtils.isEmpty(cookie)) {
            return null;
        }
        String[] split = cookie.trim().split(";");
        if (split == null) {
            return null;
        }
        for (int i = 0; i < split.length; i++) {
            // Each piece, including the leading name=value pair, is tried as a domain first and
            // only then as a path. A single piece can therefore set only one of them.
            String domainString = matchString(split[i].trim(), DOMAIN);
            if (TextUtils.isEmpty(domainString)) {
                String pathString = matchString(split[i].trim(), PATH);
                if (TextUtils.isEmpty(pathString)) {
                    continue;
                } else {
                    path = pathString;
                    continue;
                }
            }else {
                domain = domainString;
            }
        }

        // Both parts must be non-empty, so a cookie with a domain but no path returns null.
        if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(path)) {
            return domain + path;
        }
        return null;
    }



    /**
     * Returns the text after the first "=" when the text before it equals key, ignoring case;
     * otherwise it returns null. For example, "Path=/a=b" with key "path" gives "/a=b". A null or
     * empty temp, or an empty name, also gives null.
     */
    private static String matchString(String temp, String key) {
        if (!TextUtils.isEmpty(temp)) {
            int index = temp.indexOf("=");
            // attributes such as "HttpOnly" carry no value
            if (index < 0) {
                return null;
            }
            int length = temp.length();
            String tempKey = temp.substring(0, index);
            String tempValue = temp.substring(index + 1, length);
            if (!TextUtils.isEmpty(tempKey)) {
                if (tempKey.equalsIgnoreCase(key)) {
                    return tempValue;
                }
            }
        }
        return null;
    }
}
