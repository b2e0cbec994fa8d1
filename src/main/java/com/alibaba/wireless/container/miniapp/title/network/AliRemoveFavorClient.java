/*
 * Revokes the follow on the mini app in the param, with login and encoding required.
 */
package com.alibaba.wireless.container.miniapp.title.network;

import com.alibaba.triver.kit.api.network.CommonListener;
import com.alibaba.wireless.depdog.Dog;

public class AliRemoveFavorClient extends AliAbsFavorClient {
    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    public AliRemoveFavorClient(AliFavorParam param, CommonListener<Boolean, Boolean> listener) {
        super(param, listener);
        // Set after super on the caller's param object, as in the add client.
        param.api = "mtop.alibaba.wireless.hetu.commonRevokeFollow";
        param.needLogin = true;
        param.needEncode = true;

    }

}
