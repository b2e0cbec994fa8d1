/*
 * Has no members; loading the class only runs its Dog.watch registration.
 */
package com.alibaba.wireless.security.open.avmpTest;

import com.alibaba.wireless.depdog.Dog;

public class AVMPUTTest {

    static {
        Dog.watch(133, "com.taobao.android:sgmiddletier");
    }
}
