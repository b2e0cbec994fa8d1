/*
 * Defines the editor's eight edit modes, numbered 1 to 8, and a source-retained IntDef that lets
 * lint restrict int values to them. It also declares the two methods that set and read the current
 * mode.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface EditState {

    int STATE_DEFAULT = 1;
    int STATE_MAIN_EDIT = 2;
    int STATE_MUSIC_EDIT = 3;
    int STATE_WORD_EDIT = 4;
    int STATE_FILTER_EDIT = 5;
    int STATE_STICKER_EDIT = 6;
    int STATE_EFFECT_EDIT = 7;
    int STATE_PIP_EDIT = 8;

    @IntDef({STATE_DEFAULT,
         STATE_MAIN_EDIT,
            STATE_MUSIC_EDIT,
            STATE_WORD_EDIT,
            STATE_FILTER_EDIT,
            STATE_STICKER_EDIT,
            STATE_EFFECT_EDIT,
            STATE_PIP_EDIT,
            })
    @Retention(RetentionPolicy.SOURCE)
    @interface StateOption{
    }

    void notifyStateChange(@StateOption int state);

    @StateOption int getCurrentState();
}
