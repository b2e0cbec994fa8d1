package com.taobao.taopai.business.module.capture;

import android.view.View;
import com.taobao.taopai.business.common.model.TaopaiParams;

public class PasterManager {
    public Object upda;

    public PasterManager() {
    }

    public PasterManager(View arg0, Object arg1, TaopaiParams arg2) {
    }

    public Object setWindowDismissListener(Object arg0) {
        return null;
    }

    public void showPaster() {
    }

    public void destroy() {
    }

    public static class arg0 {
    }
}
