package com.alibaba.wireless.nav.support;

import com.alibaba.wireless.nav.pojo.UrlMap;
import com.alibaba.wireless.nav.util.NTool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Native url manager
 */

public class NativeUrlManager {

    /**
     * Created on the first getInstance call and shared by all callers.
     */
    private static NativeUrlManager sInstance;

    /**
     * Copy-on-write, so getUrlMap can iterate while setUrlMaps replaces the contents.
     */
    private final List<UrlMap> mNativeMapList = new CopyOnWriteArrayList<>();

    private NativeUrlManager() {

    }

    public static NativeUrlManager getInstance() {
        if (sInstance == null) {
            sInstance = new NativeUrlManager();
        }
        return sInstance;
    }

    /**
     * Set url maps
     *
     * @param urlMaps mappings
     */
    protected void setUrlMaps(List<UrlMap> urlMaps) {
        // Replaces rather than merges the mappings; urlMaps must not be null.
        mNativeMapList.clear();
        mNativeMapList.addAll(urlMaps);
    }

    /**
     * Returns native url map
     *
     * @param url origin url
     * @return native url map
     */
    public UrlMap getUrlMap(String url) {
        // The first match in list order wins, compared without the URL scheme; no match returns
        // null.
        for (UrlMap urlMap : mNativeMapList) {
            if (NTool.compareUrlWithOutSchema(url, urlMap.getSource())) {
                return urlMap;
            }
        }
        return null;
    }

    /**
     * Returns url maps
     *
     * @return url maps
     */
    public List<UrlMap> getUrlMaps() {
        // A copy, so callers cannot change the stored mappings.
        return new ArrayList<>(mNativeMapList);
    }

    /**
     * Check if the url is native url
     *
     * @param url origin url
     * @return true if the url has a native mapping
     */
    public boolean isNativeUrl(String url) {
        return getUrlMap(url) != null;
    }
}
