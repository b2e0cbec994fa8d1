// Stand-in for the unicorn (Weex 2) engine's image plugin: holds the one image provider the app
// installs for the engine's pictures (the engine stand-in loads none).
package io.unicorn.plugin.image;

public class ExternalAdapterImage {

    private static final ExternalAdapterImage sInstance = new ExternalAdapterImage();

    private Object provider;

    public static ExternalAdapterImage instance() {
        return sInstance;
    }

    public synchronized Object getProvider() {
        return provider;
    }

    public synchronized void installProvider(Object provider) {
        this.provider = provider;
    }
}
