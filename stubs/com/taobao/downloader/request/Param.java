/*
 * Replacement for the file downloader SDK: settings of a download request. fileStorePath (default: the
 * app's cache folder "downloader/<bizId>") and useCache (keep a file that is already there) are applied;
 * callbackCondition, downloadStrategy and priority are kept only, downloads run in request order.
 */
package com.taobao.downloader.request;

public class Param {
    public String bizId;

    public String fileStorePath;

    public int callbackCondition;

    public int downloadStrategy;

    public int priority;

    public boolean useCache;
}
