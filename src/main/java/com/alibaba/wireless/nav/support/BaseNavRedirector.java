package com.alibaba.wireless.nav.support;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.nav.pojo.UrlMap;
import com.alibaba.wireless.nav.util.StrSubstitutor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Rewrites links by the "urlMapping" config. A rule's source is a page link (type urlToUrl, the
 * page matched whatever the scheme and query), a path (pathToUrl) or a regular expression
 * (regexToUrl); its target may take values of the link's query through ${query:name} markers.
 */
public class BaseNavRedirector {
    private static final String KEY = "nav_redirector";
    /** A link with this query parameter is never rewritten. */
    private static final String NO_REDIRECT = "__noNativeRedirect__";

    final Map<String, UrlMap> mUrlMap = new ConcurrentHashMap<String, UrlMap>();
    final Map<String, UrlMap> mPathMap = new ConcurrentHashMap<String, UrlMap>();
    final Map<String, UrlMap> mRegexMap = new LinkedHashMap<String, UrlMap>();

    /**
     * Replaces the rules; null keeps them.
     */
    public synchronized void setJSONConfig(JSON data) {
        if (data == null) {
            return;
        }
        List<UrlMap> urlMaps = JSON.parseArray(data.toJSONString(), UrlMap.class);
        if (urlMaps == null) {
            return;
        }
        mUrlMap.clear();
        mPathMap.clear();
        mRegexMap.clear();
        for (UrlMap urlMap : urlMaps) {
            if (TextUtils.isEmpty(urlMap.getSource()) || TextUtils.isEmpty(urlMap.getTarget())) {
                continue;
            }
            if ("regexToUrl".equals(urlMap.getType())) {
                mRegexMap.put(urlMap.getSource(), urlMap);
            } else if ("pathToUrl".equals(urlMap.getType())) {
                mPathMap.put(urlMap.getSource(), urlMap);
            } else {
                mUrlMap.put(page(urlMap.getSource()), urlMap);
            }
        }
    }

    /**
     * @return the link to open instead, or null to keep the link
     */
    public synchronized Uri redirect(Uri uri, Intent intent) {
        if (uri == null || needSkip(uri, intent)) {
            return null;
        }
        UrlMap urlMap = mUrlMap.get(page(uri.toString()));
        if (urlMap == null && uri.getPath() != null) {
            urlMap = mPathMap.get(uri.getPath());
        }
        if (urlMap == null) {
            for (Map.Entry<String, UrlMap> entry : mRegexMap.entrySet()) {
                if (Pattern.matches(entry.getKey(), uri.toString())) {
                    urlMap = entry.getValue();
                    break;
                }
            }
        }
        if (urlMap == null) {
            return null;
        }
        Map<String, String> values = new HashMap<String, String>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                values.put("query:" + name, Uri.encode(uri.getQueryParameter(name)));
            }
        }
        return Uri.parse(new StrSubstitutor(values).replace(urlMap.getTarget()));
    }

    protected boolean needSkip(Uri uri, Intent intent) {
        return uri.isHierarchical() && uri.getQueryParameter(NO_REDIRECT) != null;
    }

    public String getKey() {
        return KEY;
    }

    /** The page of a link: host and path, without scheme, query and fragment. */
    private static String page(String url) {
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        String page = url.substring(0, end);
        int scheme = page.indexOf("://");
        return scheme >= 0 ? page.substring(scheme + 3) : page;
    }
}
