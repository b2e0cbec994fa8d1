package com.taobao.taopai.util;

public class Throwables {
}
