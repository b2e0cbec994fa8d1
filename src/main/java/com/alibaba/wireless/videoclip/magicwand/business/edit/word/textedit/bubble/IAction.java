/*
 * Relative steps: degrees and offsets are added, and the scale factor is multiplied in.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

public interface IAction {
    void doRotate(float degree);

    void doTranslate(float dx, float dy);

    void doScale(float scaleFactor);
}
