/*
 * Runnable bound to one PageItem; when run, it calls that item's own handler method and holds no
 * other state.
 */
package com.taobao.taopai.business.image.edit.fragment;

import com.alibaba.wireless.depdog.Dog;

final class ImageMultipleEditFragment$PageItem$$Lambda$0 implements Runnable {
    private final ImageMultipleEditFragment.PageItem arg$1;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    ImageMultipleEditFragment$PageItem$$Lambda$0(ImageMultipleEditFragment.PageItem pageItem) {
        this.arg$1 = pageItem;
    }

    public void run() {
        // Runs on whatever thread calls run(); this class does no thread switching.
        this.arg$1._lambda$new$99$ImageMultipleEditFragment$PageItem();
    }
}
