package com.alibaba.wireless.roc.data;

/**
 * Component data kept as the raw JSON text.
 */
public class StringComponentData implements ComponentData {

    private final String data;

    public StringComponentData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
