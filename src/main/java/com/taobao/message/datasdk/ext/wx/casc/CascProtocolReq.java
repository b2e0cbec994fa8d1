package com.taobao.message.datasdk.ext.wx.casc;

/**
 * One request of the CASC protocol service.
 */
public class CascProtocolReq {
}
