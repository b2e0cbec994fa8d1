/*
 * Receives the edited text with its position, plus the editor's show and hide events.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut.textedit;

public interface TextEditCallback {
    void onTextChanged(int pos, String textSegmentBean);
    void onTextEditShow();
    void onTextEditHide();
}
