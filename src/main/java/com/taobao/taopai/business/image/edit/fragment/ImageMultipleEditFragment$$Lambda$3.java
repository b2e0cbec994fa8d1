/*
 * Consumer that receives an ITaskResult and hands it, with the string captured at construction, to
 * the fragment's static syncUpload result handler.
 */
package com.taobao.taopai.business.image.edit.fragment;

import com.alibaba.wireless.depdog.Dog;
import com.uploader.export.ITaskResult;

import io.reactivex.functions.Consumer;

final class ImageMultipleEditFragment$$Lambda$3 implements Consumer {
    private final String arg$1;

    static {
        Dog.watch(67, "io.reactivex.rxjava2:rxjava");
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    ImageMultipleEditFragment$$Lambda$3(String str) {
        this.arg$1 = str;
    }

    public void accept(Object obj) throws Exception {
        // The captured string comes first and the cast result second, matching the handler's
        // parameter order.
        ImageMultipleEditFragment._lambda$syncUpload$101$ImageMultipleEditFragment(this.arg$1, (ITaskResult) obj);
    }
}
