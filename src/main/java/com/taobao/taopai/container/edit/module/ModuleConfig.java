package com.taobao.taopai.container.edit.module;

import com.taobao.taopai.business.common.model.TaopaiParams;

public class ModuleConfig {
    public static Object getVideoEditorConfig(TaopaiParams arg0) {
        return null;
    }
}
