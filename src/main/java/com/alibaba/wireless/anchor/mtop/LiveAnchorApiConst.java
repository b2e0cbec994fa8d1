/*
 * Collects the MTOP API names the anchor side calls, extending LiveRoomApiConst so its inherited
 * names are reachable through this class too. The fields are public static but not final, so any
 * code can reassign one at runtime and every later reader sees the new name.
 */
package com.alibaba.wireless.anchor.mtop;

import com.alibaba.wireless.livecore.common.LiveRoomApiConst;

public class LiveAnchorApiConst extends LiveRoomApiConst {
    /**
     * 新建直播
     */
    public static String LIVE_CREATE = "mtop.1688.wbc.wirelessliveservice.startlivefeed";

    /**
     * 取得 单品推荐/店铺推荐接口
     */
    public static String LIVE_OFFER_LIST = "mtop.alibaba.wireless.live.queryanchorofferlist";

    /**
     * 开始直播
     */
    public static String LIVE_READY_TO_LIVE = "mtop.alibaba.wireless.live.beforestart";

    /**
     * 设置单品/店铺推荐置顶
     */
    public static String LIVE_LIVEOFFERSERVICE_SETTOP = "mtop.1688.wbc.liveofferservice.setTop";

    /**
     * 结束时延直播间数据接口，主播用
     */
    public static String LIVE_END_PRE = "mtop.1688.wbc.wirelessliveservice.preendlivedatashow";

    /**
     * 结束直播接口
     */
    public static String LIVE_END = "mtop.1688.wbc.wirelessliveservice.endlivefeed";

    /**
     * 查询助理信息，确定助理的有效性，同时获取分享助理的信息给主播看,用于获取，和查询优惠券
     */
    public static String LIVE_LIVE_ROOM_EXTRAINFO = "mtop.alibaba.wireless.live.liveRoomExtraInfo";

    /**
     * 敏感词过滤
     */
    public static String LIVE_FORBIDDEN = "mtop.1688.wbc.wirelessliveservice.forbiddenwords";

    /**
     * 助理群发红包，分享单品，分享店铺
     */
    public static String LIVE_ASST_SEND_COUPON = "mtop.alibaba.wireless.assistlive.assistSendCoupon";
    /**
     * Share-offer name for the assistant, the counterpart of the assistant coupon call above.
     */
    public static String LIVE_ASST_SEND_OFFER = "mtop.alibaba.wireless.assistlive.assistShareOffer";

    /**
     * 取得优惠券
     */
    public static String LIVE_MY_COUPONS = "mtop.1688.wbc.wirelessliveservice.querysellercoupons";
    /**
     * Coupon query made through the assistant, beside the seller coupon query above.
     */
    public static String LIVE_ASST_QUERY_COUPONS_BY_ASSIST = "mtop.alibaba.wireless.live.query.queryCouponsByAssist";

    /**
     * 查询助理发的红包列表
     */
    public static String LIVE_ASST_QUERY_LIVEROOM_SELLER_COUPONS = "mtop.1688.wbc.wirelessliveservice.liveroomsellercoupons";

    /**
     * 主播群发红包，分享offer，分享feed
     */
    public static String LIVE_SEND_COUPONS = "mtop.1688.wbc.wirelessliveservice.sharecoupon";
    /**
     * Anchor-side share-offer name, matching the assistant's LIVE_ASST_SEND_OFFER.
     */
    public static String LIVE_SEND_OFFER = "mtop.1688.wbc.wirelessliveservice.shareoffer";
    /**
     * Short video recording names: this one is the anchor's, the next one the assistant's.
     */
    public static String LIVE_RECORD_SHORTVIDEO = "mtop.alibaba.wireless.live.recordshortvideo";
    public static String LIVE_ASST_RECORD_SHORTVIDEO = "mtop.alibaba.wireless.assistlive.assistRecordShortVideo";
    // The assistant's recording call reads the endpoint under this name.
    public static String LIVE_ASSIST_RECORD_SHORTVIDEO = LIVE_ASST_RECORD_SHORTVIDEO;

    /**
     * 获取直播间配置
     */
    public static String LIVE_LIVE_ROOM_GET_CONFIG = "mtop.alibaba.cbu.wprc.content.getConfig";

    /**
     * 获取直播数据
     */
    public static String LIVE_GET_ONLINE_DATA = "mtop.alibaba.wireless.live.getonlinedata";

    /**
     * 获取直播间商品的点赞和点击补偿数据
     */
    public static String LIVE_GET_ONLINE_OFFER_DATA = "mtop.alibaba.wireless.live.getonlineofferdata";

    /**
     * 获取直播间配置（其他数据）
     */
    public static String LIVE_DETAIL_EXTRA = "mtop.1688.wbc.wirelessliveservice.getlivefeedother";

    /**
     * 秒杀接口
     */
    public static String SEC_KILL_CREATE = "mtop.alibaba.wireless.interactivemarketing.createseckill";
    /**
     * Deletes a seckill created through SEC_KILL_CREATE.
     */
    public static String SEC_KILL_DEL = "mtop.alibaba.wireless.interactivemarketing.deleteseckill";

    /**
     * 团购接口
     */
    public static String GROUP_ON_SALE_CREATE = "mtop.alibaba.wireless.interactivemarketing.creategrouppurchase";

    /**
     * Deletes a group purchase created through GROUP_ON_SALE_CREATE.
     */
    public static String GROUP_ON_SALE_DEL = "mtop.alibaba.wireless.interactivemarketing.delgrouppurchase";

    /**
     * Consume-pre call, named like the ConsumePreResponse model in this package.
     */
    public static String LIVE_CONSUME_PRE = "mtop.1688.wbc.wirelessliveservice.consumepre";

}
