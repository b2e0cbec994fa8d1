/*
 * Read-only view of an upload task: the total and current byte counts, a tag, the source file and
 * the result once one exists. Result is an immutable bundle of what the server returned for a
 * finished upload. The long constructor takes every field. The short one fills only url, dir,
 * name, returnBody, customBody and message and sets the other fields to null, false or 0.
 */
package com.alibaba.sdk.android.media.upload;

import com.alibaba.wireless.depdog.Dog;

import java.io.File;

public interface UploadTask {
    long getTotal();

    long getCurrent();

    String getTag();

    File getFile();

    Result getResult();

    class Result {
        public final String url;
        public final String dir;
        public final String name;
        public final String requestId;
        public final String uri;
        public final String mimeType;
        public final boolean isImage;
        public final long fileModified;
        /**
         * An int, so it holds sizes only up to Integer.MAX_VALUE, although task totals are counted
         * in long.
         */
        public final int fileSize;
        public final String fileId;
        public final String returnBody;
        public final String customBody;
        public final String message;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        public Result(String url, String dir, String name, String requestId, String uri, String mimeType, boolean isImage, long fileModified, int fileSize, String fileId, String returnBody, String customBody, String message) {
            this.url = url;
            this.dir = dir;
            this.name = name;
            this.requestId = requestId;
            this.uri = uri;
            this.mimeType = mimeType;
            this.isImage = isImage;
            this.fileModified = fileModified;
            this.fileSize = fileSize;
            this.fileId = fileId;
            this.returnBody = returnBody;
            this.customBody = customBody;
            this.message = message;
        }

        /**
         * Here 0, false and null mean not supplied, and a reader cannot tell them from real zero
         * or false values.
         */
        public Result(String url, String dir, String name, String returnBody, String customBody, String message) {
            this.url = url;
            this.dir = dir;
            this.name = name;
            this.requestId = null;
            this.uri = null;
            this.mimeType = null;
            this.isImage = false;
            this.fileModified = 0;
            this.fileSize = 0;
            this.fileId = null;
            this.returnBody = returnBody;
            this.customBody = customBody;
            this.message = message;
        }

    }
}
