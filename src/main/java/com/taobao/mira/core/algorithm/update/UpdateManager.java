/*
 * Stateless holder of two static update entry points, one taking a name and one covering
 * everything.
 */
package com.taobao.mira.core.algorithm.update;

import com.alibaba.wireless.depdog.Dog;

public class UpdateManager {

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public static void update(String name) {
    }

    public static void updateAll() {
    }
}
