package com.taobao.message.container.common.component;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.message.container.common.layer.LayerManager;

import io.reactivex.Observable;

/**
 * What a page gives its components: the activity, the account identifier, the page params and the
 * layer manager that carries notify events.
 */
public class RuntimeContext {

    private final Activity context;
    private final String identifier;
    private final Bundle param;
    private final LayerManager layerManager = new LayerManager();
    private AbsComponentGroup componentGroup;

    public RuntimeContext(Activity context, String identifier, Bundle param) {
        this.context = context;
        this.identifier = identifier;
        this.param = param != null ? param : new Bundle();
    }

    public Activity getContext() {
        return context;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Bundle getParam() {
        return param;
    }

    public LayerManager getLayerManager() {
        return layerManager;
    }

    void setComponentGroup(AbsComponentGroup componentGroup) {
        this.componentGroup = componentGroup;
    }

    AbsComponentGroup getComponentGroup() {
        return componentGroup;
    }

    /**
     * Makes the component findable on the page under that id.
     */
    void addComponent(String id, Object component) {
        if (componentGroup != null) {
            componentGroup.addComponent(id, component);
        }
    }

    /**
     * Emits the page's component of that name once the page has it. A component registered under
     * that name in the ClassPool is created the first time it is asked for (not yet mounted: the
     * layer that asks for it assembles it).
     */
    public Observable<Object> getComponent(String name) {
        componentGroup.createIfRegistered(name);
        return componentGroup.getComponentById(name, Object.class);
    }

    /**
     * The page holds one component a name; it is also found under the id asked for.
     */
    public Observable<Object> getComponent(String name, String id) {
        Observable<Object> component = getComponent(name);
        component.take(1).subscribe(found -> componentGroup.addComponent(id, found));
        return component;
    }
}
