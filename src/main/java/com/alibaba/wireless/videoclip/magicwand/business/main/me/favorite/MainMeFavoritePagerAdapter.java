/*
 * A pager adapter for the favourites tabs, whose titles depend on the user role: roles other than
 * UGC get shoot-template and cut-template tabs, and UGC users get only the cut-template tab. The
 * title list is set once in the constructor. createPresenter picks each page's presenter by
 * comparing the page's title with the resolved resource strings.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite.cut.CutFavoritePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite.shoot.ShootFavoritePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.feed.FeedPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.user.UserManager;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter.TitleListPagerAdapter;
import com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter.TitleListPagerAdapterHelper;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.List;

class MainMeFavoritePagerAdapter extends TitleListPagerAdapter<String, FeedPresenter<MaterialDetail>> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Order here is tab order: shoot at 0 and cut at 1.
     */
    private static final int[] TITLE_RES_ARRAY_SELLER_AND_DAREN = new int[]{
            R.string.shoot_template,
            R.string.cut_template

    };

    private static final int[] TITLE_RES_ARRAY_UGC = new int[]{
            R.string.cut_template
    };

    MainMeFavoritePagerAdapter() {
        updateTitleListByRole();
    }

    @Override
    protected FeedPresenter<MaterialDetail> createPresenter(Context context, int pos) {
        String title = getTitleList().get(pos);
        FeedPresenter<MaterialDetail> presenter;

        // Selection goes by title text rather than position, because cut sits at 1 for other roles
        // but at 0 for UGC. A title matching neither string throws.
        if (title.equals(ResourceUtil.getString(R.string.shoot_template))) {
            presenter = new ShootFavoritePresenter(context);
        } else if (title.equals(ResourceUtil.getString(R.string.cut_template))) {
            presenter = new CutFavoritePresenter(context);
        } else {
            throw new RuntimeException("pos invalid" + pos);
        }

        return presenter;
    }

    @Override
    protected String getTitleFromData(String title) {
        return title;
    }

    private void updateTitleListByRole() {
        // The role is read only here, at construction, so a later role change does not alter the
        // tabs.
        boolean showTab = UserManager.getInstance().isRoleNotUgc();
        List<String> titleData = TitleListPagerAdapterHelper.createListFromResArray(showTab ? TITLE_RES_ARRAY_SELLER_AND_DAREN : TITLE_RES_ARRAY_UGC);
        updateTitleList(titleData);
    }
}
