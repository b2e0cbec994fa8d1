/*
 * Consumer that receives an ITaskResult array and passes it, with the List captured at
 * construction, to the syncUpload handler on the captured fragment. It is an instance call, so the
 * fragment reference stays alive for as long as this Consumer does.
 */
package com.taobao.taopai.business.image.edit.fragment;

import com.alibaba.wireless.depdog.Dog;
import com.uploader.export.ITaskResult;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ImageMultipleEditFragment$$Lambda$5 implements Consumer {
    private final ImageMultipleEditFragment arg$1;
    /**
     * Captured when the Consumer is built and given unchanged to every call.
     */
    private final List arg$2;

    static {
        Dog.watch(67, "io.reactivex.rxjava2:rxjava");
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    ImageMultipleEditFragment$$Lambda$5(ImageMultipleEditFragment imageMultipleEditFragment, List list) {
        this.arg$1 = imageMultipleEditFragment;
        this.arg$2 = list;
    }

    public void accept(Object obj) throws Exception {
        // The array cast requires the upstream to emit an ITaskResult[].
        this.arg$1._lambda$syncUpload$103$ImageMultipleEditFragment(this.arg$2, (ITaskResult[]) obj);
    }
}
