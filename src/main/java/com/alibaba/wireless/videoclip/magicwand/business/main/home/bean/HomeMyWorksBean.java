/*
 * Home list entry tagged TYPE_MY_WORKS that carries a BaseProjectBean and a draft count exactly as
 * given to the constructor; neither is checked for null or range.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.bean;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.BaseProjectBean;

public class HomeMyWorksBean extends HomeBaseBean {
    public int mDraftSize;

    public BaseProjectBean mProjectBean;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public HomeMyWorksBean(BaseProjectBean projectBean, int draftSize) {
        mType = MainEditBeanType.TYPE_MY_WORKS;
        mProjectBean = projectBean;
        mDraftSize = draftSize;
    }
}
