/*
 * Response wrapper filled by the mtop layer for the UPP plan request; getData overrides the base
 * accessor to return the parsed PlanConfigContent, which UppMTopRequest passes to its callback on
 * success.
 */
package com.taobao.android.upp.network;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.upp.syncconfig.configcontent.PlanConfigContent;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;

public class UppConfigContentResponse extends BaseOutDo implements Serializable  {
    public PlanConfigContent data;

    static {
        Dog.watch(410, "com.taobao.android:behavix_sdk");
    }

    @Override
    public PlanConfigContent getData() {
        return data;
    }



    public void setData(PlanConfigContent data) {
        this.data = data;
    }
}
