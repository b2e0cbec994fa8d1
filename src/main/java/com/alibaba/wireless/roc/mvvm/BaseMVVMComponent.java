package com.alibaba.wireless.roc.mvvm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.ut.UTLog;

import java.util.HashMap;
import java.util.Map;

/**
 * A Roc component whose view is a layout (getLayoutId) and whose data is the component data
 * converted into its transfer class. When its data has loaded, the component reports its exposure
 * once.
 */
public abstract class BaseMVVMComponent<T> extends RocUIComponent<T> {

    private boolean mExposed;

    public BaseMVVMComponent(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    @Override
    public View createView() {
        return LayoutInflater.from(mContext).inflate(getLayoutId(), null, false);
    }

    /**
     * The data as the transfer class: kept when it already is one, else read from its JSON (a JSON
     * text or an object tree). Null data or data that does not parse gives null.
     */
    @SuppressWarnings("unchecked")
    public T transferData(Object data, Class<T> transferClass) {
        if (data == null || transferClass == null) {
            return null;
        }
        if (transferClass.isInstance(data)) {
            return (T) data;
        }
        try {
            String json = data instanceof String ? (String) data : JSON.toJSONString(data);
            return JSON.parseObject(json, transferClass);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void bindData(Object data) {
        super.bindData(transferData(data, getTransferClass()));
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        exposeComponent();
    }

    /** Reports the component once under its spmc; without a spmc it is tried again next time. */
    public void exposeComponent() {
        if (mRocComponent == null || isExposed() || mData == null) {
            return;
        }
        String spmc = mRocComponent.getSpmc();
        if (!TextUtils.isEmpty(spmc)) {
            UTLog.viewExposeWithSpm(spmc, spmc, new HashMap<String, String>());
            isExposed(true);
        }
    }

    public boolean isExposed() {
        return mExposed;
    }

    public void isExposed(boolean exposed) {
        this.mExposed = exposed;
    }

    /** A value of the component's style (a map or JSON text), as text; null when it has none. */
    public String getStyle(String key) {
        Object style = mRocComponent == null ? null : mRocComponent.getStyle();
        if (style instanceof String && !TextUtils.isEmpty((String) style)) {
            try {
                style = JSON.parseObject((String) style);
            } catch (RuntimeException e) {
                return null;
            }
        }
        if (style instanceof Map) {
            Object value = ((Map) style).get(key);
            return value == null ? null : String.valueOf(value);
        }
        return null;
    }

    /**
     * The trace id the page gave the component ("traceId" of its extra info), or null.
     */
    public String traceId() {
        if (mRocComponent == null || mRocComponent.getComponentDO() == null) {
            return null;
        }
        JSONObject extraInfo = mRocComponent.getComponentDO().getExtraInfo();
        return extraInfo == null ? null : extraInfo.getString("traceId");
    }
}
