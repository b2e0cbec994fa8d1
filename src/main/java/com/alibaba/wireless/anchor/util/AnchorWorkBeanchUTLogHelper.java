/*
 * Singleton that keeps the last PublishInfoData passed to setPublishInfoData and turns its
 * streamerType into an analytics parameter map; until that setter is called, getArgs returns an
 * empty map.
 */
package com.alibaba.wireless.anchor.util;

import com.alibaba.wireless.anchor.mtop.publish.PublishInfoData;

import java.util.HashMap;

public final class AnchorWorkBeanchUTLogHelper {

    private PublishInfoData publishInfoData;

    private AnchorWorkBeanchUTLogHelper() {
    }

    public static class AnchorWorkBeanchUTLogHelperHolder {
        public static AnchorWorkBeanchUTLogHelper INSTANCE = new AnchorWorkBeanchUTLogHelper();
    }

    public static AnchorWorkBeanchUTLogHelper getInstance() {
        return AnchorWorkBeanchUTLogHelperHolder.INSTANCE;
    }

    public void setPublishInfoData(PublishInfoData publishInfoData) {
        this.publishInfoData = publishInfoData;
    }

    public HashMap<String, String> getArgs() {
        HashMap<String, String> map = new HashMap<>();
        if (this.publishInfoData != null) {
            // Concatenating with "" turns streamerType into text whatever its declared type, for
            // example 2 becomes "2".
            map.put("streamerType", "" + this.publishInfoData.streamerType);
        }
        return map;
    }
}
