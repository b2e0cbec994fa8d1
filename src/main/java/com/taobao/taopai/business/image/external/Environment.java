package com.taobao.taopai.business.image.external;

public class Environment {
    public static Object instance() {
        return null;
    }
}
