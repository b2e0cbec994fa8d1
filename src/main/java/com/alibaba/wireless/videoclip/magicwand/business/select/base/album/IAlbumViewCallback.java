package com.alibaba.wireless.videoclip.magicwand.business.select.base.album;

import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;

import java.util.List;

/**
 * Supplies the album's settings and receives its item events. Page titles are string resource ids,
 * with the video tab first.
 */
public interface IAlbumViewCallback {
    /**
     * Get select button show mode
     */
    @IAlbumSelectShowMode
    int getAlbumItemSelectMode();

    /**
     * Get page title resource ids
     */
    List<Integer> getAlbumPageTitles();

    /**
     * On item click
     */
    void onAlbumItemClick(LocalMediaShowBean showBean);

    /**
     * On item preview clicked
     */
    void onAlbumItemPreviewClick(LocalMediaShowBean showBean);

    /**
     * get selected medias
     */
    List<LocalMediaShowBean> getSelectMedias();

}
