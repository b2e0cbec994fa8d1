// Stand-in for the image loader's raw image bytes (a range of an array).
package com.taobao.phenix.entity;

public class ResponseData {

    public final byte[] data;
    public final int offset;
    public final int length;

    public ResponseData(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }
}
