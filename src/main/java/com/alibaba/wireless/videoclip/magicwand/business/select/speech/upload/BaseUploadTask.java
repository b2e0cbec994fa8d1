/*
 * Base for uploader tasks in this package: it holds the file path and an id, and requires each
 * subclass to turn the uploader's raw result text into the value reported on success.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.speech.upload;

import com.alibaba.wireless.depdog.Dog;
import com.uploader.export.IUploaderTask;

public abstract class BaseUploadTask implements IUploaderTask {
    protected String mFilePath;
    protected int mId;

    static {
        Dog.watch(149, "com.taobao.android:uploader_export");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public int getId() {
        return mId;
    }

    /**
     * UploadAudioHelper.onSuccess calls this with the task result's biz result string.
     */
    public abstract String getSuccessInfo(String result);
}
