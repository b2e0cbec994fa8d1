/*
 * Events from the folder picker: a folder row was chosen, or the list was opened (true) or closed
 * (false).
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.classify;

import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;

public interface FolderViewCallback {
    void onFolderItemClick(FolderBean item);

    void onTitleOptionClick(boolean expand);
}
