/*
 * Response wrapper the MTOP library fills from the remaining-weitao reply; getData returns its
 * WeitaoRemainModel, which may be null.
 */
package com.taobao.taopai.business.request.weitao;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class WeitaoRemainResponse extends BaseOutDo {
    public WeitaoRemainModel data;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public WeitaoRemainModel getData() {
        return data;
    }

}
