package com.taobao.taopai.business.util;

public class UriSupport {
}
