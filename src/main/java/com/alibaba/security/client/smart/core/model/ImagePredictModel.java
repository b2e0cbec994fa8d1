/*
 * Parameter holder for one image prediction call: the raw image bytes with their width and height,
 * plus a timestamp.
 */
package com.alibaba.security.client.smart.core.model;

import com.alibaba.wireless.depdog.Dog;

/**
 * @desc:   图片预测的参数封装
 */
public class ImagePredictModel extends BaseNativePredictModel {

    /**
     * 图片数组
     */
    public byte[] imageData;
    /**
     * 宽
     */
    public int width;
    /**
     * 高
     */
    public int height;
    /**
     * 时间戳
     */
    public long timeStamp;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
