package com.taobao.taopai.ui;

public class UIConst {
    public static Object dp44;

    public static int dp24;

    public static int dp30;

    public static int dp300;

    public static Object dp2;

    public static int dp12;
}
