package com.taobao.taopai.business.common;

public class ReturnType {
    public static int EDIT = 3331;
}
