package com.alibaba.wireless.util;

import android.net.Uri;

/**
 * Keeps the query of the page URL last opened (e.g. the live short-video page), for later reads.
 */
public class UrlQueryStorage {

    private static final UrlQueryStorage INSTANCE = new UrlQueryStorage();

    private String urlQuery;

    public static UrlQueryStorage getInstance() {
        return INSTANCE;
    }

    /** Stores the query part of url (null when the url is null or has none). */
    public void setUrlQuery(String url) {
        urlQuery = url == null ? null : Uri.parse(url).getQuery();
    }
}
