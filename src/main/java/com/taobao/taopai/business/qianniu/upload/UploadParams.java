/*
 * Holds an item id, cover URL and title for an upload.
 */
package com.taobao.taopai.business.qianniu.upload;

public class UploadParams {
    public String mItemId;

    public String mCoverUrl;

    public String mTitle;
}
