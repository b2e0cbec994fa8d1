package com.alibaba.security.common.http.interfaces;

import com.alibaba.security.common.http.model.BaseHttpRequest;

/**
 * Sends the security SDK's requests and downloads.
 */
public interface IHttpRequest {
    void request(BaseHttpRequest request, OnHttpCallBack callBack);

    void download(String url, String fileDir, OnDownloadCallBack callBack);
}
