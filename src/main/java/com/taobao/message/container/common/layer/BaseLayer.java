package com.taobao.message.container.common.layer;

import android.view.View;

import com.taobao.message.container.common.component.AbsComponent;
import com.taobao.message.container.common.component.RuntimeContext;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.event.NotifyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of a page: a full view of its own that the page's container mounts with the page's
 * runtime context, adds to the page and unmounts with the page. While mounted it receives the
 * page's notify events.
 */
public abstract class BaseLayer implements LayerManager.Receiver {

    private RuntimeContext mRuntimeContext;
    private Object mProps;
    private final List<Object> mChildren = new ArrayList<>();

    public void setRuntimeContext(RuntimeContext runtimeContext) {
        mRuntimeContext = runtimeContext;
    }

    public RuntimeContext getRuntimeContext() {
        return mRuntimeContext;
    }

    public void componentWillMount(Object props) {
        mProps = props;
        mRuntimeContext.getLayerManager().addReceiver(this);
    }

    public void componentWillUnmount() {
        for (Object child : mChildren) {
            if (child instanceof AbsComponent) {
                ((AbsComponent<?>) child).componentWillUnmount();
            }
        }
        mChildren.clear();
        if (mRuntimeContext != null) {
            mRuntimeContext.getLayerManager().removeReceiver(this);
        }
    }

    /**
     * The props a child component of that name is created with; by default the layer's own.
     */
    protected Object getChildProps(String name, Object props) {
        return props;
    }

    /**
     * Takes a child component that the page delivered into the layer's children; a page component
     * is mounted under the layer with the props getChildProps gives for its name.
     */
    @SuppressWarnings("unchecked")
    protected void assembleComponent(Object component) {
        if (component != null && !mChildren.contains(component)) {
            mChildren.add(component);
            if (component instanceof AbsComponent) {
                AbsComponent<Object> child = (AbsComponent<Object>) component;
                child.setParent(this);
                child.setRuntimeContext(mRuntimeContext);
                child.componentWillMount(getChildProps(child.getName(), mProps));
            }
        }
    }

    public boolean fullScreen() {
        return false;
    }

    public abstract View getUIView();

    @Override
    public void onReceive(NotifyEvent notifyEvent) {
    }

    /**
     * A bubble event from the layer's components; true stops it.
     */
    public boolean handleEvent(BubbleEvent bubbleEvent) {
        return false;
    }

    public abstract int getVersion();

    public abstract String getName();
}
