package com.alibaba.wireless.wangwang.ui2;

import android.view.View;

/**
 * A tap on a list row: its position, its view and the data it shows.
 */
public interface ItemClick {
    void onItemClick(int position, View view, Object data);
}
