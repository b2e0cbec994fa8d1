/*
 * Defines the event names that anchor screens report through UTLog and builds the parameter maps
 * sent with them. pageButtonClick called with only a name gets its parameters from getCommonArgs,
 * which reads the current user and live ids from the LiveDataManager singleton. getUtArgs starts
 * from that same map and adds fields from the loaded live detail. Each builder returns a new
 * HashMap on every call, so callers may add entries without affecting other callers. Nothing is
 * cached, so every map reflects LiveDataManager at the moment of the call.
 */
package com.alibaba.wireless.anchor.util;

import android.text.TextUtils;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.UTLog;

import java.util.HashMap;

public class AnchorAnalytics {
    /**
     * Private constructor because the class only holds static constants and helpers and is never
     * instantiated.
     */
    private AnchorAnalytics() {
    }


    public final static String TBLSLog = "TBLSLog";

    /**
     * The string values are reported as they are, so changing a value changes the event name that
     * appears in analytics data.
     */
    public static final String START_LIVE = "startLive";
    public static final String STOP_LIVE = "stopLive";
    public static final String FORCE_END = "forceEnd";
    public static final String LIVE_XIEBO_LUZHISHIPIN = "liveXieboLuzhishipin";    //录制视频
    public static final String LIVE_XIEBO_ZAICITUISONG = "liveXieboZaicituisong";  //再次推送
    public static final String LIVE_XIEBO_YOUHUIQUAN = "liveXieboYouhuiquan";    //优惠券
    public static final String LIVE_XIEBO_SHANGPIN = "liveXieboShangpin";      //商品
    public static final String LIVE_XIEBO_SHANGKUAN = "liveXieboShangkuan";    //上款

    /**
     * Recording events come in four pairs, each plain name with an Xb-prefixed twin: start, end
     * with upload, end with download, and cancel.
     */
    public static final String START_RECORD_VIDEO = "StartRecordVideo";
    public static final String XB_START_RECORD_VIDEO = "XbStartRecordVideo";
    public static final String END_RECORD_VIDEO = "EndRecordVideo";    //结束录制上传
    public static final String ZEND_RECORD_VIDEO = "ZEndRecordVideo";  //结束录制下载
    public static final String XB_Z_END_RECORD_VIDEO = "XbZEndRecordVideo";  //结束录制下载
    public static final String XB_END_RECORD_VIDEO = "XbEndRecordVideo";  //结束录制上传
    public static final String CANCEL_RECORD_VIDEO = "CancelRecordVideo";    //结束录制取消
    public static final String XB_CANCEL_RECORD_VIDEO = "XbCancelRecordVideo";    //结束录制取消

    public static final String LIVE_ENTER_ASSIST_CLICK = "LiveEnterAssistClick";    //点击助手（卖货中心）首页
    public static final String LIVE_ENTER_SCAN_DATA_CLICK = "LiveEnterScanDataClick";    //点击扫描数据
    public static final String LIVE_ENTER_RELEASE_RANKING_LIST = "LiveEnterReleaseRankingList";    //点击发布排行榜
    public static final String LIVE_ROOM_CANCEL_PUSH = "LiveRoomCancelPush";    //再次推送取消
    public static final String LIVE_ROOM_PUSH_FANS = "LiveRoomPushFans";    //推送粉丝
    public static final String LIVE_ROOMLIST_OFFER_AGAIN_CLICK = "LiveRoomlistOfferAgainClick";    //出过价列表再次出价
    public static final String LIVE_ROOM_CHECK_PUSH = "LiveRoomCheckPush";    //推送被查看
    public static final String LIVE_ROOM_SCAN_DATA_DETAIL = "LiveRoomScanDataDetail";    //扫描数据详情
    public static final String LIVE_ROOM_SEND_OFFER = "LiveRoomSendOffer";    //发起推送出价
    public static final String LIVE_ROOM_EXPLAIN_OFFER = "LiveRoomExplainOffer";    //商品讲解详情出价
    public static final String LIVE_ROOM_EXPLAIN_OFFER_CANCLE = "LiveRoomExplainOfferCancle";    //取消出价
    public static final String LIVE_ROOM_EXPLAIN_OFFER_SURE = "LiveRoomExplainOfferSure";    //商品讲解确认出价

    /**
     * From here the event strings switch to lowercase snake_case; the reported value is the
     * string, not the constant name, so keep the existing spellings.
     */
    public static final String LIVE_HOST_GUIDANCE_CLICK = "live_host_guidance_click";

