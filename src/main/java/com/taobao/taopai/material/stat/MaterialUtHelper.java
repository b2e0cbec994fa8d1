package com.taobao.taopai.material.stat;

public class MaterialUtHelper {
    public static void statSuccessFromNet(Object arg0, String arg1) {
    }

    public static void statFail(Object arg0, String arg1, String arg2) {
    }
}
