package com.taobao.taopai.custom.api.record.descriptor;

public class EntranceDescriptor {
    public String entranceName;

    public Object linkedModuleName;

    public boolean isContainsType(int arg0) {
        return false;
    }
}
