/*
 * Adds an upload-finished callback to the white-screen listener; its default does nothing, so
 * implementers override it only if they need the upload URL.
 */
package com.alibaba.wireless.whitepage.detect;

import com.alibaba.wireless.whitepage.IWhiteScreenListener;
import com.alibaba.wireless.whitepage.WhiteScreenCase;

public interface IWhiteScreenListener2 extends IWhiteScreenListener {

    /**
     * WhiteScreenshotUploader 截图上传成功的回调
     * @param whiteScreenCase 白屏对象
     */
    default void onSnapshotUploaded(WhiteScreenCase whiteScreenCase) { }
}
