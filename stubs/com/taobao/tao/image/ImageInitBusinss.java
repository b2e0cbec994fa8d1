// Stand-in for the image URL strategy's set-up: holds the environment it decides with; a config change is
// logged (the strategy's sized variants need the image CDN, which is not part of the app).
package com.taobao.tao.image;

import android.app.Application;
import android.util.Log;

public class ImageInitBusinss {

    private static volatile ImageInitBusinss instance;

    private final IImageStrategySupport support;

    private ImageInitBusinss(IImageStrategySupport support) {
        this.support = support;
    }

    public static synchronized ImageInitBusinss newInstance(Application application, IImageStrategySupport support) {
        instance = new ImageInitBusinss(support);
        return instance;
    }

    public static ImageInitBusinss getInstance() {
        return instance;
    }

    public void notifyConfigsChange() {
        Log.i("ImageStrategy", "config changed, webp " + support.isSupportWebP() + ", slow network " + support.isNetworkSlow());
    }
}
