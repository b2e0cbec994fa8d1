package com.taobao.taopai.clip;

public class ClipState {
    public static ClipState CAPTURING;

    public static int SELECTED = 11093;

    public static ClipState READY;
}
