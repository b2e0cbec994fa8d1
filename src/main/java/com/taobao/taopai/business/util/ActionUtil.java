/*
 * Declares only public string constants and a static initializer, with no methods. Going by its
 * existing comments, the values fall into action markers, broadcast action names, keys for passing
 * parameters between pages through intents, and keys for the values returned from recording and
 * editing. Every value is compared as an exact, case-sensitive string, so both sides of an
 * exchange must use the same constant. The whole class is marked deprecated.
 */
package com.taobao.taopai.business.util;

import com.alibaba.wireless.depdog.Dog;

/**
 * 专门用于特殊标识的信息
 *
 * @deprecated
 */
@Deprecated
public class ActionUtil {
    public static final String INCLUDED_SERIALIZABLE = "included_serializable";

    /**
     * 用来标识当前进行的动作
     */
    public static final String TO_EDIT_TYPE = "to_edit_type"; //文件系统选择视频发到edit
    /**
     * Values mix snake_case with camelCase forms such as this one, "taoLive" and
     * "productChooserUrl", so a key cannot be rebuilt from a naming pattern and has to be taken
     * from the constant.
     */
    public static final String V_EXTERN_MUSIC_TYPE = "externMusic"; //视频编辑专用的音频编辑的入口的type
    public static final String PUBLISH = "publish";//发布,如video，photo
    public static final String TAO_LIVE = "taoLive";
    /**
     * Unlike the short extra keys, the broadcast values are fully qualified strings, and a
     * receiver only matches when its filter action equals the string exactly.
     */
    public static final String UPLOAD_RETRY_ACTION = "com.taobao.android.taopai.broadcast.reupload";    //重新上传广播
    public static final String INSTALL_BUNDLE_ACTION = "com.taobao.android.taopai.broadcast.dependency";    //下载bundle的广播
    /**
     * Holds the same string as INSTALL_BUNDLE_ACTION, so the two constants are interchangeable: a
     * broadcast sent with one is matched by a filter built from the other.
     */
    public static final String INSTALL_BUNDLE_BROADCAST_DOEN = "com.taobao.android.taopai.broadcast.dependency"; //下载bundle的广播

    /**
     * intent传递业务参数专用
     */
    public static final String K_CLIP_OUTPUT_PATH = "clip_output_path";

