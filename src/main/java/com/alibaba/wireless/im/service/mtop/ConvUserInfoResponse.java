/*
 * Maps the answer of the conversation user info query into data.userInfoMap, a map from login id
 * to UserExtInfo.
 */
package com.alibaba.wireless.im.service.mtop;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Response of the user info query of the conversation list: extra info per login id.
 */
public class ConvUserInfoResponse extends BaseOutDo {

    private ConvUserInfoData data;

    @Override
    public ConvUserInfoData getData() {
        return data;
    }

    public void setData(ConvUserInfoData data) {
        this.data = data;
    }

    public static class ConvUserInfoData implements IMTOPDataObject {

        /**
         * Null when the answer has no map. A login id missing from the map gives null from get, so
         * each lookup needs a check.
         */
        private Map<String, UserExtInfo> userInfoMap;

        public Map<String, UserExtInfo> getUserInfoMap() {
            return userInfoMap;
        }

        public void setUserInfoMap(Map<String, UserExtInfo> userInfoMap) {
            this.userInfoMap = userInfoMap;
        }
    }
}
