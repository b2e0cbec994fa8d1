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
    private volatile boolean skipGenericTypeCheck;
    private volatile boolean postFrontUI;
    private volatile boolean newThreadModel;
    private volatile boolean built;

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

    /** Set-up switches of the real loader's pipeline; this loader has one fixed pipeline, so they are kept only. */
    public Phenix skipGenericTypeCheck(boolean skip) {
        skipGenericTypeCheck = skip;
        return this;
    }

    public Phenix usePostFrontUI(boolean use) {
        postFrontUI = use;
        return this;
    }

    public Phenix useNewThreadModel(boolean use) {
        newThreadModel = use;
        return this;
    }

    /** Ends the set-up; loads work from the start, so nothing waits for it. */
    public Phenix build() {
        built = true;
        return this;
    }

    /** A pool of byte buffers for decoding; BitmapFactory allocates its own, so the pool is empty. */
    public BytesPoolBuilder bytesPoolBuilder() {
        return new BytesPoolBuilder();
    }

    public static class BytesPoolBuilder {
        public Object build() {
            return new Object();
        }
    }

    public void registerLocalSchemeHandler(LocalSchemeHandler handler) {
        localSchemeHandlers.add(handler);
    }

    List<LocalSchemeHandler> localSchemeHandlers() {
        return localSchemeHandlers;
    }

    /** The application context the loader decodes with. */
    public Context applicationContext() {
        return application();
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
