package com.taobao.message.filetransfer.base.domain.model.request;

import com.taobao.message.datasdk.ext.wx.mimsc.FileTransferMsg;
import com.taobao.message.kit.param.UserContext;

/**
 * Request to download a transferred file; confirmed is true once the user accepted the virus
 * scan's warning.
 */
public class RequestDownloadFile {

    public final UserContext userContext;
    public final FileTransferMsg fileTransferMsg;
    public final boolean confirmed;

    public RequestDownloadFile(UserContext userContext, FileTransferMsg fileTransferMsg, boolean confirmed) {
        this.userContext = userContext;
        this.fileTransferMsg = fileTransferMsg;
        this.confirmed = confirmed;
    }
}
