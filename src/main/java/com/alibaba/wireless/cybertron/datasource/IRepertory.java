package com.alibaba.wireless.cybertron.datasource;

import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;

import java.util.Map;

/**
 * Where a cybertron page gets its layout protocol from.
 */
public interface IRepertory {

    /**
     * Loads the protocol of the page named by sceneName; options hold the page URL under "URL".
     * The callback is heard on a worker thread.
     */
    void getLayoutProtocol(String sceneName, Map<String, String> options, Callback callback);

    interface Callback {
        void onLoaded(LayoutProtocolDO protocol);

        void onFailed(String errCode, String errMsg);
    }
}
