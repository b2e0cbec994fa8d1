/*
 * Stateless Function, reached through the shared $instance, that casts its input to Object[] and
 * returns what the fragment's static syncUpload mapping method returns.
 */
package com.taobao.taopai.business.image.edit.fragment;

import com.alibaba.wireless.depdog.Dog;

import io.reactivex.functions.Function;

final class ImageMultipleEditFragment$$Lambda$4 implements Function {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    static final Function $instance = new ImageMultipleEditFragment$$Lambda$4();

    private ImageMultipleEditFragment$$Lambda$4() {
    }

    public Object apply(Object obj) throws Exception {
        // The input must be an Object[]; any other type throws ClassCastException.
        return ImageMultipleEditFragment._lambda$syncUpload$102$ImageMultipleEditFragment((Object[]) obj);
    }
}
