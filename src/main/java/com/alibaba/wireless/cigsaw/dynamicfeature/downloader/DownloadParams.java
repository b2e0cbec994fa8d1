package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

import com.alibaba.wireless.cigsaw.core.splitdownload.DownloadRequest;

/**
 * Immutable inputs for one download: target directory, file name, source URL, module and expected
 * MD5.
 */
public class DownloadParams {

    private final String fileDir;
    private final String fileName;
    private final String url;
    private final String moduleName;
    /**
     * Compared against the cache record and the re-hashed file during zero-copy, so it must be
     * non-null there.
     */
    private final String fileMD5;

    public DownloadParams(String fileDir, String fileName, String url, String moduleName, String fileMD5) {
        this.fileDir = fileDir;
        this.fileName = fileName;
        this.url = url;
        this.moduleName = moduleName;
        this.fileMD5 = fileMD5;
    }

    public static DownloadParams newInstance(DownloadRequest request) {
        return new DownloadParams(request.getFileDir(), request.getFileName(), request.getUrl(), request.getModuleName(),request.getFileMD5());
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    /**
     * Also the zero-copy cache key, so params that share a file name share one record.
     */
    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getModuleName() {
        return moduleName;
    }

}
