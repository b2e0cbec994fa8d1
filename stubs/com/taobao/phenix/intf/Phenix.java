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

    private volatile boolean skipGenericTypeCheck;
    private volatile boolean postFrontUI;
    private volatile boolean newThreadModel;
    private volatile boolean built;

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

    /** Ends the set-up calls. */
    public synchronized void build() {
        built = true;
    }

    public BytesPoolBuilder bytesPoolBuilder() {
        return new BytesPoolBuilder();
    }

    /** Makes the byte buffer pool the decoders share. */
    public static class BytesPoolBuilder {
        public com.taobao.pexode.common.BytesPool build() {
            return new com.taobao.pexode.common.BytesPool();
        }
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
