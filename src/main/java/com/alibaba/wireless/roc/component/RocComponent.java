/*
 * Holds one component's model, its ComponentDO, data, style, template and event, and forwards each
 * change to an IComponentListener. bindData keeps the raw string form for getOriginalData and lets
 * a RocUIComponent listener convert the data. It then posts onDataLoaded through Handler_ and
 * prefetches the template whenever data is present. Data and style notifications are posted, while
 * template and event notifications run on the calling thread. The instance lock guards the raw
 * string and its parsed JSON. getStyle and getHeight fill their caches lazily from the style or
 * from the ComponentDO's style binding.
 */
package com.alibaba.wireless.roc.component;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.model.ComponentDO;
import com.alibaba.wireless.roc.util.DataBindingUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.taobao.android.dinamic.property.ScreenTool;

import java.util.Map;

public class RocComponent {
    public boolean mRefreshComponent;
    public boolean mShouldLoadData;
    public boolean mVisible;
    protected Context mContext;
    protected IComponentListener mListener;
    protected Object mData;
    protected Object mStyle;
    protected Object mTemplate;
    protected ComponentDO mComponentDO;
    protected Object mEvent;
    protected ComponentContext mComponentContext;
    protected String pageLayoutType;
    private String componentData;
    private JSONObject componentJson;
    private int mHeight = -1;

    public RocComponent(Context context, ComponentDO componentDO) {
        this(context, componentDO, null);
    }

    public RocComponent(Context context, ComponentDO componentDO, IComponentListener listener) {
        this.mRefreshComponent = false;
        this.mShouldLoadData = true;
        this.mVisible = true;
        this.mContext = context;
        // For any other context, mComponentContext stays null and getSceneName returns "".
        if (context instanceof ComponentContext) {
            mComponentContext = (ComponentContext) context;
        }
        this.mComponentDO = componentDO;
        this.mListener = listener;
        // Runs from the constructor, so an override executes before any subclass field
        // initializers.
        initComponent();
    }

    protected void initComponent() {
        if (mComponentDO != null && mComponentDO.getExtraInfo() != null) {
            JSONObject jsonObject = mComponentDO.getExtraInfo();
            // Only an explicit true for shouldRefreshComponent turns refresh on; if the key is
            // absent, mRefreshComponent stays false.
            if (jsonObject.containsKey("shouldRefreshComponent") && jsonObject.getBoolean("shouldRefreshComponent")) {
                mRefreshComponent = true;
            }
        }
    }

    public void setComponentListener(IComponentListener listener) {
        this.mListener = listener;
    }

    public IComponentListener getComponentListener(){
        return mListener;
    }

    public void bindData(Object data) {
        // Clearing componentJson makes getOriginalData parse the new string again. Non-string data
        // leaves the previous string in place.
        synchronized (this) {
            if (data instanceof String) {
                componentData = (String) data;
                componentJson = null;
            }
        }
        this.mData = data;
        if (this.mListener != null) {
            if (this.mListener instanceof RocUIComponent) {
                try {
                    // If conversion throws, mData keeps the raw data passed in.
                    mData = ((RocUIComponent) this.mListener).convertComponentData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    mListener.onDataLoaded();
                }
            });
        }

