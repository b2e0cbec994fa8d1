package com.taobao.taopai.business.image.edit.view;

public class GridItemDecoration {
    public GridItemDecoration() {
    }

    public GridItemDecoration(int arg0, int arg1) {
    }
}
