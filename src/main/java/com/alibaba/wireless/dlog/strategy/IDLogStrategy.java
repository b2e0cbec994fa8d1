package com.alibaba.wireless.dlog.strategy;

import java.util.Map;

/**
 * Where DLog records go. level: verbose, debug, info, warning, error ...; extra: the log trace.
 */
public interface IDLogStrategy {

    void log(String level, String tag, String extra, String scope, String message, Map<String, String> map,
             String exceptionType);

    void log(String level, String tag, String extra, String scope, String message);

    String getStrategyName();

    boolean isEnable(String type, String tag, String extra, String scope, String message);
}
