package com.taobao.taopai.reactive.android;

public interface NetworkLimitCallback {
}
