package com.taobao.taopai.business.image.adaptive.download;

/** End of one download of the image pages' resources. */
public interface DownloadListener {

    void onDownloadFinish(String url, String filePath);

    void onDownloadError(String url, String errorMsg);
}
