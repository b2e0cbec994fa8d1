package com.alibaba.wireless.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.wireless.share.listener.ShareCallBack;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.share.mtop.MtopAlibabaChinaActivitySharetokenParseResponseData;
import com.alibaba.wireless.share.platforms.IShare;
import com.alibaba.wireless.share.platforms.IWXShare;
import com.alibaba.wireless.share.platforms.ShareDD;
import com.alibaba.wireless.share.platforms.ShareSMS;
import com.alibaba.wireless.share.platforms.ShareSaveAlbum;
import com.alibaba.wireless.share.recognizer.ZhiTokenRecognizer;
import com.alibaba.wireless.util.AppUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hands a share to the channel of its share type. The share types are those of the channel list
 * (assets/share_channel_config.json): 1 WeChat friends, 2 WeChat moments, 3 DingTalk, 4 SMS,
 * 5 save to album. Another type fails the share.
 */
public class ShareHelper {

    private static final Pattern TOKEN_RUN = Pattern.compile("[A-Za-z0-9]+");

    /** Set once the clipboard has been checked for a token. */
    private static boolean sChecked;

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

    /**
     * Recognises a share token on the clipboard (ShareRecognizeTokenService calls it on each
     * clipboard change) and shows what it points to.
     */
    public static void RecDialogInBackground(Context context) {
        new ZhiTokenRecognizer().recognize(context);
    }

    /**
     * Marks the clipboard as checked; true when it had been checked before.
     */
    public static boolean isChecked() {
        boolean checked = sChecked;
        sChecked = true;
        return checked;
    }

    /**
     * Whether the text is what this app last shared (IShare keeps it under "tokens"): a token
     * copied from an own share is not recognised.
     */
    public static boolean isMyToken(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String mine = SharedPrefsUtil.getString(AppUtil.getApplication(), SharedPrefsUtil.TOKEN_NAME);
        return !TextUtils.isEmpty(mine) && (mine.contains(text.trim()) || text.contains(mine.trim()));
    }

    /**
     * The share token in the text: the first run of exactly {@code length} ASCII letters and digits
     * that holds both; null when there is none.
     */
    public static String getZhiToken(String text, int length) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Matcher matcher = TOKEN_RUN.matcher(text);
        while (matcher.find()) {
            String run = matcher.group();
            if (run.length() == length && run.matches(".*[A-Za-z].*") && run.matches(".*[0-9].*")) {
                return run;
            }
        }
        return null;
    }

    /**
     * The token of the first length in the array that the text holds one of.
     */
    public static String getZhiTokenByLenghtArray(String text, int[] lengths) {
        for (int length : lengths) {
            String token = getZhiToken(text, length);
            if (token != null) {
                return token;
            }
        }
        return null;
    }

    /**
     * Shows a parsed token's card (title, text, a button to its link) on ShareRecInBkgActivity.
     */
    public static void addBackFlowView(Context context, MtopAlibabaChinaActivitySharetokenParseResponseData data) {
        ShareModel shareModel = new ShareModel();
        shareModel.setShareTitle(data.getTitle());
        shareModel.setShareContent(data.getContent());
        shareModel.setRightButtonLink(data.getUrl());
        Intent intent = new Intent(context, ShareRecInBkgActivity.class);
        intent.putExtra("shareModel", shareModel);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
