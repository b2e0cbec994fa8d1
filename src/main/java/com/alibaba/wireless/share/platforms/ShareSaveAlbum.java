/*
 * Declares the album-save channel, keyed savealbum, which supports image share only. imageShare
 * just forwards to the IShare implementation, so any saving is done there.
 */
package com.alibaba.wireless.share.platforms;

import android.content.Context;

/**
 * @description 保存相册
 */
public class ShareSaveAlbum extends IShare {
    private static final String CHANNEL_SAVE = "savealbum";

    @Override
    protected void imageShare(final Context context, String imgPath, String content, boolean android_copy_enable) {
        super.imageShare(context, imgPath, content, android_copy_enable);
    }


    @Override
    protected boolean supportImageShare() {
        return true;
    }

    @Override
    protected boolean supportCardShare() {
        return false;
    }

    @Override
    protected boolean supportTextShare() {
        return false;
    }

    @Override
    protected String channelName() {
        return CHANNEL_SAVE;
    }

    /**
     * Returns 1 whatever nativeId is.
     */
    @Override
    protected int shareImgTip(boolean nativeId) {
        return 1;
    }
}