    public static final String K_CLIP_TOUCH_ENABLE = "clip_touch_enable";//(按一次点一次进行裁切) true 有效 ; false 无效
    public static final String K_CLIP_PRESET_POINT = "clip_preset_point"; //mp3 裁切需要 (裁切起点) int 类型
    public static final String K_CLIP_OUTPUT_POINT = "clip_output_point"; //mp3 裁切需要 (裁切产生的音频) int 类型
    public static final String EXTRA_KEY_CLIP_LOCAL_VIDEO_INFO = "taopai_clip_local_video_info";//(本地视频裁切)跳转的video_path需要
    /**
     * Its value "max_clip_duration" is a different key from KEY_TP_MAX_RECORD_DURATION
     * ("max_duration") and K_RECORD_MAX_LIMITED, so a limit put under one is not seen under the
     * others.
     */
    public static final String EXTRA_KEY_CLIP_LOCAL_VIDEO_MAX_CLIP_DURATION = "max_clip_duration";//(本地视频裁切)最大可裁切时长
    /**
     * tpb_extension_scene
     */
    public static final String K_EXTENSION_SCENE = "tpb_extension_scene";//tpb_extension_scene 场景值
    public static final String K_TIMELINE_ENABLE = "timeline_enable"; //传入true 则加入剪辑功能
    public static final String K_VIDEO_TAG_OFF = "video_tag_off"; //视频标签
    public static final String K_SYNC_PUBLISH = "sync_publish"; //true则同步到动态
    public static final String K_SHOP_TAG_ON = "shop_tag_on"; //开启视频编辑加标签功能
    public static final String K_MAX_IMPORT_DURATION = "max_import_duration";//限制本地视频导入时长的最大限制
    public static final String K_DURATION_LIMIT_OFF = "duration_limit_off"; //只针对K_MAX_IMPORT_DURATION、K_MIN_IMPORT_DURATION有效
    public static final String K_MIN_IMPORT_DURATION = "min_import_duration";//限制本地视频导入时长的最小限制
    public static final String K_RECORD_MAX_LIMITED = "record_max_limited"; //限制录制视频的最大时长
    public static final String KEY_PIC_BACK_CAMERA = "pic_back_camera";    //拍照默认后置摄像头
    public static final String K_RECORD_OUTPUT_PATH = "record_output_path";//(页面录制视频和拍照专用) 入参录制或者照片地址
    public static final String K_EXTEA_THEME = "taopai_theme"; //主题风格
    /**
     * Scene keys are separate extras with distinct values: "biz_scene" here, "scene" for
     * EXTRA_KEY_SCENE, "tpb_extension_scene" for K_EXTENSION_SCENE and "ugc_scene" further down.
     */
    public static final String K_BIZ_SCENE = "biz_scene"; //业务场景
    public static final String KEY_PIC_SHOT_RATIO = "pic_shot_ratio";    //设置拍照比例
    public static final String KEY_PIC_FLASH_OFF = "pic_flash_off";    //拍照闪光灯是否不显
    public static final String KEY_PIC_CAMROTATE_OFF = "pic_camrotate_off";    //拍照旋转摄像头是否不显示
    public static final String KEY_PIC_RATIO_OFF = "pic_ratio_off";    //拍照比例显示按钮是否不显示，对FULL不生效
    public static final String KEY_RECORD_FLASH_OFF = "record_flash_off";    //录像闪光灯是否不显
    public static final String KEY_RECORD_CAMROTATE_OFF = "record_camrotate_off";    //录像旋转摄像头是否不显示
    public static final String KEY_PRESET_PIC_ASPECT = "preset_pic_aspect";//图片编辑界面传入预设图片宽高比
    public static final String KEY_EDIT_CUT_OFF = "edit_cut_off";    //图片编辑界面传入裁剪是否展示
    public static final String KEY_EDIT_COVER_OFF = "edit_cover_off";    //细节页面传入覆盖图片是否展示
    public static final String KEY_CAMERA_PICTURE_SIZE = "camera_picture_size";    //相机拍照的尺寸
    public static final String KEY_CAMERA_VIDEO_SIZE = "camera_video_size";    //相机录像的尺寸
    public static final String KEY_HIGH_RES_PHOTO = "high_res_photo";    //拍照图片是否拉到与屏幕宽度一致
    public static final String KEY_PRODUCT_CHOOSER_URL = "productChooserUrl";    //选择商品的url
    public static final String EXTRA_KEY_STICKER_NAME = "sticker_name";//贴纸名称
    public static final String EXTRA_KEY_STICKER_URL = "sticker_url";    //贴纸url
    public final static String KEY_TEXT_TIP = "text_tips";  //文本title
    public final static String KEY_TEXT_MAX = "text_max"; //文本显示最大数目
    public final static String KEY_VIDEO_PRESET = "video_preset";
    public final static String KEY_VIDEO_MAX = "video_max";
    public final static String KEY_PHOTO_MIN = "photo_min";
    public final static String KEY_PHOTO_MAX = "photo_max";
    //编辑器成片界面下完成按钮的标题
    public final static String EXTRA_KEY_CUSTOM_EDIT_FINISH_TITLE = "editor_finish_title";
    public final static String KEY_CANSKIP = "canskip";
    public final static String KEY_GUIDEVISIBLE = "guidevisible";
    //topic
    public final static String KEY_TOPIC_ID = "topic_id";
    public final static String KEY_TOPIC_TITLE = "topic_title";
    public final static String KEY_TOPIC_TYPE = "topic_type";
    public final static String EXTRA_KEY_SCENE = "scene";
    public final static String EXTRA_KEY_BIZ_TYPE = "biztype";
    /**
     * Distinct from K_EXTEA_THEME, because "theme_style" and "taopai_theme" are separate extras
     * and setting one leaves the other absent.
     */
    public final static String EXTRA_KEY_THEME_STYLE = "theme_style";
    //edit
    public static final String KEY_MEDIA_TYPE = "media_type";
    public static final String KEY_IMAGE_EDIT_ENABLE = "image_edit_enable";
    public static final String KEY_IMAGE_FILTER_ENABLE = "image_filter_enable";
    public static final String KEY_IMAGE_GOODS_ENABLE = "image_goods_enable";
    public static final String KEY_IMAGE_TAG_ENABLE = "image_tag_enable";
    public static final String KEY_IMAGE_CUT_ENABLE = "image_cut_enable";
    public static final String KEY_IMAGE_STICKER_ENABLE = "image_sticker_enable";
    public static final String KEY_MEDIA_CHECK = "media_check";
    public static final String KEY_ITEM_PIC_URL = "item_pic_url";
    public static final String KEY_ITEM_IDS = "item_ids";
    public static final String KEY_FRAME_ID = "frame_id";
    public static final String KEY_MUSIC_URL = "music_url";//选中的音乐
    public static final String KEY_MUSIC_ID = "music_id";
    /**
     * The input start time uses "music_start_ms", while the returned start time uses
     * KEY_TP_RETURN_MUSIC_START_MS ("musicStartMs"), so an input key cannot be reused to read the
     * result.
     */
    public static final String KEY_MUSIC_START_MS = "music_start_ms";

