package com.taobao.taopai.clip;

public class ClipState {
    public static ClipState CAPTURING;

    public static int SELECTED = 9280;

    public static ClipState READY;
}
