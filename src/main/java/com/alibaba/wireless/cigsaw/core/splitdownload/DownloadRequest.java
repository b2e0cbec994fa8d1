/*
 * An immutable value for one download: the source URL, the target folder and file name, the module
 * it belongs to and the expected MD5, all set at construction and read back through getters.
 */
package com.alibaba.wireless.cigsaw.core.splitdownload;

/**
 * One split APK to download: where from, where to and its checksum.
 */
public class DownloadRequest {
    private final String url;
    private final String fileDir;
    private final String fileName;
    private final String moduleName;
    private final String fileMD5;

    public DownloadRequest(String url, String fileDir, String fileName, String moduleName, String fileMD5) {
        this.url = url;
        this.fileDir = fileDir;
        this.fileName = fileName;
        this.moduleName = moduleName;
        this.fileMD5 = fileMD5;
    }

    public String getUrl() {
        return url;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getFileName() {
        return fileName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getFileMD5() {
        return fileMD5;
    }
}
