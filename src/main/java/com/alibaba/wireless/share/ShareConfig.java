package com.alibaba.wireless.share;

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
}
