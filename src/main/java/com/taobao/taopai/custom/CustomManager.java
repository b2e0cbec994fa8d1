package com.taobao.taopai.custom;

import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.custom.api.TaopaiCustomizer;

public class CustomManager {
    private static CustomManager sInstance;

    public static CustomManager getInstance() {
        if (sInstance == null) {
            sInstance = new CustomManager();
        }
        return sInstance;
    }

    public int getResourceId(String arg0) {
        return 0;
    }

    public Object setTaopaiParameters(TaopaiParams arg0) {
        return null;
    }

    public Object destoryCustomizer() {
        return null;
    }

    public TaopaiCustomizer getCustomizer(int arg0) {
        return null;
    }
}
