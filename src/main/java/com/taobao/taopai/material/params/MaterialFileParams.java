package com.taobao.taopai.material.params;

public class MaterialFileParams {
    private String bizLine;

    public MaterialFileParams() {
    }

    public MaterialFileParams(String arg0, Object arg1, int arg2, String arg3, Object arg4) {
    }

    public String getBizLine() {
        return bizLine;
    }
}
