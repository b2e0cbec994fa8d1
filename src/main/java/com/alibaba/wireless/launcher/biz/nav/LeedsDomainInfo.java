/*
 * Holds one domain's navigation settings read from JSON: the domain, whether login is required, a
 * leeds URL and a comma-separated list of excluded URLs. Setting excludeUrl also rebuilds
 * excludeList by splitting it, and copyFromJSON sets each field through its setter, so the list is
 * built while parsing.
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeedsDomainInfo {

    private String domain;
    private boolean isLogin;
    private String excludeUrl;
    private String leedsUrl;

    /**
     * Built from excludeUrl by updateExcludeList, but setExcludeList can replace it directly.
     */
    private List<String> excludeList;

    public List<String> getExcludeList() {
        return excludeList;
    }

    public void setExcludeList(List<String> excludeList) {
        this.excludeList = excludeList;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getExcludeUrl() {
        return excludeUrl;
    }

    public void setExcludeUrl(String excludeUrl) {
        this.excludeUrl = excludeUrl;
        updateExcludeList();
    }

    public static LeedsDomainInfo copyFromJSON(JSONObject jsonObject){
        LeedsDomainInfo info = new LeedsDomainInfo();
        // A null JSON gives an empty info: null strings, login false, no exclude list.
        if (jsonObject == null){
            return info;
        }
        info.setDomain(jsonObject.getString("domain"));
        // Boolean.valueOf gives true only for "true" in any letter case; null or anything else
        // gives false.
        info.setIsLogin(jsonObject.getString("isLogin"));
        info.setExcludeUrl(jsonObject.getString("excludeUrl"));
        info.setLeedsUrl(jsonObject.getString("leedsUrl"));
        return info;
    }

    private void updateExcludeList(){
        // The old entries are cleared first, so an empty excludeUrl leaves an existing list empty
        // rather than holding old values.
        if (excludeList != null) {
            excludeList.clear();
        }
        if (TextUtils.isEmpty(excludeUrl)) {
            return;
        }
        // For example "a.htm,b.htm" becomes [a.htm, b.htm]; ",," splits to a zero-length array and
        // returns early.
        String[] excludes = excludeUrl.split(",");
        if (excludes == null || excludes.length == 0) {
            return;
        }
        // A new mutable ArrayList is used so that a later update can clear it.
        excludeList = new ArrayList<>(Arrays.asList(excludes));
    }

    public String getIsLogin() {
        // Returns the flag as the text "true" or "false".
        return "" + isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = Boolean.valueOf(isLogin).booleanValue();
    }

    public boolean isLogin() {

        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getLeedsUrl() {
        return leedsUrl;
    }

    public void setLeedsUrl(String leedsUrl) {
        this.leedsUrl = leedsUrl;
    }
}
