/*
 * Bottom dialog for changing a volume. The constructor wraps the caller's callback in a
 * ChangeVolumePresenter, createPresenter returns that same presenter to the base class, and
 * setVolume forwards to it.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.volume;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;

public class ChangeVolumeDialog extends BaseBottomDialog {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ChangeVolumeDialog(Context context, ChangeVolumeView.IChangeMusicVolumeCallback callback) {
        super(context);
        mPresenter = new ChangeVolumePresenter(mContext, callback);
    }


    @Override
    public BasePresenter createPresenter() {
        return mPresenter;
    }

    /**
     * The cast is needed because mPresenter is declared as the base type; here it holds the
     * ChangeVolumePresenter set in the constructor.
     */
    public void setVolume(int volume) {
        ((ChangeVolumePresenter)mPresenter).setVolume(volume);
    }
}