        // The prefetch receives this component whether or not the data was converted, and it is
        // skipped when conversion yields null.
        if (mData != null) {
            DataBindingUtil.dx3PrefetchTemplate(this);
        }
    }

    /**
     * Repeating the same value does nothing. Hiding clears the data and both string caches, then
     * notifies the listener. Showing again does not restore the data, so it must be bound anew.
     */
    public void bindVisible(boolean visible) {
        if (this.mVisible == visible) {
            return;
        }
        this.mVisible = visible;
        if (!visible) {
            this.mData = null;
            synchronized (this) {
                this.componentData = null;
                this.componentJson = null;
            }
            if (mListener != null) {
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onDataLoaded();
                    }
                });
            }
        }
    }

    public void onStartLoadData() {
        if (this.mListener != null) {
            // On the main looper the listener is called at once; from any other thread the call is
            // posted through Handler_.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                mListener.onStartLoadData();
            } else {
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onStartLoadData();
                    }
                });
            }
        }
    }

    public void bindStyle(Object style) {
        this.mStyle = style;
        if (this.mListener != null) {
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    mListener.onStyleLoaded();
                }
            });
        }
    }

    /**
     * Unlike data and style, template and event callbacks run synchronously on the caller's
     * thread.
     */
    public void bindTemplate(Object template) {
        this.mTemplate = template;
        if (this.mListener != null) {
            mListener.onTemplateLoaded();
        }
    }

    public void bindEvent(Object event) {
        this.mEvent = event;
        if (this.mListener != null) {
            mListener.onEventLoaded();
        }
    }

    /**
     * Reads without the lock and returns "" when no string data has been bound.
     */
    public String getOriginalDataString() {
        if (this.componentData != null) {
            return componentData;
        }
        return "";
    }

    /**
     * Parses lazily and caches the result until the next string bindData or bindVisible(false). It
     * returns null when the stored string is empty or absent.
     */
    public synchronized JSONObject getOriginalData() {
        if (this.componentJson != null) {
            return componentJson;
        } else if (!TextUtils.isEmpty(componentData)) {
            return componentJson = JSON.parseObject(this.componentData);
        }
        return null;
    }

    public Object getData() {
        return this.mData;
    }

    /**
     * Falls back to the ComponentDO's style binding and caches it, so later calls skip the lookup.
     */
    public Object getStyle() {
        if (mStyle == null) {
            if (mComponentDO != null && mComponentDO.getStyleBinding() != null) {
                mStyle = mComponentDO.getStyleBinding();
            }
        }
        return mStyle;
    }


    /**
     * A value of -1 means not computed. If no height key is found, it stays -1 and the lookup runs
     * again on the next call. A Map style such as {"height":"100"} passes "100" to
     * ScreenTool.getPx, which uses 0 as its default. Parse or conversion exceptions are swallowed
     * and leave -1.
     */
    public int getHeight() {
        if (mHeight == -1) {
            try {
                if (getStyle() != null) {
                    if (getStyle() instanceof Map && ((Map) getStyle()).containsKey("height")) {
                        String height = String.valueOf(((Map) getStyle()).get("height"));
                        mHeight = ScreenTool.getPx(AppUtil.getApplication(), height, 0);
                    } else if (getStyle() instanceof String) {
                        JSONObject jsonObject = JSON.parseObject((String) getStyle());
                        if (jsonObject.containsKey("height")) {
                            String height = jsonObject.getString("height");
                            mHeight = ScreenTool.getPx(AppUtil.getApplication(), height, 0);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return mHeight;
    }

    public Object getTemplate() {
        return mTemplate;
    }

    public ComponentDO getComponentDO() {
        return mComponentDO;
    }

    /**
     * Requires a non-null ComponentDO, as getSpmc does.
     */
    public String getDataBinding() {
        return mComponentDO.getDataBinding();
    }

    public boolean shouldLoadData() {
        return mShouldLoadData;
    }

    public boolean shouldRefreshCoomponent() {
        return mRefreshComponent;
    }

    public void setRefreshComponent(boolean refresh) {
        this.mRefreshComponent = refresh;
    }

    public String getSpmc() {
        return mComponentDO.getSpmc();
    }

    public ComponentContext getComponentContext() {
        return mComponentContext;
    }

    public String getPageLayoutType() {
        return pageLayoutType;
    }

    public void setPageLayoutType(String type) {
        this.pageLayoutType = type;
    }

    /**
     * Returns "" when there is no PageContext or when a NullPointerException occurs on the way.
     */
    public String getSceneName() {
        try {
            if (mComponentContext != null &&
                    mComponentContext.getPageContext() instanceof PageContext) {
                return mComponentContext.getPageContext().getSceneName();
            }
        } catch (NullPointerException ex) {

        }
        return "";
    }

    /**
     * Parses the data binding on every call and reads needBackup, which is false when the key is
     * missing or there is no data binding.
     */
    public boolean isDataNeedBackup() {
        if (mComponentDO == null || TextUtils.isEmpty(mComponentDO.getDataBinding())) {
            return false;
        }
        JSONObject jsonObject = JSON.parseObject(mComponentDO.getDataBinding());
        return jsonObject.getBooleanValue("needBackup");
    }
}