    public static final String LIVE_HOST_GET_ROOM_NO_CLICK = "live_host_get_room_no_click";
    public static final String LIVE_HOST_DAILY_REPORT_CLICK = "live_host_daily_report_click";
    public static final String LIVE_HOST_DAILY_REPORT_POP = "live_host_daily_report_pop";
    public static final String LIVE_HOST_DATA_REPORT_CLICK = "live_host_data_report_click";
    public static final String LIVE_HOST_DATA_REPORT_POP = "live_host_data_report_pop";
    public static final String LIVE_HOST_UPGRADE_TIP_TO_COMPLETE = "live_host_upgrade_tip_to_complete";
    public static final String LIVE_HOST_UPGRADE_TIP_LIST_REVEAL = "live_host_upgrade_tip_list_reveal";
    public static final String LIVE_HOST_UPGRADE_TIP_LIST_FOLD = "live_host_upgrade_tip_list_fold";
    public static final String LIVE_HOST_ENDCHECKTIMER = "live_host_endCheckTimer";


    public static final String MY_DATA = "my_data";
    public static final String MY_PLAY = "my_play";
    public static final String MY_SHARE = "my_share";
    public static final String MY_HOUSE_NO = "my_house_no";

    public static final String PUBLISH_PLAY = "publish_play";
    public static final String PUBLISH_SHARE = "publish_share";
    public static final String PUBLISH_HOUSE_NO = "publish_house_no";

    public static final String RECORD_SHORT_VIDEO = "record_short_video";

    /**
     * Key-node names carry a key_node_ prefix, while the two live-end markers below use their own
     * constant name as the value.
     */
    public static final String CREATE_LIVE = "key_node_createLive";

    public static final String CONSUME_PRE_LIVE = "key_node_consumePreLive";
    public static final String BACK_KEY_LIVE_END = "BACK_KEY_LIVE_END";
    public static final String MSG_TYPE_LIVE_END = "MSG_TYPE_LIVE_END";
    public static final String NET_STATUS = "key_node_NetStatus";

    /**
     * 底部Tab
     */
    public static final String BOTTOM_TAB_CLICK = "Nav_bar_click";

    /*====================================导航页========================================*/
    /**
     * 导航页-点击创建直播
     */
    public static final String LIVE_ENTER_CREAT_CLICK = "LiveEnterCreatClick";
    /**
     * 导航页-点击主播榜单
     */
    public static final String LiveEnterAnchorRankingList = "LiveEnterAnchorRankingList";
    /**
     * 导航页-点击框内文字-我的主播榜单
     */
    public static final String LIVE_ENTER_MY_RANKING_LIST = "LiveEnterMyRankingList";
    /**
     * 导航页-点击框内文字-我的主播策略
     */
    public static final String LIVE_ENTER_STRATEGY = "LiveEnterStrategy";
    /**
     * 导航页-点击创建直播-点击创建预告
     */
    public static final String LIVE_ENTER_CREAT_NOTICE_CLICK = "LiveEnterCreatNoticeClick";
    /**
     * 导航页-点击创建直播-点击创建直播
     */
    public static final String LIVE_CREAT_LIVE_CLICK = "LiveCreatLiveClick";
    /**
     * 导航页-点击创建直播-点击创建预告
     */
    public static final String LIVE_CREAT_NOTICE_CLICK = "LiveCreatNoticeClick";
    /**
     * 导航页-点击升级规则
     */
    public static final String LIVE_ENTER_UP_GRADE_RULE_CLICK = "LiveEnterUpGradeRuleClick";
    /**
     * 导航页-点击我的权益
     */
    public static final String LiveEnterGetAuthority = "LiveEnterGetAuthority";
    /**
     * 导航页-点击广告位
     */
    public static final String LIVE_ENTER_ADVERT_CLICK = "LiveEnterAdvertClick";
    /**
     * 导航页-点击发布我的策略
     */
    public static final String LIVE_ENTER_RELEASE_MY_STRATEGY = "LiveEnterReleaseMyStrategy";

    /**
     * 导航页-我的页面-点击放弃权益
     */
    public static final String LiveEnterAbandonAuthority = "LiveEnterAbandonAuthority";


