package com.taobao.taopai.business.bizrouter;

import android.app.Activity;
import android.content.Intent;

public class TPControllerManager {
    public static TPControllerManager getInstance(Activity arg0) {
        return null;
    }

    public void popAll(Intent arg0) {
    }
}
