// Stand-in for the Dinamic (v2) renderer's result of creating a template view: the view it made.
package com.taobao.android.dinamic.view;

import android.view.View;

public class ViewResult {

    private final View view;

    public ViewResult(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