    //分享使用参数
    public static final String EXTRA_KEY_SHARE_VIDEO_PATH = "video_path";
    public static final String EXTRA_KEY_SHARE_SELECTED_TAGS = "video_selected_tags";
    //模板ID
    public static final String KEY_TEMPLATE_ID = "m_template_id";
    public static final String KEY_RECORD_TIMER_OFF = "record_timer_off";
    /**
     * Generic values like "message", "index", "width" and "height" carry no prefix, so any other
     * extra with the same name in the same bundle overwrites them or is overwritten by them.
     */
    public static final String KEY_TP_RETURN_VIDEO_MSG = "message";
    public static final String KEY_USER_TYPE = "user_type";
    public static final String KEY_USER_ID = "user_id";
    /**
     * 录制视频专用key
     */
    public static final String KEY_UNI_SENCE = "uni_sence";

    /**
     * The stored key is the value "record_decals_off", which differs from the constant's name. The
     * same holds for the speed, subtitle and effect switches below, so readers and writers need
     * the constant rather than a literal built from the name.
     */
    public static final String EXTRA_KEY_RECORD_PASTER_OFF = "record_decals_off";
    public static final String KEY_TP_MUSIC_NAME = "music_name";
    public static final String EXTRA_KEY_RECORD_MUSIC_OFF = "record_music_off";
    /**
     * EXTRA_KEY_RECORD_MUSIC_OFF, this key and EXTRA_KEY_FORBID_MUSIC have three different values,
     * so they are three separate extras and setting one puts nothing under the others.
     */
    public static final String EXTRA_KEY_RECORD_MUSIC_ENTRY_OFF = "record_music_entry_off";//是否展示音乐入口
    public static final String EXTRA_KEY_RECORD_SPEED_OFF = "speed_change_off";    //是否展示视频快慢相机按钮
    public static final String EXTRA_KEY_PREVIEW_SUBTITLE_OFF = "subtitle_effect_off";
    public static final String EXTRA_KEY_PREVIEW_EFFECT_OFF = "special_effect_off";
    public static final String EXTRA_KEY_PREVIEW_EDITOR_OFF = "preview_editor_off";
    public static final String KEY_HIDE_ITEM_ENTRY = "hide_item_entry";
    /**
     * 传入录像模板Ids
     */
    public static final String KEY_RECORD_TEMPLATE_IDS = "record_template_ids";
    public static final String KEY_RECORD_TEMPLATE_OPEN_METHOD = "record_template_open_method";
    public static final String KEY_TP_MUSIC_INFO = "music_info";

    //视频页搜索跳转参数
    public static final String KEY_TP_SKIP_BOOLEAN_SHOW = "taopai_skip_boolean_show"; //true 是
    public static final String KEY_TP_SELECTED_CATEGORY_NAME = "selected_category_name"; //搜索词
    //显示拍同款跳转参数
    public static final String KEY_TP_FROM_PICK_PAGE = "from_pick_page";
    public static final String KEY_TP_FROM_QN_TEMPLETE_RECORD_PAGE = "from_qn_templete_record_page";
    public static final String KEY_TP_FROM_RECORD_PAGE = "from_record_page";
    /**
     * 本地视频导入跳转参数
     */
    public static final String KEY_TP_MAX_RECORD_DURATION = "max_duration";

    /**
     * 标签上传后返回的参数
     */
    public static final String KEY_TP_SOCIAL_TYPE = "taopai_social_type"; //String : share/video
    public static final String KEY_TP_SHARE_INFO = "tp_share_info";

