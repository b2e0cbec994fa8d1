/*
 * No-op RehoboamService: every lifecycle method and rehoboamAction returns at once without
 * touching its arguments. A holder of this object therefore gets neither behavior nor exceptions
 * from these calls.
 */
package com.alibaba.wireless.rhbservice;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceConfig;

/**
 * Rehoboam服务空实现
 *
 */

public class NullRehoboamService implements RehoboamService{
    @Override
    public void init(Context context, ServiceConfig config) {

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
    public void lazyInit() {

    }

    @Override
    public void rehoboamAction(JSONObject data) {

    }
}
