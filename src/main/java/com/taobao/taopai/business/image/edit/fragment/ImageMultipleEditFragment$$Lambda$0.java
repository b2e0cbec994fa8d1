/*
 * RxJava Consumer that takes a loaded BitmapDrawable and passes it to the addPaster handler of the
 * captured fragment. It also passes the paster, point and two floats that were captured when it
 * was built. Those values are fixed per instance, so each paster placement needs its own Consumer.
 */
package com.taobao.taopai.business.image.edit.fragment;

import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.edit.entities.Paster;

import io.reactivex.functions.Consumer;

final class ImageMultipleEditFragment$$Lambda$0 implements Consumer {
    private final ImageMultipleEditFragment arg$1;
    private final Paster arg$2;
    private final Point arg$3;
    private final float arg$4;
    private final float arg$5;

    static {
        // Runs once, when the class is first loaded.
        Dog.watch(67, "io.reactivex.rxjava2:rxjava");
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    ImageMultipleEditFragment$$Lambda$0(ImageMultipleEditFragment imageMultipleEditFragment, Paster paster, Point point, float f, float f2) {
        this.arg$1 = imageMultipleEditFragment;
        this.arg$2 = paster;
        this.arg$3 = point;
        this.arg$4 = f;
        this.arg$5 = f2;
    }

    public void accept(Object obj) throws Exception {
        // The cast means the upstream must emit a BitmapDrawable; any other type throws
        // ClassCastException here.
        this.arg$1._lambda$addPaster$97$ImageMultipleEditFragment(this.arg$2, this.arg$3, this.arg$4, this.arg$5, (BitmapDrawable) obj);
    }
}
