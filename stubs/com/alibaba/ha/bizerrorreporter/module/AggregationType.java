/* Stand-in for the crash/business-error reporting SDK (motu/ha): how reported errors are grouped. */
package com.alibaba.ha.bizerrorreporter.module;

public enum AggregationType {
    STACK, CONTENT
}
