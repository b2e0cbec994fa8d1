/*
 * Callback contract for a changed frame thumbnail and for the end of frame updates.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation;

import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.Thumb;

public interface IDefaultTrackEventListener {

    void onFrameChanged(Thumb thumb);

    void onFrameComplete();

}
