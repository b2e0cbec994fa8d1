// Stand-in for the UI kit's list item click listener.
package com.taobao.uikit.component.listener;

import android.view.View;

public interface OnItemClickListener<T> {

    void onClick(View view, T item);
}
