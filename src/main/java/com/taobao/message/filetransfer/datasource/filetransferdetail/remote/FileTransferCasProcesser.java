package com.taobao.message.filetransfer.datasource.filetransferdetail.remote;

import com.taobao.message.datasdk.ext.wx.utils.IWxCallback;
import com.taobao.message.kit.util.MessageLog;

/**
 * Requests of the file-transfer store (CAS). The store's delete request is named by no API in the
 * tree and the CASC protocol service has no implementation, so a delete is answered with an
 * error naming the file; the caller's error path runs.
 */
public class FileTransferCasProcesser {

    public static final int ERROR_NO_SERVICE = -1;

    public static void deleteFileViaCas(String userNick, long fileId, long parentId, String fileName, long fileSize, String fileType, String crc64, IWxCallback callback) {
        MessageLog.e("@ft", "deleteFileViaCas: no file store service for " + userNick + ", file " + fileId + " (" + fileName + ")");
        if (callback != null) {
            callback.onError(ERROR_NO_SERVICE, "no file store service: " + fileName);
        }
    }
}
