/*
 * Typed shape of the file edit gateway's answer, read as data, then result, then url, where url is
 * the editor page's address. getData overrides the base getter to return the typed data, so
 * callers reach getResult without a cast.
 */
package com.taobao.message.filetransfer.filetransferdetail.mtop;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer of the file edit gateway calls: for the editor request, the URL of the web editor of the
 * file.
 */
public class FileTransferEditResponse extends BaseOutDo {

    private FileTransferEditData data;

    @Override
    public FileTransferEditData getData() {
        return data;
    }

    public void setData(FileTransferEditData data) {
        this.data = data;
    }

    public static class FileTransferEditData implements IMTOPDataObject {
        private FileTransferEditResult result;

        public FileTransferEditResult getResult() {
            return result;
        }

        public void setResult(FileTransferEditResult result) {
            this.result = result;
        }
    }

    public static class FileTransferEditResult implements IMTOPDataObject {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
