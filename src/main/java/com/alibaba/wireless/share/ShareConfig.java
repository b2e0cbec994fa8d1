package com.alibaba.wireless.share;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.util.AliOnLineSettings;
import com.alibaba.wireless.util.AppUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Settings of sharing: the app ids registered with WeChat and DingTalk, the picture used when a
 * share has none, and the asset that lists the share channels.
 */
public class ShareConfig {
    /** App id registered with WeChat; this build carries no real id. */
    public static final String WXSHAREAPPID = "WECHAT_APP_ID_PLACEHOLDER";

    /** App id registered with DingTalk; this build carries no real id. */
    private static final String DDSHAREAPPID = "DINGTALK_APP_ID_PLACEHOLDER";

    public static final String defaultPicUrl = "https://img.cdn.example/share/default_share_pic.png";

    /** Asset (JSON) that describes each share channel. */
    public static final String SHARE_CHANNEL_FILE_NAME = "share_channel_config.json";

    public static IWXAPI getWXApi() {
        IWXAPI api = WXAPIFactory.createWXAPI(AppUtil.getApplication(), WXSHAREAPPID, true);
        api.registerApp(WXSHAREAPPID);
        return api;
    }

    public static String getFinalShareAppId() {
        return DDSHAREAPPID;
    }

    /**
     * Length of a share token: the online setting "tokenLength" (12 in the start-up config), else 12.
     */
    public static int getTokenLength() {
        try {
            return Integer.parseInt(AliOnLineSettings.instance().getOnlineEnvStr("tokenLength"));
        } catch (Exception e) {
            return 12;
        }
    }

    /**
     * Every accepted token length, first tried first: "validTokenLength" of the online setting
     * "share_settings", else those of the start-up config (13, 12).
     */
    public static int[] getTokenLengthArray() {
        try {
            JSONObject settings = JSON.parseObject(AliOnLineSettings.instance().getOnlineEnvStr("share_settings"));
            JSONArray lengths = settings.getJSONArray("validTokenLength");
            int[] result = new int[lengths.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = Integer.parseInt(lengths.getString(i));
            }
            if (result.length > 0) {
                return result;
            }
        } catch (Exception e) {
            // no setting: the start-up config's lengths
        }
        return new int[]{13, 12};
    }
}
