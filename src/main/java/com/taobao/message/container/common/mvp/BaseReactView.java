package com.taobao.message.container.common.mvp;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.message.container.common.component.AbsComponent;
import com.taobao.message.container.common.component.RuntimeContext;
import com.taobao.message.container.common.event.BubbleEvent;

/**
 * The view part of a component. It is created without a context; its Android view is built once
 * the component is mounted on a page (createView), and the events it dispatches go to its
 * component.
 */
public abstract class BaseReactView<S extends BaseState> {

    private View mUIView;
    private AbsComponent<?> mComponent;

    /**
     * Builds the Android view of this part for the page of the runtime context.
     */
    public abstract View createView(RuntimeContext runtimeContext, ViewGroup parent);

    /**
     * Builds the view once and hands it back after that.
     */
    public View obtainView(AbsComponent<?> component, RuntimeContext runtimeContext) {
        mComponent = component;
        if (mUIView == null) {
            mUIView = createView(runtimeContext, null);
        }
        return mUIView;
    }

    public View getUIView() {
        return mUIView;
    }

    /**
     * Hands a view event to the component: it handles it, or it bubbles on to the component's
     * parent.
     */
    public boolean dispatch(BubbleEvent<?> event) {
        if (mComponent == null) {
            return false;
        }
        return mComponent.handleEvent(event) || mComponent.dispatch(event);
    }
}
