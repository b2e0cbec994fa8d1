/*
 * Request parameters for the upload-task query: a page number chosen by the caller and a page size
 * that defaults to 10.
 */
package com.taobao.taopai.business.request.upload;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class FetchUploadTaskParams implements Serializable {
    public int pageNum;       //页码
    public int pageSize = 10;  //每页展示的数量

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public FetchUploadTaskParams(int pageNum) {
        this.pageNum = pageNum;
    }
}