    /**
     * 直播页-点击关闭按钮
     */
    public static final String LIVE_ANCHOR_ROOM_CLOSE_CLICK = "LiveAnchorRoomCloseClick";
    /**
     * 直播页-点击美颜按钮
     */
    public static final String LIVE_ANCHOR_ROOM_BEAUTY_CLICK = "LiveAnchorRoomBeautyClick";
    /**
     * 直播页-点击摄像头切换按钮
     */
    public static final String LIVE_ANCHOR_ROOM_CAMERA_CLICK = "LiveAnchorRoomCameraClick";
    /**
     * 直播页-点击分享按钮
     */
    public static final String LIVE_ANCHOR_ROOM_SHARE_CLICK = "LiveAnchorRoomShareClick";
    /**
     * 直播页-点击秒杀
     */
    public static final String LIVE_ANCHOR_SEC_KILL_CLICK = "LiveAnchorSecKillClick";
    /**
     * 直播页-点击优惠券
     */
    public static final String LIVE_ANCHOR_ROOM_COUPON_CLICK = "LiveAnchorRoomCouponClick";
    /**
     * 直播页-点击+
     */
    public static final String LIVE_ANCHOR_ROOM_ADD_CLICK = "LiveAnchorRoomAddClick";
    /**
     * 直播页-出价讲解商品
     */
    public static final String LIVE_ANCHOR_ROOM_OFFER_CLICK = "LiveAnchorRoomOfferClick";
    /**
     * 直播页-出价置顶商品讲解
     */
    public static final String LIVE_ANCHOR_ROOM_OFFER_TOP_CLICK = "LiveAnchorRoomOfferTopClick";
    /**
     * 直播页-部署小蜜蜂抽奖任务
     */
    public static final String LIVE_ANCHOR_ROOM_DEPLOY_LOTTERY = "LiveAnchorRoomDeployLottery";
    /**
     * 工作台-点击工具项
     */
    public static final String ANCHOR_DYNAMIC_SETTING_ITEM_CLICK = "Workbench_tool_click";

    /**
     * 按钮点击埋点，附带公共参数
     *
     * @param pageNameDesc 点击控件名
     */
    public static void pageButtonClick(String pageNameDesc) {
        // Delegates to the two-argument overload with a freshly built common map, so each such
        // click carries userId and liveId whenever LiveDataManager has them.
        pageButtonClick(pageNameDesc, getCommonArgs());
    }

    /**
     * 按钮点击埋点
     *
     * @param pageNameDesc 点击控件名
     */
    public static void pageButtonClick(String pageNameDesc, HashMap<String, String> params) {
        // This overload adds nothing of its own: the name and map go straight to UTLog, so callers
        // that want live-room fields should pass getUtArgs() here.
        UTLog.pageButtonClickExt(pageNameDesc, params);
    }

    /**
     * 获取公共埋点参数
     */
    public static HashMap<String, String> getCommonArgs() {
        // A new map on every call: with neither id available it comes back empty, never null, and
        // callers can add to it.
        HashMap<String, String> map = new HashMap<>();
        String userId = LiveDataManager.getInstance().getUserId();
        // TextUtils.isEmpty covers both null and "", so a missing id is left out rather than sent
        // as a blank value.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }

        // The live id follows the same rule: only a non-empty value becomes the liveId entry.
        if (!TextUtils.isEmpty(LiveDataManager.getInstance().getLiveId())) {
            map.put("liveId", LiveDataManager.getInstance().getLiveId());
        }
        return map;
    }

    /**
     * 获取公共埋点参数及直播间参数
     */
    public static HashMap<String, String> getUtArgs() {
        HashMap<String, String> map = new HashMap<>();
        // Common args go in first so the detail fields put below overwrite them; in particular
        // liveId is replaced by the feed model's id whenever a feed model exists.
        map.putAll(getCommonArgs());
        AliLiveAnchorDetailData data = LiveDataManager.getInstance().getLiveData();
        // This chain of null checks means that a missing live detail or video object leaves only
        // the common args in the map.
        if (null != data && null != data.liveVideoDO && data.liveVideoDO instanceof AliLiveDetailData.LiveDetailData) {
            AliLiveDetailData.LiveDetailData liveDetailData = data.liveVideoDO;
            // Without a feed model nothing from the detail is added, not even feedId, because
            // every detail field is read under this guard.
            if (liveDetailData.feedModel != null) {
                map.put("feedId", liveDetailData.liveId);
                map.put("liveId", liveDetailData.feedModel.id);
                map.put("streamerUserId", liveDetailData.feedModel.userId);
                // audienceUserId is read from LoginStorage, a different source from the userId
                // that getCommonArgs takes from LiveDataManager.
                map.put("audienceUserId", LoginStorage.getInstance().getUserId());
                // The living flag is set only for status "2" (true) or "3" (false); because equals
                // is called on the literal, a null status, like any other value, just leaves the
                // key out. Example: status "2" gives living=true, and status "1" gives no living
                // entry.
                if ("2".equals(liveDetailData.feedModel.status)) {
                    map.put("living", "true");
                } else if ("3".equals(liveDetailData.feedModel.status)) {
                    map.put("living", "false");
                }
            }
        }
        return map;
    }

}
