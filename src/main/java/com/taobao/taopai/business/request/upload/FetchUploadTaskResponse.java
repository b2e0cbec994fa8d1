/*
 * Response wrapper the MTOP library fills from the upload-task reply; getData returns the parsed
 * UploadTaskModel, possibly null.
 */
package com.taobao.taopai.business.request.upload;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class FetchUploadTaskResponse extends BaseOutDo {
    public UploadTaskModel data;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public UploadTaskModel getData() {
        return data;
    }

}
