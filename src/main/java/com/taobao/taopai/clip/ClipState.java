package com.taobao.taopai.clip;

public class ClipState {
    public static ClipState CAPTURING;

    public static int SELECTED = 63124;

    public static ClipState READY;
}
