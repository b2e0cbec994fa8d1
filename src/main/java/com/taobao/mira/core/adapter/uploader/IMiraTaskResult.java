package com.taobao.mira.core.adapter.uploader;

/**
 * Result of a finished upload.
 */
public interface IMiraTaskResult {
    String getFileUrl();
}
