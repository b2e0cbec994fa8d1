package com.alibaba.wireless.anchor.event;

/**
 * 显示添加宝贝页面
 */
public class ShowAddOfferEvent {

}
