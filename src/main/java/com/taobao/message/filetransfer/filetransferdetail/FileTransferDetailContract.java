package com.taobao.message.filetransfer.filetransferdetail;

/**
 * The parts of the file detail page: the presenter that loads and acts on the transferred file.
 */
public interface FileTransferDetailContract {

    interface Presenter {
    }
}
