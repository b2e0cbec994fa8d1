package com.taobao.taopai.publish;

import android.content.Context;

public class DefaultPublishManager {
    public DefaultPublishManager() {
    }

    public DefaultPublishManager(Context arg0, int arg1) {
    }
}
