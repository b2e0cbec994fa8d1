/*
 * Reads the head pose angles of face number index from face data: yaw, pitch and roll are
 * components 0, 1 and 2 of the same accessor found with usage id 258.
 */
package com.taobao.taopai.stage.util;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.stage.content.ResourceView;

public class FaceDataUtil {
    static {
        Dog.watch(265, "com.taobao.android:taopai_sdk");
    }

    // 258: accessor usage id of the face data
    static public float getYaw(ResourceView faceData, int index) {
        return faceData.readf(faceData.findAccessor(258), index, 0);
    }

    static public float getPitch(ResourceView faceData, int index) {
        return faceData.readf(faceData.findAccessor(258), index, 1);
    }

    static public float getRoll(ResourceView faceData, int index) {
        return faceData.readf(faceData.findAccessor(258), index, 2);
    }
}
