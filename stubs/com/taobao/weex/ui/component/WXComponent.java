// Stand-in for the Weex renderer (com.taobao.weex): a component of a Weex page and the host view
// it creates; attributes are set through setProperty, clicks on the host go to the listeners.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.utils.WXLogUtils;

import java.lang.reflect.Method;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class WXComponent<T extends View> {

    public interface OnClickListener {
        void onHostViewClick();
    }

    private final WXSDKInstance mInstance;
    private final WXVContainer mParent;
    private final BasicComponentData mBasicComponentData;
    private final List<OnClickListener> mClickListeners = new ArrayList<>();
    protected T mHost;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        mInstance = instance;
        mParent = parent;
        mBasicComponentData = basicComponentData;
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    public String getInstanceId() {
        return mInstance == null ? null : mInstance.getInstanceId();
    }

    public Context getContext() {
        return mInstance == null ? null : mInstance.getContext();
    }

    public WXVContainer getParent() {
        return mParent;
    }

    public String getRef() {
        return mBasicComponentData == null ? null : mBasicComponentData.mRef;
    }

    public Map<String, Object> getAttrs() {
        return mBasicComponentData.getAttrs();
    }

    public T getHostView() {
        return mHost;
    }

    /**
     * Creates the host view, hands it to onHostViewInitialized and applies the attributes.
     */
    public T createView() {
        mHost = initComponentHostView(getContext());
        onHostViewInitialized(mHost);
        for (Map.Entry<String, Object> entry : getAttrs().entrySet()) {
            setProperty(entry.getKey(), entry.getValue());
        }
        return mHost;
    }

    protected abstract T initComponentHostView(Context context);

    protected void onHostViewInitialized(T host) {
        if (host != null) {
            host.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (OnClickListener listener : new ArrayList<>(mClickListeners)) {
                        listener.onHostViewClick();
                    }
                }
            });
        }
    }

    public void addClickListener(OnClickListener listener) {
        if (listener != null && !mClickListeners.contains(listener)) {
            mClickListeners.add(listener);
        }
    }

    /**
     * Sets one attribute; true when the component took it. An attribute the component has a
     * {@link WXComponentProp} setter of one String parameter for goes to that setter.
     */
    protected boolean setProperty(String key, Object param) {
        if ("visibility".equals(key) && mHost != null) {
            mHost.setVisibility("hidden".equals(param) ? View.INVISIBLE : View.VISIBLE);
            return true;
        }
        // Only setters that take one String are found here, unlike Weex, which converts the value
        // to the setter's parameter type (a boolean or int setter works there). A setter of any
        // other type is skipped, and the call returns false.
        for (Method method : getClass().getMethods()) {
            WXComponentProp prop = method.getAnnotation(WXComponentProp.class);
            if (prop != null && prop.name().equals(key) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0] == String.class) {
                try {
                    method.invoke(this, param == null ? null : String.valueOf(param));
                    return true;
                } catch (Exception e) {
                    WXLogUtils.e("WXComponent", e);
                    return false;
                }
            }
        }
        return false;
    }

    public void onActivityDestroy() {
        mClickListeners.clear();
    }
}
