/*
 * MTOP response object in which data nests a result, and the result's boolean success is the
 * outcome. getData overrides the base method to return the typed data. Callers check each level
 * for null, since data and result stay null unless set.
 */
package com.alibaba.wireless.wangwang.mtop;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer to a message setting update; the update took when data.result.success is true.
 */
public class MsgSettingUpdateResponse extends BaseOutDo {

    private MsgSettingUpdateData data;

    @Override
    public MsgSettingUpdateData getData() {
        return data;
    }

    public void setData(MsgSettingUpdateData data) {
        this.data = data;
    }

    public static class MsgSettingUpdateData implements IMTOPDataObject {
        private MsgSettingUpdateResult result;

        public MsgSettingUpdateResult getResult() {
            return result;
        }

        public void setResult(MsgSettingUpdateResult result) {
            this.result = result;
        }
    }

    public static class MsgSettingUpdateResult implements IMTOPDataObject {
        /**
         * A primitive boolean, so a result whose value was never set reads as false.
         */
        private boolean success;

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
