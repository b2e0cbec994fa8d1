/*
 * Mutable record of one upload: the source (a file or a byte array), its size and progress, the
 * server-side identifiers, the options, the state, the result and, for block uploads, the array of
 * blocks. Fields are package-visible, so classes in this package set them directly. The getters
 * add lazy derivation of total and md5. isRetry grants a single retry: the first call returns true
 * and clears the flag, and every later call returns false.
 */
package com.alibaba.sdk.android.media.upload;

import com.alibaba.sdk.android.media.utils.Md5Utils;
import com.alibaba.wireless.depdog.Dog;

import java.io.File;

public class UploadInfo {
    /**
     * Tells which source holds the bytes; a new record defaults to a file source.
     */
    static final int TYPE_FILE = 0;
    static final int TYPE_BTYES = 1;
    File file;
    byte[] data;
    String md5;
    long total;
    long current;
    String namespace;
    String token;
    String uploadId;
    String uploadUniqueId;
    String uploadTaskId;
    String dataName;
    boolean isRetry = true;
    int type = TYPE_FILE;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Synchronized so that only one of two racing callers can get the one true result.
     */
    public synchronized boolean isRetry() {
        if (isRetry) {
            isRetry = false;
            return true;
        }
        return false;
    }

    Upload.UploadImpl.UploadState state;
    Block[] blocks;

    public UploadTask.Result getResult() {
        return result;
    }

    public void setResult(UploadTask.Result result) {
        this.result = result;
    }

    UploadTask.Result result;

    public String getUploadUniqueId() {
        return uploadUniqueId;
    }

    public void setUploadUniqueId(String uploadUniqueId) {
        this.uploadUniqueId = uploadUniqueId;
    }

    UploadOptions uploadOptions;

    public long getTotal() {
        // A total of 0 means not yet known. It is derived from the file length or the array length
        // on first use. A truly empty source stays 0 and is derived again on every call.
        if (total == 0) {
            if (file != null) {
                total = file.length();
            } else if (data != null) {
                total = data.length;
            }
        }
        return total;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadTaskId() {
        return uploadTaskId;
    }

    public void setUploadTaskId(String uploadTaskId) {
        this.uploadTaskId = uploadTaskId;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public String getMd5() {
        if (md5 == null) {
            // The hash is computed from file only, never from data, and is cached once it is
            // non-null.
            md5 = Md5Utils.getMD5(file);
        }
        return md5;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Upload.UploadImpl.UploadState getState() {
        return state;
    }

    public void setState(Upload.UploadImpl.UploadState state) {
        this.state = state;
    }

    public UploadOptions getUploadOptions() {
        return uploadOptions;
    }

    public void setUploadOptions(UploadOptions uploadOptions) {
        this.uploadOptions = uploadOptions;
    }

    public boolean isBlockUpload() {
        // A single block counts as an ordinary upload; only two or more blocks make it a block
        // upload.
        return blocks != null && blocks.length > 1;
    }

    public void setUploadProgress(int index, long block) {
        // An index past the end is ignored. A negative index throws
        // ArrayIndexOutOfBoundsException, and blocks must be set before this is called.
        if (index < blocks.length) {
            blocks[index].sendBytes = block;
        }
    }
}
