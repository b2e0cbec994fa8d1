/*
 * Mtop response body whose data field holds the TagListModel; getData returns it typed for
 * TagListBusiness.
 */
package com.taobao.taopai.business.request.recordtag;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class TagListResponse extends BaseOutDo {
    public TagListModel data;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public TagListModel getData() {
        return data;
    }
}
