/*
 * Callback contract for upload lifecycle events: completion, failure with a reason, progress and
 * cancellation, each given the task. NONE is a shared BaseUploadListener whose four methods do
 * nothing. Subclassing BaseUploadListener lets a listener override only the events it needs.
 */
package com.alibaba.sdk.android.media.upload;

import com.alibaba.sdk.android.media.utils.FailReason;
import com.alibaba.wireless.depdog.Dog;

public interface UploadListener {
    public void onUploadComplete(UploadTask task);

    public void onUploadFailed(UploadTask task, FailReason reason);

    public void onUploading(UploadTask task);

    public void onUploadCancelled(UploadTask task);

    static UploadListener NONE = new BaseUploadListener();

    static class BaseUploadListener implements UploadListener {

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        @Override
        public void onUploadComplete(UploadTask task) {

        }

        @Override
        public void onUploadFailed(UploadTask task, FailReason reason) {

        }

        @Override
        public void onUploading(UploadTask task) {

        }

        @Override
        public void onUploadCancelled(UploadTask task) {

        }

    }
}
