/*
 * Key names for values passed through a draft's extra data, for example as map keys given to
 * ExtraDraftAction.extra, which writes each key verbatim into extra.json.
 */
package com.alibaba.wireless.videoclip.magicwand.business.draft;

/**
 * 草稿箱里需要传递的数据的key值
 */
public interface DraftConstant {

    String KEY_EDITOR_AUTO_WORD_CLIPID = "editor_auto_word_clipid";

    String KEY_EDITOR_VIDEO_WIDTH = "editor_video_width";       // 画布宽度
    String KEY_EDITOR_VIDEO_HEIGHT = "editor_video_height";     // 画布高度
    String KEY_EDITOR_VIDEO_RATIO_TYPE = "editor_video_ratio_type";

    String KEY_EDITOR_SPEECH_SENTENCES = "editor_speech_sentences";
    String KEY_EDITOR_MATERIAL_DETAIL = "editor_material_detail";
    String KEY_EDITOR_SPEECH_WORD_CLIPID = "editor_speech_word_clipid";
}
