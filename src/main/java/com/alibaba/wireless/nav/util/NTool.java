package com.alibaba.wireless.nav.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Link helpers of the navigation interceptors.
 */
public class NTool {

    /**
     * Whether two links name the same page: same host and path, whatever the scheme, query,
     * fragment or a trailing slash.
     */
    public static boolean compareUrlWithOutSchema(String url1, String url2) {
        if (url1 == null || url2 == null) {
            return false;
        }
        return page(url1).equals(page(url2));
    }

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
        if (scheme >= 0) {
            page = page.substring(scheme + 3);
        } else if (page.startsWith("//")) {
            page = page.substring(2);
        }
        while (page.endsWith("/")) {
            page = page.substring(0, page.length() - 1);
        }
        return page;
    }

    /**
     * The query of a link (after "?", before "#"), or null when it has none.
     */
    public static String getQuery(String url) {
        if (url == null) {
            return null;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return null;
        }
        int end = url.indexOf('#', start);
        return end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
    }

    /**
     * Puts each name=value of the query into the intent as a decoded string extra.
     */
    public static void parseUrlParam(String query, Intent intent) {
        if (TextUtils.isEmpty(query) || intent == null) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (name.length() > 0) {
                intent.putExtra(decode(name), decode(value));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /**
     * The link with the intent's string extras added to its query, leaving out names the query
     * already has; the values are added as they are.
     */
    public static String getFullUrl(Uri uri, Intent intent) {
        String url = uri.toString();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return url;
        }
        String fragment = null;
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        StringBuilder sb = new StringBuilder(url);
        boolean hasQuery = url.indexOf('?') >= 0;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!(value instanceof String) || (uri.isHierarchical() && uri.getQueryParameter(key) != null)) {
                continue;
            }
            sb.append(hasQuery ? '&' : '?').append(key).append('=').append(value);
            hasQuery = true;
        }
        if (fragment != null) {
            sb.append(fragment);
        }
        return sb.toString();
    }
}
