/*
 * Holds the string keys that AnimationFactory matches against parsed animation data: the one time
 * function and the one animation type that map to real objects.
 */
package com.taobao.android.muise_sdk.module.animation;

import com.alibaba.wireless.depdog.Dog;

public class AnimConstants {

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    static class TimeFunction {
        static final String LINEAR = "linear";

        static {
            Dog.watch(191, "com.taobao.android:muise_sdk");
        }
    }

    static class AnimationType {
        static final String TYPE_OPACITY = "opacity";

        static {
            Dog.watch(191, "com.taobao.android:muise_sdk");
        }
    }
}
