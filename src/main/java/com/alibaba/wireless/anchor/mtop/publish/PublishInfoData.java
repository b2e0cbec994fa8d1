/*
 * Holds the publish page payload: anchor permission and expiry state, user, CPS and MCN summaries,
 * messages, preview cards, report URLs and local paging state. simpleClone copies only the fields
 * it names into a new instance. The lists, MCN model, dynamic config and publish-offer URL are
 * left at their defaults in the copy.
 */
package com.alibaba.wireless.anchor.mtop.publish;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PublishInfoData implements IMTOPDataObject {

    public int pageType;

    // 是否开启辅助播功能
    public boolean openAssistFunction;

    // 主播权限相关
    public int streamerType;

    public boolean willExpire;
    public String expireTime;
    public String prompt;

    // 任务相关
    public int tasks;

    // user info
    public UserInfo userInfoModel;

    // cps info
    public LiveCpsUserModel liveCpsUserModel;

    // mcn info
    public LiveMcnUserModel liveMcnUserModel;

    // msg list
    public List<MsgInfo> msgList;

    public List<PreInfoData.CardInfoData> preList;

    // 动态配置
    public String liveDinamicConfig;

    public String guidanceUrl;

    // 报货大厅
    public String publishOfferUrl;

    // daily report address url
    public String dailyReportUrl;

    // 数据报告地址url
    public String dataReportUrl;

    /**
     * Paging state set by field initializers, so a fresh object, including one from simpleClone,
     * starts at page 1 with more true.
     */
    public int page = 1;
    public boolean more = true;

    // 默认是否开啟了開啟智能直播
    public boolean domainsSwitchReady = false;

    // 获取里面的简单数据
    public PublishInfoData simpleClone() {
        PublishInfoData publishInfoData = new PublishInfoData();
        publishInfoData.pageType = this.pageType;
        publishInfoData.openAssistFunction = this.openAssistFunction;
        publishInfoData.streamerType = this.streamerType;
        publishInfoData.willExpire = this.willExpire;
        publishInfoData.expireTime = this.expireTime;
        publishInfoData.prompt = this.prompt;
        publishInfoData.tasks = this.tasks;
        // userInfoModel and liveCpsUserModel are shared by reference, not copied, so changes to
        // those objects show through both instances.
        publishInfoData.userInfoModel = this.userInfoModel;
        publishInfoData.liveCpsUserModel = this.liveCpsUserModel;
        publishInfoData.guidanceUrl = this.guidanceUrl;
        publishInfoData.dailyReportUrl = this.dailyReportUrl;
        publishInfoData.dataReportUrl = this.dataReportUrl;
        return publishInfoData;
    }

    public List<LiveUpgradeTipModel> liveUpgradeTipModelList;

    public static class UserInfo {
        /**
         * Values that grade is compared against; grade itself is a plain int and can hold other
         * values.
         */
        public static final int NORMAL_GRADE = 1;
        public static final int DAREN_GRADE = 2;
        public static final int GLORY_GRADE = 3;

        public String userId;
        public String companyName;
        public String houseNo;
        public int grade;
        public String iconUrl;
        public String iconTargetUrl;
        public String gradeDesc;
    }

    public static class LiveCpsUserModel {
        // 0 为已入驻版本，1为 入驻待开通，2 为未入驻
        public int cpsStreamerType;
        // 主播归属的组织名称
        public String orgName;
        // 订单总数
        public int orderTotal;
        // 7日新增订单数
        public int orderCount;
        // 7日新增订单分佣
        public int orderFee;
    }

    public static class LiveUpgradeTipModel {
        public String name;
        public String url;
        public String action;
    }

    public static class LiveMcnUserModel {
        public String gmv;
    }

    public static class MsgInfo {
        public String gradeAlterMsg;
        public String gradeDesc;
        public int grade;
        public int lastGrade;
        public String lastGradeDesc;
        public String msgType;
        // cps 消息
        public String orderTotal;
        public String orderCount;
        public String orderFee;
        // 直播消息
        public String incFans;
        public String views;
        public String liveCount;
        public String maxIncFans;
        public String houseNo;
    }

}
