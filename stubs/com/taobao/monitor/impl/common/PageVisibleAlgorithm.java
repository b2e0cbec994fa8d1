// Stand-in for the APM SDK's choice of page-visible algorithm.
package com.taobao.monitor.impl.common;

public enum PageVisibleAlgorithm {
    DEFAULT,
    SHADOW
}