    /**
     * 标签所需要的参数
     */
    public static final String KEY_SELLER_ID = "sellerId";
    public static final String EXTRA_KEY_BIZCODE = "bizcode"; //上传所需要的tagcode
    /**
     * 录像拍照成功返回的参数
     */
    public static final String KEY_TP_ENTER_PARAMS = "taopai_enter_param"; // 跳转所有页面的入参都是用这个key取值（intent）
    /**
     * The returned keys in this group are camelCase or single words ("videoURL", "coverUrl",
     * "coverImage"), so they do not line up with the snake_case entry keys.
     */
    public static final String KEY_TP_RETURN_VIDEO_PATH = "videoURL";
    public static final String KEY_TP_RETURN_PAGE = "return_page";    //返回来源标签（record，edit）
    public static final String KEY_TP_QNA_INFO = "qna_info";
    public static final String KEY_TP_RETURN_FILTER_TRACT = "qn_template_filter"; //qn 模板成功 返回的filter
    public static final String KEY_TP_RETURN_AUDIO_TRACT = "qn_template_music";    //qn 模板返回的music
    public static final String KEY_TP_RETURN_VIDEO_COVER_CDN_URL = "coverUrl";
    public static final String KEY_TP_RETURN_VIDEO_COVER = "coverImage";//封面图片
    public static final String KEY_TP_RETURN_TEMPLATE_INDEX = "index";
    public static final String KEY_TP_RETURN_VIDEO_WIDTH = "width";//视频宽
    public static final String KEY_TP_RETURN_VIDEO_HEIGHT = "height";//视频高
    public static final String KEY_TP_RETURN_MUSIC_START_MS = "musicStartMs";//音头开始时间
    /**
     * 裁剪图片封面用
     */
    public static final String EXTRA_KEY_CROP_COVER_RATIO_X = "video_cover_crop_ratio_x";
    public static final String EXTRA_KEY_CROP_COVER_RATIO_Y = "video_cover_crop_ratio_y";
    /**
     * 分享：千牛上传效果商品参数
     */
    public static final String EXTRA_KEY_SHARE_QN_TAG_MAX = "tag_max_count";
    public static final String EXTRA_KEY_SHARE_QN_SELECTED_ITEMS = "selected_items";

    //选择的音乐类型
    public final static String KEY_TP_MUSIC_TYPE = "music_type";

    public static final String KEY_TP_OTHER_PARAMS_MAP = "other_params_map";
    public static final String KEY_ONION_POSE_IDS = "selected_pose_ids";
    /**
     * "item_max" is a separate key from "video_max", "photo_max" and "text_max", so each limit
     * travels under its own extra.
     */
    public static final String KEY_ONION_MAX_ITEM = "item_max";
    public static final String KEY_ONION_POSE_CLOSE_METHOD = "pose_template_close_method";
    public static final String KEY_SELECTED_POSE_ID = "selected_pose_id";
    public static final String KEY_TP_SELECT_GOODS = "taopai_select_goods";
    public static final String KEY_LOCATION_ENTRY = "location_entry";  //是否显示地理位置

    // 模板id
    public static final String EXTRA_KEY_TOPIC_MEDIA_TID = "material_id";
    public static final String EXTRA_KEY_TOPIC_BIZ_ID = "topic_bizid";
    public static final String EXTRA_KEY_TOPIC_BIZ_TYPE = "topic_biztype";

    public static final String KEY_ONIOLN_FITTING_ROOM_SCENE = "ugc_scene";
    public static final String KEY_ONION_FITTING_ROOM_STORE_ID = "storeId";
    /**
     * Shares the value "sellerId" with KEY_SELLER_ID, so both constants address one extra, and
     * putting both into a single bundle keeps only the value written last.
     */
    public static final String KEY_ONION_FITTING_ROOM_SELL_ID = "sellerId";
    public static final String KEY_ONION_FITTING_ROOM_REF_ID = "ref_id";

    /**
     * 能否开启草稿箱自动保存
     */
    public static final String EXTRA_KEY_OPEN_DRAFT_AUTO_SAVE = "open_draft_auto_save";

    /**
     * 是否同步上传
     */
    public static final String EXTRA_KEY_SYNC_UPLOAD = "sync_upload";

    /**
     * 不展示音乐入口
     */
    public static final String EXTRA_KEY_FORBID_MUSIC = "forbid_music_entry";

    static {
        // This runs when the class is initialized, but reading one of the constants above does not
        // trigger it: they are compile-time constants, which the compiler copies into the calling
        // class.
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
}
