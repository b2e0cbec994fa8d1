package com.alibaba.wireless.image.phenix.stat;

import com.taobao.phenix.compat.StatMonitor4Phenix;

import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * Tells the image loader's statistics which load failures come from the network being unavailable.
 */
public class AliNetworkAnalyzer implements StatMonitor4Phenix.NetworkAnalyzer {

    @Override
    public boolean isNoNetworkException(Throwable throwable) {
        return throwable instanceof UnknownHostException || throwable instanceof ConnectException;
    }
}
