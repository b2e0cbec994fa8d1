package com.alibaba.wireless.update;

import java.io.File;

/**
 * Told how a package download goes: its progress, the finished file, or the error.
 */
public interface UICallbackInterface {

    void percentDownLoad(long currSize, long totalSize);

    void completedDownLoad(File file);

    void downloadError(int errorCode, File file);
}
