/*
 * Integer constants for the two bean kinds: video 0, image 1.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean;

public @interface MediaBeanType {
    int TYPE_VIDEO = 0;
    int TYPE_IMAGE = 1;
}
