/*
 * Presenter that owns one ChangeVolumeView built from the callback, returns it from getView, and
 * passes setVolume straight through to that view's seek bar.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.volume;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;

public class ChangeVolumePresenter extends BasePresenter {

    /**
     * Created once in the constructor and never replaced, so getView returns the same view on
     * every call.
     */
    private ChangeVolumeView mView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ChangeVolumePresenter(Context context, ChangeVolumeView.IChangeMusicVolumeCallback callback) {
        super(context);
        mView = new ChangeVolumeView(context, callback);
    }

    @Override
    public View getView() {
        return mView;
    }

    public void setVolume(int volume) {
        mView.setVolume(volume);
    }
}
