package com.taobao.taopai.material.manager;

public class BaseMaterialBusiness {
    public void cancel() {
    }
}
