/*
 * Holds editor metadata that fastjson binds to and from the snake_case keys named in each
 * JSONField annotation. Width, height and ratio type are kept as strings rather than numbers.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.BaseData;

import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming these public fields, which JSON binding
 * reaches by reflection.
 */
@Keep
public class EditorExtraInfo {
    @JSONField(name = "editor_video_width")
    public String mVideoWidth;
    @JSONField(name = "editor_video_height")
    public String mVideoHeight;
    @JSONField(name = "editor_video_ratio_type")
    public String mRatioType;
    @JSONField(name = "editor_material_detail")
    public List<BaseData> mMaterialDetailList;
    @JSONField(name = "editor_auto_word_clipid")
    public List<String> mAutoWordClipIdList;

    @JSONField(name = "editor_speech_word_clipid")
    @Deprecated
    public List<String> mSpeechWordClipIdList;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
