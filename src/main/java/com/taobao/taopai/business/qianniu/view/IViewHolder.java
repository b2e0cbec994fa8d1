package com.taobao.taopai.business.qianniu.view;

import android.view.View;

public class IViewHolder {
    public IViewHolder() {
    }

    public IViewHolder(View arg0) {
    }
}
