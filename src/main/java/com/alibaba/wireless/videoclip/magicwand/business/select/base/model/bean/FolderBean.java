/*
 * Plain holder for one media folder: its path, bucket name and count, all public.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean;

import com.alibaba.wireless.depdog.Dog;

public class FolderBean {
    public String path;
    public String bucketName;
    public int count;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
