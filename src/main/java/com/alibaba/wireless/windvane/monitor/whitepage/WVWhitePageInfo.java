package com.alibaba.wireless.windvane.monitor.whitepage;

/**
 * The result of a white-page check, handed to WVWhitePageAlgorithm's callback.
 */
public class WVWhitePageInfo {
}
