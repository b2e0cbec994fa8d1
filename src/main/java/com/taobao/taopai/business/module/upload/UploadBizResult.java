/*
 * Carries one upload result value, a file id string, in a public field.
 */
package com.taobao.taopai.business.module.upload;

public class UploadBizResult {
    public String mediaCloudFileId;
}
