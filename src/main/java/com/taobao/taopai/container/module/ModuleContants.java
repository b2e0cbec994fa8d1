/*
 * Shared string constants: the names of editor modules and the keys used for module and color
 * settings.
 */
package com.taobao.taopai.container.module;

import com.alibaba.wireless.depdog.Dog;

public class ModuleContants {

    /**
     * With CustomModuleGroup.getModule(name, ugcId) a name is joined to the id, so "Cut" with id
     * "3" becomes key "Cut3".
     */
    public static final String MODULE_EFFECT = "Effect";
    public static final String MODULE_FILTER  = "Filter";
    public static final String MODULE_MUSIC  = "Music";
    public static final String MODULE_COVER = "Cover";
    public static final String MODULE_LABLE = "Lable";
    public static final String MODULE_CUT = "Cut";

    //不能影响多个模块的字段，suffix使用UGCID
    public static final String KEY_COLOR_SHADER = "key_colorShader";

    //encapsulate color parameter key
    public static final String KEY_SEEKBAR_LEFT = "key_seekBarLeft";
    public static final String KEY_SEEKBAR_RIGHT = "key_seekBarRight";
    public static final String KEY_SEEKBAR_LRCENTER = "key_seekBarLRCenter";
    public static final String KEY_FILTER_CHOOSED_BACKGROUND = "key_filterChoosedBackground";
    public static final String KEY_FILTER_TITLE_COLOR ="key_filterTitleColor";

    public static final String KEY_MODULE_BGCOLOR="key_module_bgcolor";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
}
