package com.alibaba.wireless.net.support;

/**
 * Reads response bytes into the response class of a call.
 */
public interface ResponseDataParser {

    Object syncPaser(byte[] data, Class ouputClass);
}
