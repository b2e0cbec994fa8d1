package com.taobao.message.filetransfer.base.domain.usecase.filetransferdetail;

import com.taobao.message.datasdk.ext.wx.mimsc.FileTransferMsg;
import com.taobao.message.filetransfer.base.domain.model.request.RequestDownloadFile;
import com.taobao.message.filetransfer.base.domain.usecase.UseCase;
import com.taobao.message.kit.util.MessageLog;

/**
 * Downloads a transferred file. The file store's download request is named by no API in the app,
 * so the download fails at once: the callback's error answer carries the file, and the page shows
 * it as failed (it can be started again).
 */
public class DownloadFile extends UseCase<DownloadFile.RequestValues, DownloadFile.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        FileTransferMsg msg = requestValues.getRequest().fileTransferMsg;
        MessageLog.e("@ft", "no download service for file " + msg.getNodeId() + " (" + msg.getNodeName() + ")");
        getUseCaseCallback().onError(new ResponseValue(msg, -1));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final RequestDownloadFile mRequest;

        public RequestValues(RequestDownloadFile request) {
            mRequest = request;
        }

        public RequestDownloadFile getRequest() {
            return mRequest;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private final FileTransferMsg mFileTransferMsg;
        private final int mProgress;

        public ResponseValue(FileTransferMsg fileTransferMsg, int progress) {
            mFileTransferMsg = fileTransferMsg;
            mProgress = progress;
        }

        public FileTransferMsg getFileTransferMsg() {
            return mFileTransferMsg;
        }

        public int getProgress() {
            return mProgress;
        }
    }
}
