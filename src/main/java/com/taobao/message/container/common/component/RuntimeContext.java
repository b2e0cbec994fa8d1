package com.taobao.message.container.common.component;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.message.container.common.layer.LayerManager;

/**
 * What a page gives its components: the activity, the account identifier, the page params and the
 * layer manager that carries notify events.
 */
public class RuntimeContext {

    private final Activity context;
    private final String identifier;
    private final Bundle param;
    private final LayerManager layerManager = new LayerManager();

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
}
