/*
 * A FileProvider subclass that adds no behaviour of its own beyond the Dog.watch registration run
 * when the class loads.
 */
package com.alibaba.wireless.security.open.middletier.fc.ui;

import androidx.core.content.FileProvider;

import com.alibaba.wireless.depdog.Dog;

public class MiddleTierFileProvider extends FileProvider {

    static {
        Dog.watch(133, "com.taobao.android:sgmiddletier");
    }
}
