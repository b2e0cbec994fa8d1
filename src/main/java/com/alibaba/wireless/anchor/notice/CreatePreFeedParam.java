package com.alibaba.wireless.anchor.notice;

/**
 * Plain holder of preview fields; callers set the public fields directly.
 */
public class CreatePreFeedParam {

    public long startTime; // 预计开始时间
    public String resourceId; // 商品id 直播间 spm
    public String preOfferIds; // 商品id，多个用逗号分隔
    public String title; // 预告标题
    public String desc; // 备注
    public String coverImg; // 封面图片url
    public String tags; // 标签列表
    public String location; // 城市
    public int feedAttribute;
}
