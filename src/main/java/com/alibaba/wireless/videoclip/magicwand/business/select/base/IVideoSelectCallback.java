/*
 * Declares callbacks for a video selection view: its mode, preview requests and setting the
 * selected item.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base;

import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;

public interface IVideoSelectCallback {
    int getSelectViewMode();

    void onPreviewButtonClick(LocalMediaShowBean item);

    void setSelectedVideo(LocalMediaShowBean bean);
}
