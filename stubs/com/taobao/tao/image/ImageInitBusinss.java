// Stand-in for the image strategy's set-up: keeps the host support it was created with and
// re-reads nothing when told the configs changed, since this build serves no image strategy config.
package com.taobao.tao.image;

import android.app.Application;

public class ImageInitBusinss {

    private static volatile ImageInitBusinss instance;

    private final Application application;
    private final IImageStrategySupport support;
    private int configChanges;

    private ImageInitBusinss(Application application, IImageStrategySupport support) {
        this.application = application;
        this.support = support;
    }

    public static synchronized ImageInitBusinss newInstance(Application application, IImageStrategySupport support) {
        instance = new ImageInitBusinss(application, support);
        return instance;
    }

    public static ImageInitBusinss getInstance() {
        return instance;
    }

    public IImageStrategySupport getSupport() {
        return support;
    }

    public synchronized void notifyConfigsChange() {
        configChanges++;
    }
}
