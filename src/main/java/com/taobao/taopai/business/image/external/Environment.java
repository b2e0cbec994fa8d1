/*
 * A process-wide holder for the statistic and downloader services. instance always returns the
 * same object, and the setters return it so that calls chain.
 */
package com.taobao.taopai.business.image.external;

import com.taobao.taopai.business.image.adaptive.download.Downloader;
import com.taobao.taopai.business.image.adaptive.stat.Statistic;

/** The services the image pages are set up with: their statistic and their downloader. */
public class Environment {

    /**
     * Created when the class loads, so instance never returns null.
     */
    private static final Environment INSTANCE = new Environment();

    private Statistic mStatistic;

    private Downloader mDownloader;

    public static Environment instance() {
        return INSTANCE;
    }

    /**
     * Null until setStatistic is called.
     */
    public Statistic getStatistic() {
        return mStatistic;
    }

    public Environment setStatistic(Statistic statistic) {
        mStatistic = statistic;
        return this;
    }

    /**
     * Null until setDownloader is called.
     */
    public Downloader getDownloader() {
        return mDownloader;
    }

    public Environment setDownloader(Downloader downloader) {
        mDownloader = downloader;
        return this;
    }
}
