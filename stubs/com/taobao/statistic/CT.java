/* Stand-in for the classic analytics SDK: the kinds of control a click is recorded for. */
package com.taobao.statistic;

public enum CT {
    Button
}
