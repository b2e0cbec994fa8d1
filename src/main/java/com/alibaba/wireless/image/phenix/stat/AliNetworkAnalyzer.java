package com.alibaba.wireless.image.phenix.stat;

import com.taobao.phenix.compat.stat.NetworkAnalyzer;

import java.io.IOException;

import anetwork.channel.monitor.Monitor;
import anetwork.channel.monitor.speed.NetworkSpeed;

/**
 * Network state for the image loader's statistics, from the network layer's speed monitor.
 */
public class AliNetworkAnalyzer implements NetworkAnalyzer {

    @Override
    public boolean isNetworkSlow() {
        return Monitor.getNetworkSpeed() == NetworkSpeed.Slow;
    }

    @Override
    public boolean isNetworkError(Throwable throwable) {
        return throwable instanceof IOException;
    }
}
