package com.taobao.taopai.business.util;

public interface CustomClickListener {
    void onSingleClick();

    void onFastClick();
}
