/*
 * Carries the result of the end-of-live preview request: view-bound headImg and viewNum, a detail
 * result model, and a nested DataModel of statistics bound as a POJO. headImg and viewNum are
 * overwritten by LiveEndPreDataModel with values the window already holds.
 */
package com.alibaba.wireless.anchor.view.data;

import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.mvvm.util.POJOField;
import com.alibaba.wireless.mvvm.util.UIField;

import mtopsdk.mtop.domain.IMTOPDataObject;

// 主播直播结束预览
public class AliLiveEndPreData implements IMTOPDataObject {
    @UIField
    public String headImg;

    @UIField
    public String viewNum;

    public AliLiveDetailData.ResultModel resultModel;

    public static class DataModel {
        /**
         * Derived label: a showTime of "01:20" binds "直播时长：01:20" under key "time".
         */
        @UIField(bindKey = "time")
        public String time() {
            return "直播时长：" + showTime;
        }

        @UIField
        public String orderNum;

        @UIField
        public String addCartNum;

        @UIField
        public String openNum;

        @UIField
        public String storeNum;

        public String showTime;
    }

    @POJOField
    public DataModel tvDataModel;
}
