package com.taobao.taopai.material.params;

public class MaterialDetailParams {
    private int tid;

    private String bizLine;

    public String getBizLine() {
        return bizLine;
    }

    public int getTid() {
        return tid;
    }
}
