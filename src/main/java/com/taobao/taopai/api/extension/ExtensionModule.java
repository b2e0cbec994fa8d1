/*
 * Base class for extension modules; its start, stop and close hooks do nothing, so subclasses
 * override only the ones they need.
 */
package com.taobao.taopai.api.extension;

import com.alibaba.wireless.depdog.Dog;

import java.io.Closeable;

public abstract class ExtensionModule implements Closeable
{
    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public void onModuleStart() {
    }

    public void onModuleStop() {
    }

    @Override
    public void close() {
    }
}
