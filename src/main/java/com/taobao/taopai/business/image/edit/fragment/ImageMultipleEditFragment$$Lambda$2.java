/*
 * Consumer that forwards a Throwable, together with the string captured at construction, to the
 * fragment's static syncUpload error handler.
 */
package com.taobao.taopai.business.image.edit.fragment;

import com.alibaba.wireless.depdog.Dog;

import io.reactivex.functions.Consumer;

final class ImageMultipleEditFragment$$Lambda$2 implements Consumer {
    /**
     * Set once per instance and passed as the first argument on every call.
     */
    private final String arg$1;

    static {
        Dog.watch(67, "io.reactivex.rxjava2:rxjava");
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    ImageMultipleEditFragment$$Lambda$2(String str) {
        this.arg$1 = str;
    }

    public void accept(Object obj) throws Exception {
        // The cast requires the upstream to deliver a Throwable.
        ImageMultipleEditFragment._lambda$syncUpload$100$ImageMultipleEditFragment(this.arg$1, (Throwable) obj);
    }
}
