package com.alibaba.wireless.video.util;

public class ScaleTypeUtil {
    /**
     * Maps a DX scale type (0 fitXY, 1 fitCenter, 2 centerCrop) to the player's aspect ratio
     * (3 match parent, 0 fit parent, 1 fill parent); other values fit the parent.
     */
    public static int getActualScaleType(int scaleType) {
        switch (scaleType) {
            case 0:
                return 3;
            case 2:
                return 1;
            default:
                return 0;
        }
    }
}
