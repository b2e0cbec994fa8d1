package com.taobao.taopai.business.bizrouter.grap;

import android.app.Activity;

public class TPControllerGraph {
    public TPControllerGraph() {
    }

    public TPControllerGraph(Activity arg0) {
    }
}
