package com.taobao.taopai.business.util;

public class PageUrlConstants {
    public static String CROP_PAGE_URL = "crop_page_url";

    public static String VIDEO_CLIP_PAGE_URL = "video_clip_page_url";

    public static String VIDEO_RECORD_PAGE_URL = "video_record_page_url";

    public static String IMAGE_EDIT_PAGE_URL = "image_edit_page_url";

    public static String SHARE_VIDEO_COVER_PAGE_URL = "share_video_cover_page_url";

    public static String SHARE_VIDEO_TAG_PAGE_URL = "share_video_tag_page_url";

    public static String LIVE_PREVIEW_PAGE_URL = "live_preview_page_url";

    public static String QNA_PAGE_URL = "qna_page_url";

    public static String GOODS_LIST_PAGE_URL = "goods_list_page_url";

    public static String UPLOAD_MANAGER_PAGE_URL = "upload_manager_page_url";

    public static String SOCIAL_VIDEO_RECORD_REFACTOR_PAGE_URL = "social_video_record_refactor_page_url";

    public static String PICK_VIDEO_PAGE_URL = "pick_video_page_url";

    public static String IMAGE_GALLERY_PAGE_URL = "image_gallery_page_url";

    public static String SOCIAL_VIDEO_PREVIEW_PAGE_URL = "social_video_preview_page_url";

    public static String IMAGE_EDIT_NEW_PAGE_URL = "image_edit_new_page_url";

    public static String IMAGE_EDIT_OLD_PAGE_URL = "image_edit_old_page_url";

    public static String SELECT_MUSIC_PAGE_URL = "select_music_page_url";

    public static String OTHER_MUSIC_PAGE_URL = "other_music_page_url";

    public static String IMAGE_PREVIEW_PAGE_URL = "image_preview_page_url";

    public static String MERGE_VIDEO_PAGE_URL = "merge_video_page_url";

    public static String TEMPLATE_LOCAL = "template_local";

    public static String TEMPLATE_EDIT = "template_edit";

    public static String FLAT_RECORD = "flat_record";

    public static String RELATED_GOODS = "related_goods";

    public static String TEST_OUTPUT_URL = "test_output_url";

    public static String SOCIAL_VIDEO_RECORD_PAGE_URL = "social_video_record_page_url";

    public static String SOCIAL_VIDEO_PREVIEW_PAGE_REFACTOR_URL = "social_video_preview_page_refactor_url";

    public static String EDIT_PAGE_URL = "edit_page_url";

    public static String PUBLISH_PAGE_URL = "publish_page_url";

    public static String SOCIAL_VIDEO_LIVE_PREVIEW_PAGE_URL = "social_video_live_preview_page_url";
}
