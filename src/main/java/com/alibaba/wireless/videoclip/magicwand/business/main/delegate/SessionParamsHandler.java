/*
 * Has no members; loading the class only runs the Dog.watch call below.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.delegate;

import com.alibaba.wireless.depdog.Dog;

public class SessionParamsHandler {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
