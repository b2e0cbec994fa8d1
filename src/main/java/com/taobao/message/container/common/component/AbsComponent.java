package com.taobao.message.container.common.component;

import android.view.View;

import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.container.common.layer.BaseLayer;
import com.taobao.message.container.common.layer.LayerManager;

/**
 * A component of a page: mounted by its parent (a layer or a component group) with the page's
 * runtime context and the props the parent gives it. A mounted component with an id can be found
 * by that id on the page, receives the page's notify events, and sends bubble events up to its
 * parent.
 */
public abstract class AbsComponent<P> implements LayerManager.Receiver {

    protected P mProps;
    private RuntimeContext mRuntimeContext;
    private Object mParent;
    private String mId;

    public void setRuntimeContext(RuntimeContext runtimeContext) {
        mRuntimeContext = runtimeContext;
    }

    public RuntimeContext getRuntimeContext() {
        return mRuntimeContext;
    }

    /**
     * The layer or component that mounted this one; null until then.
     */
    public Object getParent() {
        return mParent;
    }

    public void setParent(Object parent) {
        mParent = parent;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public P getProps() {
        return mProps;
    }

    public void componentWillMount(P props) {
        mProps = props;
        if (mRuntimeContext != null) {
            mRuntimeContext.getLayerManager().addReceiver(this);
            if (mId != null) {
                mRuntimeContext.addComponent(mId, this);
            }
        }
    }

    public void componentWillUnmount() {
        if (mRuntimeContext != null) {
            mRuntimeContext.getLayerManager().removeReceiver(this);
        }
    }

    @Override
    public void onReceive(NotifyEvent<?> event) {
    }

    /**
     * An event that reached this component; true when it took it.
     */
    public boolean handleEvent(BubbleEvent<?> event) {
        return false;
    }

    /**
     * Sends the event up to the parent: a parent component handles it or sends it on, a layer
     * handles it. False when no one took it.
     */
    public boolean dispatch(BubbleEvent<?> event) {
        if (mParent instanceof AbsComponent) {
            AbsComponent<?> parent = (AbsComponent<?>) mParent;
            return parent.handleEvent(event) || parent.dispatch(event);
        }
        if (mParent instanceof BaseLayer) {
            return ((BaseLayer) mParent).handleEvent(event);
        }
        return false;
    }

    public abstract View getUIView();

    public abstract String getName();

    public abstract int getVersion();
}
