/*
 * Sends a MaterialDataRequest through the base class's startRequest with request type 0, asking it
 * to parse the reply as MaterialDataResponse; the constructor's listener is handed to the base
 * class.
 */
package com.alibaba.wireless.anchor.media.beauty.business;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.taolive.sdk.business.BaseDetailBusiness;

public class MaterialDataBusiness extends BaseDetailBusiness {

    public MaterialDataBusiness(IRemoteBaseListener listener) {
        super(listener);
    }

    public void request(MaterialDataRequest request) {
        this.startRequest(0, request, MaterialDataResponse.class);
    }
}
