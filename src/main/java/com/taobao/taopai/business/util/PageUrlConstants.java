/*
 * Holds the page links as string constants, each one the shared base followed by one page file
 * name.
 */
package com.taobao.taopai.business.util;

/**
 * Links of the recording, editing and publishing pages. The manifest maps each link that opens a
 * page of the app to its activity; the workflow parser maps page names to these links.
 */
public class PageUrlConstants {

    /**
     * Every link starts with this base, so changing it changes all of them. These are compile-time
     * constants, so classes using them keep the old text until they are recompiled too.
     */
    private static final String BASE = "http://h5.m.taobao.com/taopai/";

    public static final String CROP_PAGE_URL = BASE + "crop.html";

    public static final String VIDEO_CLIP_PAGE_URL = BASE + "clip_local.html";

    public static final String VIDEO_RECORD_PAGE_URL = BASE + "video_record.html";

    public static final String IMAGE_EDIT_PAGE_URL = BASE + "image_edit.html";

    public static final String SHARE_VIDEO_COVER_PAGE_URL = BASE + "video_cover.html";

    public static final String SHARE_VIDEO_TAG_PAGE_URL = BASE + "share_video_tag.html";

    /**
     * The file name here differs from the constant name, so match links by the string, not by the
     * name.
     */
    public static final String LIVE_PREVIEW_PAGE_URL = BASE + "video_preview.html";

    public static final String QNA_PAGE_URL = BASE + "qna.html";

    public static final String GOODS_LIST_PAGE_URL = BASE + "goods_list.html";

    public static final String UPLOAD_MANAGER_PAGE_URL = BASE + "upload_manager.html";

    /**
     * Despite the constant name this is record.html. SOCIAL_VIDEO_RECORD_PAGE_URL below is a
     * different link, social_video_record.html.
     */
    public static final String SOCIAL_VIDEO_RECORD_REFACTOR_PAGE_URL = BASE + "record.html";

    public static final String PICK_VIDEO_PAGE_URL = BASE + "video_picker.html";

    public static final String IMAGE_GALLERY_PAGE_URL = BASE + "image_picker.html";

    /**
     * Points at video_edit.html, while SOCIAL_VIDEO_PREVIEW_PAGE_REFACTOR_URL below is a separate
     * preview link.
     */
    public static final String SOCIAL_VIDEO_PREVIEW_PAGE_URL = BASE + "video_edit.html";

    public static final String IMAGE_EDIT_NEW_PAGE_URL = BASE + "image_edit_new.html";

    public static final String IMAGE_EDIT_OLD_PAGE_URL = BASE + "image_edit_old.html";

    public static final String SELECT_MUSIC_PAGE_URL = BASE + "music_choose.html";

    public static final String OTHER_MUSIC_PAGE_URL = BASE + "music_detail.html";

    public static final String IMAGE_PREVIEW_PAGE_URL = BASE + "image_preview.html";

    public static final String MERGE_VIDEO_PAGE_URL = BASE + "merge.html";

    /**
     * TEMPLATE_LOCAL, TEMPLATE_EDIT, FLAT_RECORD and RELATED_GOODS lack the _PAGE_URL suffix but
     * are built the same way.
     */
    public static final String TEMPLATE_LOCAL = BASE + "template_local.html";

    public static final String TEMPLATE_EDIT = BASE + "template_edit.html";

    public static final String FLAT_RECORD = BASE + "flat_record.html";

    public static final String RELATED_GOODS = BASE + "related_goods.html";

    public static final String TEST_OUTPUT_URL = BASE + "test_output.html";

    public static final String SOCIAL_VIDEO_RECORD_PAGE_URL = BASE + "social_video_record.html";

    public static final String SOCIAL_VIDEO_PREVIEW_PAGE_REFACTOR_URL = BASE + "social_video_preview_page_refactor.html";

    public static final String EDIT_PAGE_URL = BASE + "edit.html";

    public static final String PUBLISH_PAGE_URL = BASE + "publish.html";

    public static final String SOCIAL_VIDEO_LIVE_PREVIEW_PAGE_URL = BASE + "social_live_preview.html";
}
