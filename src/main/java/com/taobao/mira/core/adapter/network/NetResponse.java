package com.taobao.mira.core.adapter.network;

/**
 * The answer of a call made through the network adapter: the return code and the response body.
 */
public class NetResponse {
    public String retCode;
    public byte[] bytedata;
}
