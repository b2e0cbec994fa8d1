// Stand-in for the image loader's entry: load(url) makes a request (PhenixCreator).
package com.taobao.phenix.intf;

import android.content.Context;

import com.taobao.phenix.loader.LocalSchemeHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Phenix {

    private static final Phenix INSTANCE = new Phenix();

    private final List<LocalSchemeHandler> localSchemeHandlers = new CopyOnWriteArrayList<>();
    private volatile Context context;

    public static Phenix instance() {
        return INSTANCE;
    }

    public PhenixCreator load(String url) {
        return new PhenixCreator(url);
    }

    public Phenix with(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void registerLocalSchemeHandler(LocalSchemeHandler handler) {
        localSchemeHandlers.add(handler);
    }

    List<LocalSchemeHandler> localSchemeHandlers() {
        return localSchemeHandlers;
    }

    static Context application() {
        if (INSTANCE.context != null) {
            return INSTANCE.context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
