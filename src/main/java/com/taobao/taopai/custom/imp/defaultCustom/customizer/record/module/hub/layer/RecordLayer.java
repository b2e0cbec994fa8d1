package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.layer;

import android.content.Intent;

public class RecordLayer {
    public void processBack() {
    }

    public void onActivityResult(int arg0, int arg1, Intent arg2) {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
