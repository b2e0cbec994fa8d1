package com.alibaba.wireless.livecore.dinamicx.assist.follow;

/**
 * One page of the follow banner (BannerContainer). Its callers read no field of it: each bean is
 * one page.
 */
public class StaticBannerBean {
}
