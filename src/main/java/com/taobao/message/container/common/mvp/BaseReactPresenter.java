package com.taobao.message.container.common.mvp;

import com.taobao.message.container.common.component.AbsComponent;
import com.taobao.message.container.common.event.BubbleEvent;

/**
 * The presenter part of a component: started when its component is mounted; the events it
 * dispatches bubble up from its component.
 */
public abstract class BaseReactPresenter<S extends BaseState> {

    private AbsComponent<?> mComponent;

    public void setComponent(AbsComponent<?> component) {
        mComponent = component;
    }

    public void start() {
    }

    /**
     * An event of the component; true when the presenter took it.
     */
    public boolean handleEvent(BubbleEvent<?> event) {
        return false;
    }

    /**
     * Sends the event up from the presenter's component; false when no one took it.
     */
    public boolean dispatch(BubbleEvent<?> event) {
        return mComponent != null && mComponent.dispatch(event);
    }
}
