/*
 * Mtop response type for the workbench. Its payload holds the feeds and account from the response,
 * plus curPage and dataItemList, which the model fills in after loading. DataItem is the common
 * row type. Its getType value tells the item view model which layout and fields to use.
 * AssistUserModel is the account row, LivingFeed is a live card, and LivingHeaderDataItem is a
 * field-less section header.
 */
package com.alibaba.wireless.anchor.assistant.workbench;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class AsstWorkBenchResponse extends BaseOutDo {

    private AsstListData data;

    @Override
    public AsstListData getData() {
        return data;
    }

    public void setData(AsstListData data) {
        this.data = data;
    }

    /**
     * Mtop接口直播列表数据实体类
     */
    public static class AsstListData implements IMTOPDataObject {
        // 当前页码
        public int curPage;
        // 列表展示数据
        public List<DataItem> dataItemList;
        // 直播列表
        public List<LivingFeed> livingFeedList;
        // 账号信息
        public AssistUserModel assistUserModel;
    }

    /**
     * 响应数据 item 基类
     */
    public interface DataItem {
        // 正在直播卡片
        int TYPE_LIVING_CARD = 0;
        // 标题头
        int TYPE_LIVING_HEADER = 1;
        // 账号信息
        int TYPE_ACCOUT_INFO = 2;

        /**
         * Each implementation returns a fixed constant; adding a type needs matching branches in
         * the item view model's field binding and in its layout choice.
         */
        int getType();
    }

    /**
     * Account row; the model overwrites hasLiving according to whether the feed list is non-empty.
     */
    public static class AssistUserModel implements DataItem {
        // 头像Url
        public String iconUrl;
        // 账号名
        public String loginId;
        // 公司名
        public String mainCompany;
        // 是否有正在直播
        public boolean hasLiving = false;

        @Override
        public int getType() {
            return DataItem.TYPE_ACCOUT_INFO;
        }
    }

    public static class LivingFeed implements DataItem {
        public String id;
        public String title;
        public String memberId;
        public String loginId;
        /**
         * userId and feedId become hostId and liveId in the play page link.
         */
        public String userId;
        public int viewNum;                     //观看人数
        public int visitNum;
        public String replyUrl;
        public String feedId;
        public String startTime;
        public String coverImg;
        /**
         * Start time in milliseconds, subtracted from server time to show the elapsed play time.
         */
        public long startTimeStamp;
        public int uiType;
        public String topic;
        public String liveUrl;
        public String liveUri;
        public String tags;
        public String location;
        public String gmtModified;
        public String gmtCreate;
        public String feedAttribute;
        public String maxOnlineNum;
        public String msgNum;
        public boolean reminded;
        public String status;
        public String originalStatus;
        public String houseId;
        /**
         * Raw tag text passed to LiveTagsUtil.parseLiveTags, and only the first two parsed tags
         * are displayed.
         */
        public String liveTags;                        //直播标签

        @Override
        public int getType() {
            return DataItem.TYPE_LIVING_CARD;
        }
    }

    /**
     * Row the model inserts before the feeds; it carries no data of its own.
     */
    public static class LivingHeaderDataItem implements DataItem {

        @Override
        public int getType() {
            return DataItem.TYPE_LIVING_HEADER;
        }
    }


}
