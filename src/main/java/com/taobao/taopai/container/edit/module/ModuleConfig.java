package com.taobao.taopai.container.edit.module;

import com.taobao.taopai.business.common.model.TaopaiParams;

/**
 * The video editor's built-in tool set, as the editor hub reads it when no customizer gives one:
 * the built-in module groups with panels (cut, label, filter, effect), shown as popup panels from
 * the bottom tool bar. The group names are those of the built-in module factory, the icons those
 * the hub maps.
 */
public class ModuleConfig {
    public static String getVideoEditorConfig(TaopaiParams params) {
        return "{\"groups\":["
                + group("Cut", "剪切", "icon_edittool_cut") + ","
                + group("Label", "字幕", "icon_edittool_font") + ","
                + group("Filter", "滤镜", "icon_edittool_filter") + ","
                + group("Effect", "特效", "icon_edittool_effect")
                + "]}";
    }

    private static String group(String group, String name, String icon) {
        return "{\"group\":\"" + group + "\",\"name\":\"" + name + "\",\"category\":\"bottomToolSet\","
                + "\"showType\":\"Popup\",\"icon\":\"@resid:" + icon + "\"}";
    }
}
