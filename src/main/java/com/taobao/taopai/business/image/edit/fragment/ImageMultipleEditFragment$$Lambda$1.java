/*
 * Stateless Consumer, reached through the shared $instance, that passes a Throwable to the
 * fragment's static addPaster error handler.
 */
package com.taobao.taopai.business.image.edit.fragment;

import com.alibaba.wireless.depdog.Dog;

import io.reactivex.functions.Consumer;

final class ImageMultipleEditFragment$$Lambda$1 implements Consumer {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * A single shared instance is enough because the class captures nothing.
     */
    static final Consumer $instance = new ImageMultipleEditFragment$$Lambda$1();

    private ImageMultipleEditFragment$$Lambda$1() {
    }

    public void accept(Object obj) throws Exception {
        ImageMultipleEditFragment._lambda$addPaster$98$ImageMultipleEditFragment((Throwable) obj);
    }
}
