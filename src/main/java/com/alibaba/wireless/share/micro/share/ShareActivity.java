package com.alibaba.wireless.share.micro.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.im.ui.chat.offer.AliOfferService;
import com.alibaba.wireless.share.listener.ShareCallBack;
import com.alibaba.wireless.share.platforms.IShare;
import com.alibaba.wireless.share.platforms.IWXShare;
import com.alibaba.wireless.share.platforms.factory.ShareChannelFactory;
import com.alibaba.wireless.util.ToastUtil;

import java.util.ArrayList;

/**
 * Picture share of an offer that goes straight to one channel: started with the offer id, the
 * share text, the picture URLs and the channel, it hands the first picture (else the text, else
 * the offer's detail link) to that channel and closes. The one channel name the callers give is
 * "wechatFriends" (WeChat friends, share type 1); another name fails the share.
 */
public class ShareActivity extends AlibabaBaseLibActivity {

    private static final String EXTRA_OFFER_ID = "offerId";
    private static final String EXTRA_SHARE_CONTENT = "shareContent";
    private static final String EXTRA_PIC_URLS = "picUrls";
    private static final String EXTRA_CHANNEL = "channel";

    public static void startPicShareActivityWithAutoLaunch(Context context, String offerId, String shareContent,
                                                           ArrayList<String> picUrls, String channel) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(EXTRA_OFFER_ID, offerId);
        intent.putExtra(EXTRA_SHARE_CONTENT, shareContent);
        intent.putStringArrayListExtra(EXTRA_PIC_URLS, picUrls);
        intent.putExtra(EXTRA_CHANNEL, channel);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        IShare channel = "wechatFriends".equals(intent.getStringExtra(EXTRA_CHANNEL))
            ? ShareChannelFactory.getShareChannel(1) : null;
        if (!(channel instanceof IWXShare)) {
            ToastUtil.showToast("数据异常，请重新尝试~");
            finish();
            return;
        }
        IWXShare wxShare = (IWXShare) channel;
        ArrayList<String> picUrls = intent.getStringArrayListExtra(EXTRA_PIC_URLS);
        if (picUrls != null && !picUrls.isEmpty()) {
            // The screen stays until the picture is saved and handed on, as the share asks it for
            // the storage permission.
            wxShare.sysShareImageWeChat(this, picUrls.get(0), new ShareCallBack() {
                @Override
                public void onSuccess(Object... extend) {
                    finish();
                }

                @Override
                public void onFail() {
                    finish();
                }
            });
            return;
        }
        String text = intent.getStringExtra(EXTRA_SHARE_CONTENT);
        if (TextUtils.isEmpty(text)) {
            text = AliOfferService.BASEURL + intent.getStringExtra(EXTRA_OFFER_ID);
        }
        wxShare.sysShareTextWeChat(this, text);
        finish();
    }
}
