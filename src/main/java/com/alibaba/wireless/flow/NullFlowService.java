/*
 * No-op FlowService: every lifecycle call does nothing, isNewFlow reports false, and every string
 * query, including generateFlowID for any url, returns an empty string.
 */
package com.alibaba.wireless.flow;

import android.content.Context;

import com.alibaba.wireless.core.ServiceConfig;

public class NullFlowService implements FlowService {

    @Override
    public void lazyInit() {
    }

    @Override
    public void init(Context context, ServiceConfig config) {
    }

    @Override
    public boolean isNewFlow() {
        return false;
    }

    @Override
    public String getFlowUrl() {
        return "";
    }

    @Override
    public String getFlowType() {
        return "";
    }

    @Override
    public String getFlowID() {
        return "";
    }

    @Override
    public String generateFlowID(String url) {
        return "";
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destory() {
    }

    @Override
    public void setFlowIdCallback(FlowIdCallback cb) {
        // The callback runs at once, on the calling thread, with an empty ID rather than waiting
        // for one to be produced; a null callback throws NullPointerException here.
        cb.execute("");
    }
}
