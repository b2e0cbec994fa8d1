/*
 * Holds image-module state in one lazily created instance: the active Config, an artwork flag and
 * a mixture-mode flag. It also gives access to the image loader and to the downloader and
 * statistics registered in Environment. ImageConfig.Config fills it in, and callers reach it
 * through instance().
 */
package com.taobao.taopai.business.image;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.adaptive.download.Downloader;
import com.taobao.taopai.business.image.adaptive.image.ImageLoader;
import com.taobao.taopai.business.image.adaptive.impl.DefaultStatistic;
import com.taobao.taopai.business.image.adaptive.stat.Statistic;
import com.taobao.taopai.business.image.external.Config;
import com.taobao.taopai.business.image.external.Environment;

public class Pissarro {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static final String TAG = Pissarro.class.getSimpleName();

    private boolean mArtwork = false;

    private Config mConfig;

    private boolean mMixtureMode = false;

    /**
     * The holder class loads only on the first call, so the JVM creates the instance once and
     * lazily, without explicit locking.
     */
    public static Pissarro instance() {
        return Pissarro.SingletonHolder.sInstance;
    }

    private Pissarro() {
    }

    public static ImageLoader getImageLoader() {
        return ImageLoader.INSTANCE;
    }

    public static Downloader getDownloader() {
        return Environment.instance().getDownloader();
    }

    public Config getConfig() {
        // Falls back to a default-built Config when none was set or setConfig received null.
        if (null == mConfig) {
            mConfig = new Config.Builder().build();
        }
        return mConfig;
    }

    public Pissarro setConfig(Config config) {
        this.mConfig = config;
        // A null config clears mConfig but leaves the artwork flag unchanged. A mode other than 1
        // never clears a flag that was set earlier.
        if (null != config) {
            int mode = config.getDefinitionMode();
            // definition mode 1 switches artwork on; other modes leave it unchanged
            if (mode == 1) {
                mArtwork = true;
            }
        }
        return this;
    }

    public boolean isArtwork() {
        return mArtwork;
    }

    public void setArtwork(boolean artwork) {
        mArtwork = artwork;
    }

    public void setMixtureMode(boolean mixtureMode) {
        mMixtureMode = mixtureMode;
    }

    public boolean isMixtureMode() {
        return mMixtureMode;
    }

    public Statistic getStatistic() {
        Statistic stat = Environment.instance().getStatistic();
        // The fallback is made fresh on each call and is not stored, so a statistic registered
        // later in Environment takes over.
        if (stat == null) {
            stat = new DefaultStatistic();
        }
        return stat;
    }

    private static class SingletonHolder {
        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public static Pissarro sInstance = new Pissarro();
    }

}
