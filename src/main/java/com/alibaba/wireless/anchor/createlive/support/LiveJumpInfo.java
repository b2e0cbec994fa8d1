/*
 * Plain data holder with public fields describing a live to be started: cover, title, preview
 * data, location and flags for one-click distribution and 720 mode.
 */
package com.alibaba.wireless.anchor.createlive.support;

public class LiveJumpInfo {
    //来源
    public String tag;
    //封面图
    public String coverUrl;
    //标题
    public String title;
    //是否预告
    public boolean isPre;
    public String preId;
    public String preOfferIds;
    //檔口id
    public String houseNo;
    public boolean noExamine;
    public int feed;
    //地域
    public String location;
    //是否支持一键铺货
    public boolean isSupportOneDeal;
    //是否是720
    public boolean is720;
}
