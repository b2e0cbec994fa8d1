/*
 * A bare frame layout for the word color area; besides passing the context up it only runs
 * Dog.watch once, when the class is loaded.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.color;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;

class WordColorContainer extends FrameLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordColorContainer(@NonNull Context context) {
        super(context);

    }
}
