/*
 * Stand-in for the OSS object storage SDK: the base of the requests, with the checksum setting.
 */
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {

    public enum CRC64Config {
        YES,
        NO
    }

    private CRC64Config crc64 = CRC64Config.NO;

    public void setCRC64(CRC64Config crc64) {
        this.crc64 = crc64;
    }
}
