package com.taobao.taopai.business.image.adaptive.impl;

public class DefaultStatistic {
}
