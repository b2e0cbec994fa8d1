/*
 * Response wrapper whose getData override returns the data field typed as TempDetailModel, which
 * TempDetailBuz passes on to its listener.
 */
package com.taobao.taopai.business.request.template;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class TempDetailRes extends BaseOutDo {

    public TempDetailModel data;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public TempDetailModel getData() {
        return data;
    }
}
