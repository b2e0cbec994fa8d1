/*
 * Takes rotation deltas and relative scale factors from TransformIconDrawer drags.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

public interface ITransformDrawerCallBack {
    void doRotate(float degree);

    void doScale(float scaleFactor);
}
