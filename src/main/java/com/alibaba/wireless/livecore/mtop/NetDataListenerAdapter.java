package com.alibaba.wireless.livecore.mtop;

import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;

/**
 * NetDataListener whose callers override only what they need.
 */
public class NetDataListenerAdapter implements NetDataListener {

    @Override
    public void onDataArrive(NetResult netResult) {
    }

    @Override
    public void onProgress(String s, int i, int i1) {
    }
}
