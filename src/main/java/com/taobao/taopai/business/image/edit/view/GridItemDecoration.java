package com.taobao.taopai.business.image.edit.view;

public class GridItemDecoration {
}
