/*
 * Models the live online data response, whose payload pairs lists of identity data and real-time
 * data with a result.
 */
package com.alibaba.wireless.anchor.mtop;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetOnlineDataResponse extends BaseOutDo {
    public GetOnlineData data;

    @Override
    public GetOnlineData getData() {
        return data;
    }

    public static class GetOnlineData {
        public OnlineDataModel onlineDataModel;
        public ResultModel resultModel;
    }

    public static class ResultModel{
        /**
         * success is a String here, so it must be compared as text rather than tested as a
         * boolean.
         */
        public String success;
        public String errorCode;
        public String errorMsg;
    }

    public static class OnlineDataModel{
        public List<IdentityData> identityDatas;
        public List<RealTimeData> realTimeDatas;
    }

    public static class IdentityData{
        public String dataName;
        public String dataRatio;
        /**
         * dataValue is an int here but a String in RealTimeData.
         */
        public int dataValue;
    }

    public static class RealTimeData{
        public String dataName;
        public String dataValue;
    }
}
