/*
 * Stateless Consumer, reached through the shared $instance, that sends a Throwable to the
 * fragment's static syncUpload error handler.
 */
package com.taobao.taopai.business.image.edit.fragment;

import com.alibaba.wireless.depdog.Dog;

import io.reactivex.functions.Consumer;

final class ImageMultipleEditFragment$$Lambda$6 implements Consumer {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Captures nothing, so one shared object serves every subscription.
     */
    static final Consumer $instance = new ImageMultipleEditFragment$$Lambda$6();

    private ImageMultipleEditFragment$$Lambda$6() {
    }

    public void accept(Object obj) throws Exception {
        ImageMultipleEditFragment._lambda$syncUpload$104$ImageMultipleEditFragment((Throwable) obj);
    }
}
