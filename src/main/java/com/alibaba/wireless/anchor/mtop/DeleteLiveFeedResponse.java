/*
 * Models the response to deleting a live feed, whose private payload holds only a result with a
 * success flag, error code and message.
 */
package com.alibaba.wireless.anchor.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class DeleteLiveFeedResponse extends BaseOutDo {
    private  DeleteLiveFeedData data;

    @Override
    public DeleteLiveFeedData getData() {
        return data;
    }

    public void setData(DeleteLiveFeedData data) {
        this.data = data;
    }

    public static class DeleteLiveFeedData{
        public ResultModel resultModel;
    }
    public static class ResultModel{
        public boolean success;
        public int errorCode;
        public String errorMsg;
    }
}
