package com.alibaba.wireless.livecore.dinamicx.assist;

/**
 * One page of a loop banner (WorkLoopBannerView). Its callers read no field of it: each bean is
 * one page.
 */
public class LoopBannerBean {
}
