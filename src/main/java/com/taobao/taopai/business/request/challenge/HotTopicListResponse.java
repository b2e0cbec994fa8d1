/*
 * Typed mtop response whose data field receives the parsed hot topic payload; getData narrows the
 * return type to HotTopicListModel.
 */
package com.taobao.taopai.business.request.challenge;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class HotTopicListResponse extends BaseOutDo {

    public HotTopicListModel data;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public HotTopicListModel getData() {
        return data;
    }
}
