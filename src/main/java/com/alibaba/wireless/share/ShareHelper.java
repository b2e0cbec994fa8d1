package com.alibaba.wireless.share;

import android.content.Context;

import com.alibaba.wireless.share.listener.ShareCallBack;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.share.platforms.IShare;
import com.alibaba.wireless.share.platforms.IWXShare;
import com.alibaba.wireless.share.platforms.ShareDD;
import com.alibaba.wireless.share.platforms.ShareSMS;
import com.alibaba.wireless.share.platforms.ShareSaveAlbum;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Hands a share to the channel of its share type. The share types are those of the channel list
 * (assets/share_channel_config.json): 1 WeChat friends, 2 WeChat moments, 3 DingTalk, 4 SMS,
 * 5 save to album. Another type fails the share.
 */
public class ShareHelper {

    public static void share(Context context, ShareModel shareModel, int shareType, ShareCallBack callBack) {
        IShare channel = channelOf(shareType);
        if (channel == null) {
            if (callBack != null) {
                callBack.onFail();
            }
            return;
        }
        channel.share(context, shareModel, callBack);
    }

    public static IShare channelOf(int shareType) {
        switch (shareType) {
            case 1:
                return new WXChannel("wechat", "com.tencent.mm.ui.tools.ShareImgUI", SendMessageToWX.Req.WXSceneSession);
            case 2:
                return new WXChannel("timeline", "com.tencent.mm.ui.tools.ShareToTimeLineUI", SendMessageToWX.Req.WXSceneTimeline);
            case 3:
                return new ShareDD();
            case 4:
                return new ShareSMS();
            case 5:
                return new ShareSaveAlbum();
            default:
                return null;
        }
    }

    /** A WeChat destination: its channel name, its system share screen and its SDK scene. */
    private static class WXChannel extends IWXShare {
        private final String channelName;
        private final String componentClsName;
        private final int scene;

        WXChannel(String channelName, String componentClsName, int scene) {
            this.channelName = channelName;
            this.componentClsName = componentClsName;
            this.scene = scene;
        }

        @Override
        protected String channelName() {
            return channelName;
        }

        @Override
        protected String getComponentClsName() {
            return componentClsName;
        }

        @Override
        protected int getShareScene() {
            return scene;
        }
    }
}
