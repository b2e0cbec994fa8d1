/*
 * Adapts BaseNavRedirector to the Redirector contract and to SpaceX-delivered config. redirect,
 * needSkip and getKey are passed straight to the delegate, and JSON config pushed through the
 * inherited listener reaches it via parseConfig and setJSONConfig. The constructor also registers
 * a NavMonitor collect action, named by TAG, that dumps the delegate's regex, path and URL maps as
 * one JSON object.
 */
package com.alibaba.wireless.nav.support;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.nav.NavMonitor;
import com.alibaba.wireless.nav.Redirector;

import java.util.HashMap;
import java.util.Map;

public class NavRedirector extends SpaceXClient implements Redirector {

    private static final String TAG = "NavRedirector";

    private final BaseNavRedirector mBaseRedirector;

    public NavRedirector() {
        this(new BaseNavRedirector());
    }

    public NavRedirector(BaseNavRedirector baseRedirector) {
        mBaseRedirector = baseRedirector;
        NavMonitor.instance().register(new NavMonitor.NavCollectAction() {
            @Override
            public String collect() {
                // The three maps are read from the delegate each time collect runs, so the dump
                // reflects whatever config was last applied, not the state at construction.
                Map<String, Object> dump = new HashMap<>();
                dump.put("mRegexMap", mBaseRedirector.mRegexMap);
                dump.put("mPathMap", mBaseRedirector.mPathMap);
                dump.put("mUrlMap", mBaseRedirector.mUrlMap);
                return JSON.toJSONString(dump);
            }

            @Override
            public String actionName() {
                return TAG;
            }
        });
    }

    @Override
    public void setConfig(String data) {

    }

    @Override
    public void setJSONConfig(JSON data) {
        mBaseRedirector.setJSONConfig(data);
    }

    @Override
    protected void parseConfig(JSON data) {
        // A null push is ignored, so the delegate is not touched and keeps its current mappings.
        if (data != null) {
            setJSONConfig(data);
        }
    }

    @Override
    protected String getBizGroupKey() {
        return super.getBizGroupKey();
    }

    @Override
    protected String getDataKey() {
        return super.getDataKey();
    }

    @Override
    public Uri redirect(Uri uri, Intent intent) {
        return mBaseRedirector.redirect(uri, intent);
    }

    protected boolean needSkip(Uri oldUri, Intent intent) {
        return mBaseRedirector.needSkip(oldUri, intent);
    }

    @Override
    public String getKey() {
        return mBaseRedirector.getKey();
    }

}
