/*
 * Screen for the local music picker; its whole UI and behaviour come from the MusicPresenter it
 * hands to BasePresenterActivity.
 */
package com.alibaba.wireless.videoclip.magicwand.business.music;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;

public class MusicListActivity extends BasePresenterActivity<MusicPresenter> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected MusicPresenter createPresenter() {
        return new MusicPresenter(this);
    }


}
