/*
 * Builds and sends the timemoving gen request for one item in one live room, and returns the
 * network response.
 */
package com.taobao.mira.core.business;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.TMiraAdapter;
import com.taobao.mira.core.adapter.network.NetResponse;
import com.taobao.mira.core.utils.NetUtils;

public class TimemovingGenBusiness {

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public NetResponse report(String itemId, String liveId) {
        MtopMediaplatformLiveTimemovingGenRequest request = new MtopMediaplatformLiveTimemovingGenRequest();
        // The source "2" and content type "item" are fixed; only the item and live ids come from
        // the caller.
        request.setGenFrom("2");
        request.setContentType("item");
        request.setItemId(itemId);
        request.setLiveId(liveId);

        // Converts the request and sends it through the shared network adapter singleton,
        // returning the response unchanged.
        NetResponse response = TMiraAdapter.getInstance().getNetworkAdapter().request(NetUtils.convertToNetRequest(request));
        return response;
    }

}
