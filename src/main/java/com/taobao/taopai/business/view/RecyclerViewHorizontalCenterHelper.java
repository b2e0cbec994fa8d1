package com.taobao.taopai.business.view;

public class RecyclerViewHorizontalCenterHelper {
}
