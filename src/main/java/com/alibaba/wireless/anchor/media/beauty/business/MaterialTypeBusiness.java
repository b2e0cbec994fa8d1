/*
 * Sends a MaterialTypeRequest through the base class's startRequest with request type 0, parsing
 * the reply as MaterialTypeResponse; the listener goes to the base class.
 */
package com.alibaba.wireless.anchor.media.beauty.business;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.taolive.sdk.business.BaseDetailBusiness;

public class MaterialTypeBusiness extends BaseDetailBusiness {

    public MaterialTypeBusiness(IRemoteBaseListener listener) {
        super(listener);
    }

    public void request(MaterialTypeRequest request) {
        this.startRequest(0, request, MaterialTypeResponse.class);
    }
}
