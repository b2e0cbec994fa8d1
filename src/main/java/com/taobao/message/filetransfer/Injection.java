/*
 * Factory for the use cases of the file pages. Each call builds a new DownloadFile or
 * GetPreviewUrl, so callers never share an instance.
 */
package com.taobao.message.filetransfer;

import com.taobao.message.filetransfer.base.domain.usecase.filetransferdetail.DownloadFile;
import com.taobao.message.filetransfer.base.domain.usecase.filetransferdetail.GetPreviewUrl;

/**
 * Makes the use cases of the file pages.
 */
public class Injection {

    public static DownloadFile provideDownloadFile() {
        return new DownloadFile();
    }

    public static GetPreviewUrl provideGetPreviewUrl() {
        return new GetPreviewUrl();
    }
}
