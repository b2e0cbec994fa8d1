package com.taobao.message.container.common.component;

import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.mvp.BaseReactPresenter;
import com.taobao.message.container.common.mvp.BaseReactView;
import com.taobao.message.container.common.mvp.BaseState;

import java.util.ArrayList;
import java.util.List;

/**
 * A component that mounts child components (each with the props getChildProps gives for its name)
 * and carries extensions: chat features mounted on the page with it, which see its bubble events
 * first, then its presenter.
 */
public abstract class BaseComponentGroup
        extends BaseComponent<Object, BaseState, BaseReactView<BaseState>, BaseReactPresenter<BaseState>, Object> {

    private final List<AbsComponent<?>> mChildren = new ArrayList<>();
    private final List<ChatBizFeature> mExtensions = new ArrayList<>();

    public void addExtension(ChatBizFeature extension) {
        mExtensions.add(extension);
    }

    @Override
    public void componentWillMount(Object props) {
        super.componentWillMount(props);
        AbsComponentGroup page = getRuntimeContext() != null ? getRuntimeContext().getComponentGroup() : null;
        if (page != null) {
            for (ChatBizFeature extension : mExtensions) {
                extension.componentWillMount(page);
            }
        }
    }

    /**
     * The props the child component of that name is mounted with; by default this component's own.
     */
    protected Object getChildProps(String name, Object props) {
        return props;
    }

    /**
     * Mounts the child component (once) under this one.
     */
    @SuppressWarnings("unchecked")
    public void assembleComponent(Object child) {
        if (!(child instanceof AbsComponent) || mChildren.contains(child)) {
            return;
        }
        AbsComponent<Object> component = (AbsComponent<Object>) child;
        mChildren.add(component);
        component.setParent(this);
        component.setRuntimeContext(getRuntimeContext());
        component.componentWillMount(getChildProps(component.getName(), mProps));
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        for (ChatBizFeature extension : mExtensions) {
            if (extension.handleEvent(event)) {
                return true;
            }
        }
        BaseReactPresenter<BaseState> presenter = getPresenterImpl();
        return presenter != null && presenter.handleEvent(event) || super.handleEvent(event);
    }

    @Override
    public void componentWillUnmount() {
        for (AbsComponent<?> child : mChildren) {
            child.componentWillUnmount();
        }
        mChildren.clear();
        for (ChatBizFeature extension : mExtensions) {
            extension.componentWillUnmount();
        }
        super.componentWillUnmount();
    }
}
