/*
 * Presenter for the word color area built on BasePresenter: the constructor only forwards the
 * context, and getView returns null, so callers receive no view from it.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.color;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;

public class WordColorPresenter extends BasePresenter {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordColorPresenter(Context context) {
        super(context);

    }

    @Override
    public View getView() {
        return null;
    }
}
