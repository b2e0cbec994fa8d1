/*
 * Static tables for the bottom bar, filled once in the class's static initializer. NAV_MAP maps
 * edit states to ordered item lists, which the presenter uses for the first-level and second-level
 * bars; RATIO_LIST pairs ratio codes with labels and SPEED_LIST pairs speed factors with labels.
 * All of them are shared mutable objects, so a change made by any reader is seen by every other
 * reader.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom;

import android.util.SparseArray;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditState;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.BottomDialogData;

import java.util.ArrayList;
import java.util.List;

public class BottomNavSource {

    /**
     * List order is display order; in RATIO_LIST the codes do not follow it: 9:16 is 0, 1:1 is 2,
     * 3:4 is 1 and 16:9 is 3.
     */
    public final static List<BottomDialogData<Integer>> RATIO_LIST = new ArrayList<>();
    public final static List<BottomDialogData<Float>> SPEED_LIST = new ArrayList<>();

    // nav items keyed by edit state
    static SparseArray<List<BottomNavData>> NAV_MAP = new SparseArray<>();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        // The first-level bar; the fourth argument marks items that need a selected clip, which
        // here are only cut and filter.
        List<BottomNavData> origin = new ArrayList<>();
        origin.add(new BottomNavData(R.string.cut, R.drawable.ic_editor_menu_cut, EditAction.ACTION_CUT, true));
        origin.add(new BottomNavData(R.string.music, R.drawable.ic_editor_menu_music, EditAction.ACTION_MUSIC, false));
        origin.add(new BottomNavData(R.string.word, R.drawable.ic_editor_menu_word, EditAction.ACTION_WORD, false));
        origin.add(new BottomNavData(R.string.filter, R.drawable.ic_editor_menu_filter, EditAction.ACTION_FILTER, true));
        origin.add(new BottomNavData(R.string.sticker, R.drawable.ic_editor_menu_sticker, EditAction.ACTION_STICKER, false));
        origin.add(new BottomNavData(R.string.ratio, R.drawable.ic_proportion, EditAction.ACTION_RATIO, false));

        List<BottomNavData> clip = new ArrayList<>();
        // Main-clip actions; every one of them requires a selected clip.
        clip.add(new BottomNavData(R.string.split, R.drawable.ic_editor_menu_split, EditAction.ACTION_SPLIT, true));
        clip.add(new BottomNavData(R.string.delete, R.drawable.ic_editor_menu_delete, EditAction.ACTION_DELETE, true));
        clip.add(new BottomNavData(R.string.changespeed, R.drawable.ic_editor_menu_speed, EditAction.ACTION_CHANGE_SPEED, true));
        clip.add(new BottomNavData(R.string.volume, R.drawable.ic_editor_menu_volumn, EditAction.ACTION_CHANGE_VOLUME, true));

        List<BottomNavData> music = new ArrayList<>();
        // In each second-level list, add needs no selected clip except filter add, and the volume,
        // style and delete items all need one.
        music.add(new BottomNavData(R.string.add, R.drawable.ic_editor_menu_addmusic, EditAction.ACTION_MUSIC_ADD, false));
        music.add(new BottomNavData(R.string.volume, R.drawable.ic_editor_menu_volumn, EditAction.ACTION_MUSIC_CHANGE_VOLUME, true));
        music.add(new BottomNavData(R.string.delete, R.drawable.ic_editor_menu_delete, EditAction.ACTION_MUSIC_DELETE, true));

        List<BottomNavData> word = new ArrayList<>();
        word.add(new BottomNavData(R.string.add, R.drawable.ic_editor_menu_addtext, EditAction.ACTION_WORD_ADD, false));
        word.add(new BottomNavData(R.string.word_style, R.drawable.word_style_icon, EditAction.ACTION_WORD_STYLE, true));
        word.add(new BottomNavData(R.string.delete, R.drawable.ic_editor_menu_delete, EditAction.ACTION_WORD_DELETE, true));

        List<BottomNavData> filter = new ArrayList<>();
        filter.add(new BottomNavData(R.string.add, R.drawable.ic_editor_menu_filter, EditAction.ACTION_FILTER_ADD, true));
        filter.add(new BottomNavData(R.string.delete, R.drawable.ic_editor_menu_delete, EditAction.ACTION_FILTER_DELETE, true));

        List<BottomNavData> sticker = new ArrayList<>();
        sticker.add(new BottomNavData(R.string.add, R.drawable.ic_editor_menu_sticker, EditAction.ACTION_STICKER_ADD, false));
        sticker.add(new BottomNavData(R.string.delete, R.drawable.ic_editor_menu_delete, EditAction.ACTION_STICKER_DELETE, true));

        // Keys are EditState constants, and exactly six states get a list.
        NAV_MAP.put(EditState.STATE_DEFAULT, origin);
        NAV_MAP.put(EditState.STATE_MAIN_EDIT, clip);
        NAV_MAP.put(EditState.STATE_MUSIC_EDIT, music);
        NAV_MAP.put(EditState.STATE_WORD_EDIT, word);
        NAV_MAP.put(EditState.STATE_FILTER_EDIT, filter);
        NAV_MAP.put(EditState.STATE_STICKER_EDIT, sticker);

        // The first value is the code compared with Session.ratio() and passed to changeRatio; the
        // second is the label shown.
        RATIO_LIST.add(new BottomDialogData<>(0, "9:16"));
        RATIO_LIST.add(new BottomDialogData<>(2, "1:1"));
        RATIO_LIST.add(new BottomDialogData<>(1, "3:4"));
        RATIO_LIST.add(new BottomDialogData<>(3, "16:9"));

        // Six speeds from 0.25x to 3.0x; each label is the factor followed by x, and the float is
        // what changeSpeed receives.
        SPEED_LIST.add(new BottomDialogData<>(0.25F, "0.25x"));
        SPEED_LIST.add(new BottomDialogData<>(0.5F, "0.5x"));
        SPEED_LIST.add(new BottomDialogData<>(1.0F, "1.0x"));
        SPEED_LIST.add(new BottomDialogData<>(1.5F, "1.5x"));
        SPEED_LIST.add(new BottomDialogData<>(2.0F, "2.0x"));
        SPEED_LIST.add(new BottomDialogData<>(3.0F, "3.0x"));
    }
}
