package com.taobao.taopai.business.image.adaptive.download;

import java.io.File;

/** Fetches the image pages' resources (sticker maps, texts) into a cache file per link. */
public interface Downloader {

    void download(Options options, DownloadListener listener);

    /** The file a download of these options is kept in, whether it exists yet or not. */
    File getCacheFile(Options options);
}
