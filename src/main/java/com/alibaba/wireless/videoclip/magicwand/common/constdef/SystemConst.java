/*
 * App-wide values: broadcast action strings, time spans in microseconds, file and folder names,
 * activity request codes, edit and export source codes, and recording page addresses.
 */
package com.alibaba.wireless.videoclip.magicwand.common.constdef;

/**
 * 系统级别的常量,如广播通知的字符串
 *
 */
public interface SystemConst {

    String BIZ_LINE                               = "qinpai";
    /**
     * A broadcast reaches only receivers whose filter names the same action string, so sender and
     * receivers share these constants.
     */
    String ACTION_PUBLISH_SUCCESS                 = "action.publish.success";
    String ACTION_PUBLISH_FAIL                    = "action.publish.fail";
    String ACTION_SHOOT_TEMPLATE_FAVORITE_CHANGE  = "action.shoot.template.favorite.change";
    String ACTION_CUT_TEMPLATE_FAVORITE_CHANGE    = "action.cut.template.favorite.change";
    String ACTION_SAVE_DRAFT_SUCCESS              = "action.save.draft.success";
    String ACTION_DRAFT_CONTENT_UPDATE            = "action.draft.content.update";
    String ACTION_USER_ROLE_CHANGE                = "action.user.role.change";
    String ACTION_GET_SHOP_INFO_SUCCESS           = "action.get.shop.info.success";
    /**
     * Microseconds: 1,000,000 µs is one second, and HALF_SECOND_US is 500,000 µs.
     */
    long ONE_SECOND_US = 1000000;
    long HALF_SECOND_US = 500000;
    /**
     * 3 × 1,000,000 = 3,000,000 µs, three seconds, which fits in int; it widens to long when mixed
     * with the constants above.
     */
    int TRACK_IMAGE_DURATION_US = 3 * 1000000;
    String MAI_MATERIAL_JSON = "material.json";
    String FALCON = "falcon.json";
    String PROJECT = "project";
    String FILTER = "filter";
    String COVER = "cover";
    String DRAFT = "draft";
    String TRANSITION = "transition";
    /**
     * Codes handed to startActivityForResult come back in onActivityResult, where the caller tells
     * results apart by them.
     */
    int REQUEST_CODE_PUBLISH        = 7;
    int REQUEST_CODE_VIDEO_CUT      = 6;
    int REQUEST_CODE_RECORD         = 5;
    int REQUEST_CODE_CHOOSE_LOCAL_MUSIC = 4;
    int REQUEST_MEDIA_PREVIEW       = 3;
    int REQUEST_SELECT_MEDIA_CODE   = 2;
    int REQUEST_CODE_EXPORT         = 1;
    int REQUEST_CODE_INPUT_TEXT     = 1;
    int REQUEST_CODE_CROP           = 8;

    int DEFAULT_RATIO_TYPE = 0;
    int DIALOG_TYPE_RATIO = 1;

    /**
     * 编辑来源
     */
    int EDIT_FROM_CUT = 1;
    /**
     * EDIT_FROM_CUT and EDIT_FROM_DRAFT name where the editor's content came from.
     */
    int EDIT_FROM_DRAFT = 2;

    /**
     * 口播编辑的导出
     */
    int EXPORT_FROM_SPEECH = 2;

    interface URL{
        String RECORD           = "http://h5.m.taobao.com/taopai/tpdefault.html?scene=picasso&media_type=video|photo&theme_style=theme_gf&record_music_entry_off=1";

        String FREE_RECORD      = "http://h5.m.taobao.com/taopai/tpdefault.html?scene=only_record&theme_style=theme_gf&media_type=video|photo&show_video_pick=0&record_music_entry_off=1&preset_record_aspect=0";
    }

}
