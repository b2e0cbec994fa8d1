/*
 * Adds a follow for the mini app named in the param, and marks the request as needing login and
 * encoding.
 */
package com.alibaba.wireless.container.miniapp.title.network;

import com.alibaba.triver.kit.api.network.CommonListener;
import com.alibaba.wireless.depdog.Dog;

public class AliAddFavorClient extends AliAbsFavorClient {
    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    public AliAddFavorClient(AliFavorParam param, CommonListener<Boolean, Boolean> listener) {
        super(param, listener);
        // Set after super, on the same param object the caller handed in.
        param.api = "mtop.alibaba.wireless.hetu.commonFollow";
        param.needEncode = true;
        param.needLogin = true;
    }
}
