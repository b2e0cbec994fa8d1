/*
 * Carries a MaterialDetailRequestModel's paging position so it can be saved and restored.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network;

import com.alibaba.wireless.depdog.Dog;

public class RequestState {
    public int     currentPage = 1;
    public boolean hasNextPage = true;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
