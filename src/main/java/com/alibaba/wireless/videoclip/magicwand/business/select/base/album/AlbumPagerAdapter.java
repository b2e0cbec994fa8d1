/*
 * Turns a list of title string resource ids into album pages: each id becomes a page title through
 * ResourceUtil, and each page position gets its own AlbumTabPresenter that is built with the
 * shared callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.album;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.album.tab.AlbumTabPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter.TitleListPagerAdapter;

import java.util.List;

public class AlbumPagerAdapter extends TitleListPagerAdapter<Integer, AlbumTabPresenter> {

    /**
     * Passed unchanged to every tab presenter, so item clicks from all tabs reach the same
     * callback.
     */
    final private IAlbumViewCallback mItemClickListener;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AlbumPagerAdapter(List<Integer> presenterIds, IAlbumViewCallback callback){
        super(presenterIds);
        mItemClickListener = callback;
    }

    @Override
    protected String getTitleFromData(Integer data) {
        return ResourceUtil.getString(data);
    }

    @Override
    protected AlbumTabPresenter createPresenter(Context context, int pos) {
        return new AlbumTabPresenter(context, pos, mItemClickListener);
    }

}
