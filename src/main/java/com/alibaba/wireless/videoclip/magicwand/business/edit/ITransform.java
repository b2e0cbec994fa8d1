/*
 * Exposes an object's TransformInfo, declared non-null through RxJava's NonNull annotation.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit;

import io.reactivex.annotations.NonNull;

public interface ITransform {
    @NonNull
    TransformInfo getTransformInfo();
}
