/*
 * Static helpers for the editor. They keep a process-wide map from clip id to BaseData and turn a
 * MarvelBox's main tracks into path-and-duration records. They also set up the default font, store
 * one preference and convert type codes, scales and a progress value to a frame rate.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;
import com.alibaba.wireless.videoclip.util.io.AssetsUtils;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.sp.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EditorHelper {
    private final static String DEFAULT_FONT = "Alibaba-PuHuiTi-Medium.ttf";
    public static final float SCALE_STICKER = 0.5f;
    public static final float SCALE_DEFAULT = 1.0f;
    public static final float POSITION_OFFSET = 0.5f;
    /**
     * Shared by every caller in the process and emptied only by clearBaseData. A plain HashMap, so
     * it has no synchronization.
     */
    private static final Map<String, BaseData> sBaseDatas;
    private static final float MAX_FPS = 10.0f;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        sBaseDatas = new HashMap<>();
    }

    public static void clearBaseData(){
        sBaseDatas.clear();
    }

    /**
     * The clip id is written into the data as well, so the key and the object agree. A second bind
     * with the same id replaces the earlier entry.
     */
    public static void bindBaseData(String clipId, BaseData data) {
        data.mClipId = clipId;
        sBaseDatas.put(clipId, data);
    }

    /**
     * Returns null for an id that was never bound or has been cleared.
     */
    public static BaseData getBaseData(String clipId) {

        return sBaseDatas.get(clipId);
    }

    /**
     * Walks the main tracks in order and each track's clips in order, skipping tracks with no
     * clips. It returns null when the box is null or there is no main track, and returns an empty
     * list when no clip yields a resource.
     */
    public static List<ResourceInfo> getSortMainTrackSourceList(MarvelBox marvelBox) {
        if (marvelBox == null) {
            return null;
        }
        List<String> trackIds = marvelBox.meEditor.getTrackIdList("main");
        if (trackIds == null || trackIds.isEmpty()) {
            return null;
        }
        List<ResourceInfo> list = new ArrayList<>();
        for (String trackId : trackIds) {
            List<String> clipsId = marvelBox.meEditor.getClipIdList(trackId);
            if (clipsId == null || clipsId.isEmpty()) {
                continue;
            }
            for (String clipId : clipsId) {
                String resId = marvelBox.meEditor.getClipResId(clipId);
                ResourceInfo info = findSource(marvelBox, resId);
                if (info != null) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * Despite the NonNull marks, a null box or an empty resId returns null. Otherwise a new
     * ResourceInfo is built each call from the editor's path and microsecond duration, without
     * checking that the resource exists.
     */
    public static ResourceInfo findSource(@NonNull MarvelBox marvel, @NonNull String resId) {
        if (marvel == null || TextUtils.isEmpty(resId)) {
            return null;
        }
        ResourceInfo resourceInfo = new ResourceInfo();
        resourceInfo.mPath = marvel.meEditor.getResPath(resId);
        resourceInfo.mDurationUs = marvel.meEditor.getResDurationUs(resId);
        return resourceInfo;
    }

    /**
     * The font is copied from assets only when the target file is missing, but the path is
     * registered with the core editor on every call.
     */
    public static void prepareDefaultFontTTF(Context context, MarvelBox marvelBox) {
        if (!FileUtil.isFileExist(getDefaultFontTTFPath(context))) {
            AssetsUtils.copyAssets(context, "font/" + DEFAULT_FONT, getDefaultFontTTFPath(context));
        }
        marvelBox.meEditor.getCoreEditor().setDefaultFontFile(getDefaultFontTTFPath(context));
    }

    /**
     * The context argument is not used; the path depends only on PathConfig's font directory.
     */
    public static String getDefaultFontTTFPath(Context context) {
        return PathConfig.getFontDir() + "/font/" + DEFAULT_FONT;
    }

    public static boolean isApplyAllSameWord() {
        // Defaults to true when the preference has never been written.
        return PreferencesUtils.getBoolean(AppUtil.getApplication(), "key_editor_apply_all_same_word", true);
    }

    public static void setApplyAllSameWord(boolean value) {
        PreferencesUtils.putBoolean(AppUtil .getApplication(), "key_editor_apply_all_same_word", value);
    }

    /**
     * Codes 2, 3 and 6 map to themselves, 4 and 5 swap (4 gives 5, 5 gives 4), and any other code
     * gives -1.
     */
    public static int actionTypeToTrackType(int type) {
        int trackType;
        switch (type) {
            case 2:
                trackType = 2;
                break;
            case 3:
                trackType = 3;
                break;
            case 4:
                trackType = 5;
                break;
            case 5:
                trackType = 4;
                break;
            case 6:
                trackType = 6;
                break;
                default:
                    trackType = -1;
                    break;
        }
        return trackType;
    }

    public static float getConvertScale(int type) {
        // Type 1 is scaled to 0.5; every other type is left at 1.0.
        return type == 1 ? SCALE_STICKER : SCALE_DEFAULT;
    }

    public static float getCurFps(float progress) {
        float fps = progress;
        if (fps > 1.0f) {
            fps = 14.5f * fps - 13.5f;
        } else if (!(fps < 1.0f)) {
            fps = 1.0F;
        }
        if (fps > MAX_FPS) {
            fps = MAX_FPS;
        }
        return fps;
    }
}
