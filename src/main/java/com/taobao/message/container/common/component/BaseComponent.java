package com.taobao.message.container.common.component;

import android.view.View;

import com.taobao.message.container.common.mvp.BaseReactPresenter;
import com.taobao.message.container.common.mvp.BaseReactView;
import com.taobao.message.container.common.mvp.BaseState;

/**
 * A component made of a view, a presenter and a model that the subclass creates. Mounting creates
 * the presenter (bound to this component) and builds the view, then starts the presenter.
 */
public abstract class BaseComponent<P, S extends BaseState, V extends BaseReactView<S>, PR extends BaseReactPresenter<S>, M>
        extends AbsComponent<P> {

    protected abstract V getViewImpl();

    protected abstract PR getPresenterImpl();

    protected abstract M getModelImpl();

    @Override
    public void componentWillMount(P props) {
        super.componentWillMount(props);
        PR presenter = getPresenterImpl();
        V view = getViewImpl();
        if (presenter != null) {
            presenter.setComponent(this);
        }
        if (view != null) {
            view.obtainView(this, getRuntimeContext());
        }
        if (presenter != null) {
            presenter.start();
        }
    }

    /**
     * The view's Android view; null before the component is mounted.
     */
    @Override
    public View getUIView() {
        V view = getViewImpl();
        return view != null ? view.getUIView() : null;
    }
}
