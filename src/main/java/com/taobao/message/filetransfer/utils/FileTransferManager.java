package com.taobao.message.filetransfer.utils;

/**
 * Process-wide state of the file transfers: which file's detail page is on top (its account's
 * long user id followed by the file's unqId; "" when none).
 */
public class FileTransferManager {

    private static final FileTransferManager INSTANCE = new FileTransferManager();

    private volatile String topFileTransferDownloadDetail = "";

    public static FileTransferManager getInstance() {
        return INSTANCE;
    }

    public void setTopFileTransferDownloadDetail(String key) {
        topFileTransferDownloadDetail = key == null ? "" : key;
    }
}
