/*
 * A file for IMiraUploaderManager.uploadAsync: local path, business and file type, metadata
 * strings.
 */
package com.taobao.mira.core.adapter.uploader;

import java.util.Map;

/**
 * One file to upload.
 */
public interface IMiraUploaderTask {
    String getFilePath();

    String getBizType();

    String getFileType();

    Map<String, String> getMetaInfo();
}
