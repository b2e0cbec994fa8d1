package com.alibaba.wireless.share.util;

import com.alibaba.wireless.privatedomain.publish.utils.FileUploader;
import com.alibaba.wireless.user.AliMemberHelper;

/**
 * Uploads a local share picture to the image service; the listener gets the picture's URL.
 */
public class UploadUtil {
    static final String UPLOAD_URL = "https://img-upload.m.example/upload/image";

    public static void uploadImage(String localPath, FileUploader.FileUploadListener listener) {
        String userId = AliMemberHelper.getService() == null ? null : AliMemberHelper.getService().getUserId();
        new FileUploader().asyncUpload(UPLOAD_URL, userId == null ? "" : userId, localPath, listener);
    }
}
