// Stand-in for the image loader's network analyzer: tells whether the network is slow and whether
// a failure was a network failure.
package com.taobao.phenix.compat.stat;

public interface NetworkAnalyzer {

    boolean isNetworkSlow();

    boolean isNetworkError(Throwable throwable);
}
