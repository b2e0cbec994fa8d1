/*
 * Builds the album screen from a pager adapter made from the callback's page titles, wrapped in an
 * AlbumView whose page listener moves the exit and enter scope from the old tab presenter to the
 * new one. Incoming media events are routed to a tab. New media and selection changes go to the
 * tab picked by the bean's video flag, and folder refreshes go to the tab now shown.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.album;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.album.tab.AlbumTabPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;

public class AlbumPresenter extends BasePresenter {

    /**
     * Positions used by getTabIndexByType; routing by media type lands on the right page only if
     * the callback lists the video title first and the image title second.
     */
    public static final int TAB_INDEX_VIDEO = 0;
    public static final int TAB_INDEX_IMAGE = 1;
    private AlbumPagerAdapter mAlbumPagerAdapter;
    private AlbumView mAlbumView;
    /**
     * Page whose presenter last got performEnterScope; starts at 0, the pager's first page.
     */
    private int mCurrentPos = 0;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AlbumPresenter(Context context, IAlbumViewCallback callback) {
        super(context);
        initView(callback);
    }

    private void initView(IAlbumViewCallback callback) {
        mAlbumPagerAdapter = createPagerAdapter(callback);
        mAlbumView = new AlbumView(mContext, mAlbumPagerAdapter);
        mAlbumView.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads mCurrentPos before overwriting it, so the old page is exited before the
                // new one is entered; e.g. swiping from 0 to 1 exits tab 0, then enters tab 1.
                AlbumTabPresenter albumTabPresenter = mAlbumPagerAdapter.getPresenter(mCurrentPos);
                albumTabPresenter.performExitScope();
                mCurrentPos = position;
                albumTabPresenter = mAlbumPagerAdapter.getPresenter(mCurrentPos);
                albumTabPresenter.performEnterScope();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View getView() {
        return mAlbumView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public int getCurrentPos(){
        return mCurrentPos;
    }



    /**
     * Protected so a subclass can supply another adapter; it runs from this class's constructor,
     * before any subclass field initializers have run.
     */
    protected AlbumPagerAdapter createPagerAdapter(IAlbumViewCallback callback) {
        return new AlbumPagerAdapter(callback.getAlbumPageTitles(), callback);
    }


    public void appendDataAtFront(LocalMediaShowBean bean) {
        int tabPos = getTabIndexByType(bean.isVideo());
        // With no presenter at that position the bean is dropped.
        if (mAlbumPagerAdapter.getPresenter(tabPos) != null) {
            mAlbumPagerAdapter.getPresenter(tabPos).appendDataAtFront(bean);
        }
    }

    /**
     * Notify the tab matching the bean's media type of a selection change
     */
    public void notifySelect(LocalMediaShowBean bean, int index){
        int tabType = getTabIndexByType(bean.isVideo());
        if (mAlbumPagerAdapter.getPresenter(tabType) != null) {
            mAlbumPagerAdapter.getPresenter(tabType).notifySelect(bean.getFilePath(), index);
        }
    }

    public void notifyRefreshData(FolderBean folderBean){
        if (mAlbumPagerAdapter.getPresenter(mCurrentPos) != null){
            mAlbumPagerAdapter.getPresenter(mCurrentPos).setFolder(folderBean);
        }
    }

    private int getTabIndexByType(boolean isVideo){
        return isVideo ? TAB_INDEX_VIDEO : TAB_INDEX_IMAGE;
    }

}
