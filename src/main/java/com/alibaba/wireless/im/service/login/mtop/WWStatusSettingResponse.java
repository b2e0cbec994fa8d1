/*
 * Maps the JSON answer of the status request onto data.result. If the answer carries no data
 * object, getData returns null.
 */
package com.alibaba.wireless.im.service.login.mtop;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer to an account status change: result true when the backend took it.
 */
public class WWStatusSettingResponse extends BaseOutDo {

    private WWStatusSettingData data;

    @Override
    public WWStatusSettingData getData() {
        return data;
    }

    public void setData(WWStatusSettingData data) {
        this.data = data;
    }

    public static class WWStatusSettingData implements IMTOPDataObject {
        /**
         * Defaults to false, so an answer that leaves the field out reads as not accepted.
         */
        private boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
