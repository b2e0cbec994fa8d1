package com.alibaba.security.common.http.interfaces;

/**
 * Told how a file download ended.
 */
public interface OnDownloadCallBack {
}
