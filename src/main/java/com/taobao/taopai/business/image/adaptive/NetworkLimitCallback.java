package com.taobao.taopai.business.image.adaptive;

public interface NetworkLimitCallback {
}
