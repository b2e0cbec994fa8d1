/*
 * Turns a URL into a page name. It drops the query, the fragment and the scheme, then joins the
 * letter-and-digit runs that are left, with each run's first character upper-cased.
 */
package com.alibaba.wireless.ut.util;

import android.text.TextUtils;

/**
 * Page names of web pages for tracking: the page's host and path in camel case, e.g.
 * "https://m.example.com/order-list.html?id=1" gives "MExampleComOrderListHtml".
 */
public class CamelCaseUtil {

    public static String urlToCamelCase(String url) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty URL gives "".
            return "";
        }
        String page = url;
        int query = page.indexOf('?');
        if (query >= 0) {
            page = page.substring(0, query);
        }
        int fragment = page.indexOf('#');
        if (fragment >= 0) {
            page = page.substring(0, fragment);
        }
        int scheme = page.indexOf("://");
        if (scheme >= 0) {
            page = page.substring(scheme + 3);
        }
        StringBuilder sb = new StringBuilder();
        // Dots, slashes and dashes all split words. The empty word a leading separator makes is
        // skipped. The rest of each word keeps its case, so "orderList" becomes "OrderList".
        for (String word : page.split("[^A-Za-z0-9]+")) {
            if (word.length() > 0) {
                sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return sb.toString();
    }
}
