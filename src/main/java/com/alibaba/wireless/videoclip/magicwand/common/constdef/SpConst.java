/*
 * SharedPreferences key names for guide flags, shop info, template ratios and the user role. Keys
 * ending in "_" are prefixes rather than whole keys; renaming any key loses the values already
 * saved under it.
 */
package com.alibaba.wireless.videoclip.magicwand.common.constdef;

/**
 * SharedPreference key常量
 *
 */
public interface SpConst {

    String KEY_PRIVACY_POLICY_SHOWED = "privacy_policy_showed";
    String KEY_SHOP_NAME = "shop_name_";
    String KEY_SHOP_LOGO = "shop_logo_";
    String KEY_LOAD_CRASH_LIB_RESULT = "crash_lib_load_result";
    String KEY_CUT_TEMPLATE_RATIO = "cut_template_ratio";
    String KEY_SHOOT_TEMPLATE_RATIO = "shoot_template_ratio";

    String KEY_USER_ACCOUNT_ROLE = "user_account_role_";

    String KEY_HAS_SHOW_SPEECH_EDITOR_NEW_GUIDE= "has_show_speech_editor_new_guide";
    String KEY_HAS_SHOW_TEMPLATE_SLIDE_NEW_GUIDE= "key_has_show_template_slide_new_guide";
    String KEY_EDITOR_APPLY_ALL_SAME_WORD = "key_editor_apply_all_same_word";
}
