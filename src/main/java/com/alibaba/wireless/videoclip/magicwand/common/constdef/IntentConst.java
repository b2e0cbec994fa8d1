/*
 * Names the Intent extra keys that screens use to hand over edit data, drafts, media paths,
 * templates and speech parameters. Sender and receiver must read the same constant: changing a
 * value breaks the hand-off without any error, since the receiver just finds no extra.
 */
package com.alibaba.wireless.videoclip.magicwand.common.constdef;

/**
 * intent传参数所需key定义类
 *
 */
public interface IntentConst {

    String KEY_SHARED_ID = "shared_id";
    String KEY_VIDEO_EDIT_DATA = "video_edit_data";
    String KEY_DRAFT_EXTRA = "draft_extra";
    String KEY_MARVEL_BOX_ID = "marvel_box_id";
    String KEY_SCENE = "scene";
    String KEY_PATH = "path";
    /**
     * A separate key from KEY_PATH, so reading one never returns the value stored under the other.
     */
    String KEY_PATHS = "paths";
    String KEY_JSON_PATHS = "json_paths";
    String KEY_IS_SELECT_MEDIA = "is_select_media";
    String KEY_TEMPLATE = "template";
    String KEY_MEDIA_INFO = "media_info";
    String KEY_MEDIA_TYPE = "media_type";
    String KEY_VIDEO_DURATION = "video_duration";
    String KEY_MEDIA_PATH = "media_path";
    String KEY_MEDIA_COVER = "media_cover";
    String KEY_PREVIEW_PATHS = "preview_paths";
    String KEY_RECORD_OUTPUT_PATH = "record_output_path";
    String KEY_TITLE = "title";
    String KEY_URL= "url";
    String KEY_VIDEO_EDIT_TEXT= "video_edit_text";
    String KEY_VIDEO_EDIT_TEXT_ID= "video_edit_text_id";
    String KEY_TEMPLATE_ID= "template_id";
    String KEY_MATERIAL_DETAIL = "material_detail";
    String KEY_MATERIAL_DETAIL_ID = "material_detail_id";
    String KEY_SPEECH_PARAM= "speech_param";
    String KEY_SENTENCES_LIST= "sentences_list";

}
