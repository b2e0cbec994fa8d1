package com.alibaba.wireless.roc.component;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.roc.converter.Converter;

import de.greenrobot.event.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * The view side of a page component: builds its view (createView) and shows the data its
 * {@link RocComponent} loads, converted into the transfer class.
 */
public abstract class RocUIComponent<T> implements IComponentListener {

    /** Public: page code sets it to the page context and handlers read it to find the activity. */
    public Context mContext;
    /** The screen showing the component, for components built with the application context. */
    public Activity mActivity;
    protected View mHost;
    protected T mData;
    protected RocComponent mRocComponent;
    protected ComponentContext mComponentContext;
    protected Converter<Object, ?> mConverter;
    protected RocUIComponent mAttachedUIComponent;
    /** The page's event bus (its PageContext's), once the component is set on the page. */
    protected EventBus mBus;

    public RocUIComponent(Context context) {
        this.mContext = context;
        if (context instanceof ComponentContext) {
            mComponentContext = (ComponentContext) context;
        }
    }

    protected abstract View createView();

    /** The class the component's data converts into: by default its type argument T. */
    @SuppressWarnings("unchecked")
    public Class<T> getTransferClass() {
        Class<?> cls = getClass();
        Map<TypeVariable<?>, Type> resolved = new HashMap<TypeVariable<?>, Type>();
        while (cls != null && cls != RocUIComponent.class) {
            Class<?> superCls = cls.getSuperclass();
            Map<TypeVariable<?>, Type> next = new HashMap<TypeVariable<?>, Type>();
            if (superCls != null && cls.getGenericSuperclass() instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments();
                TypeVariable<?>[] params = superCls.getTypeParameters();
                for (int i = 0; i < args.length && i < params.length; i++) {
                    Type arg = args[i];
                    next.put(params[i], resolved.containsKey(arg) ? resolved.get(arg) : arg);
                }
            }
            resolved = next;
            cls = superCls;
        }
        if (cls != null) {
            Type type = resolved.get(RocUIComponent.class.getTypeParameters()[0]);
            if (type instanceof Class) {
                return (Class<T>) type;
            }
        }
        return null;
    }

    /** Data loaded before the view was created; bound by getView. */
    private Object mDataBeforeView;

    /** The component's view, built on first use and bound to the data loaded before it. */
    public View getView() {
        if (mHost == null) {
            mHost = createView();
            if (mHost != null) {
                bindLayout();
                if (mDataBeforeView != null) {
                    Object data = mDataBeforeView;
                    mDataBeforeView = null;
                    bindData(data);
                }
            }
        }
        return mHost;
    }

    /** Gives the view the height the component's style asks for, when it asks for one. */
    protected void bindLayout() {
        if (mRocComponent == null || mHost == null) {
            return;
        }
        int height = mRocComponent.getHeight();
        if (height > 0) {
            ViewGroup.LayoutParams params = mHost.getLayoutParams();
            if (params == null) {
                mHost.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } else {
                params.height = height;
            }
        }
    }

    public void setRocComponent(RocComponent component) {
        this.mRocComponent = component;
        if (component != null && component.getComponentContext() != null) {
            mComponentContext = component.getComponentContext();
        } else if (mComponentContext == null && mContext instanceof ComponentContext) {
            mComponentContext = (ComponentContext) mContext;
        }
        if (mComponentContext != null && mComponentContext.getPageContext() != null) {
            mBus = mComponentContext.getPageContext().getEventBus();
        }
    }

    public RocComponent getRocComponent() {
        return mRocComponent;
    }

    public void setConverter(Converter<Object, ?> converter) {
        this.mConverter = converter;
    }

    /** Raw component data in the transfer class; unchanged when there is no converter. */
    public Object convertComponentData(Object data) throws Exception {
        if (mConverter == null) {
            return data;
        }
        return mConverter.convert(data);
    }

    /** Whether the page loads this component's data by itself. */
    public boolean autoLoadData() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public void bindData(Object data) {
        this.mData = (T) data;
    }

    /** Converts raw data and binds it; a conversion failure is thrown to the caller. */
    public void setData(Object data) {
        try {
            setData(data, false);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setData(Object data, boolean isAnimTransfer) throws Exception {
        bindData(convertComponentData(data));
    }

    public T getData() {
        return mData;
    }

    /** Lays the view out again after its data changed; with resize, its height is taken anew. */
    public void notifyItemChange(boolean resize) {
        if (mHost == null) {
            return;
        }
        if (resize) {
            bindLayout();
        }
        mHost.requestLayout();
        mHost.invalidate();
    }

    /** The component that holds this one (a card inside a list component), or null. */
    public RocUIComponent getAttachedUIComponent() {
        return mAttachedUIComponent;
    }

    /** Takes the component off its page: its data is dropped and its view leaves its parent. */
    public void removeSelf() {
        if (mRocComponent != null) {
            mRocComponent.bindVisible(false);
        }
        if (mHost != null && mHost.getParent() instanceof ViewGroup) {
            ((ViewGroup) mHost.getParent()).removeView(mHost);
        }
        onDestroy();
    }

    public String getScope() {
        return getComponentName();
    }

    public String getComponentName() {
        if (mRocComponent != null && mRocComponent.getComponentDO() != null) {
            return mRocComponent.getComponentDO().getComponentType();
        }
        return getClass().getSimpleName();
    }

    /** The component's type, as its component DO names it (null without one). */
    public String getComponentType() {
        if (mRocComponent != null && mRocComponent.getComponentDO() != null) {
            return mRocComponent.getComponentDO().getComponentType();
        }
        return null;
    }

    @Override
    public void onStartLoadData() {
    }

    @Override
    public void onDataLoaded() {
        if (mRocComponent != null) {
            if (mHost != null) {
                bindData(mRocComponent.getData());
            } else {
                // No view yet: the data is bound when the list creates it (getView).
                mDataBeforeView = mRocComponent.getData();
            }
        }
    }

    @Override
    public void onStyleLoaded() {
        notifyItemChange(true);
    }

    @Override
    public void onTemplateLoaded() {
    }

    @Override
    public void onEventLoaded() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
