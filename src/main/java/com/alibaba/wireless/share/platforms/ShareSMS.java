/*
 * Shares plain text through the device's SMS app and reports image and card shares as unsupported.
 * textShare first runs the IShare implementation, then launches an ACTION_SEND intent. That intent
 * is aimed at the default SMS package when the device has one.
 */
package com.alibaba.wireless.share.platforms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;

/**
 * 短信分享类
 */
public class ShareSMS extends IShare {

    /**
     * Channel key returned by channelName.
     */
    private static final String CHANNEL_NAME = "message";

    @Override
    protected void textShare(Context context, String shareContent, boolean android_copy_enable) {
        super.textShare(context, shareContent, android_copy_enable);
        shareToSMS(context, shareContent);
    }

    @Override
    protected boolean supportTextShare() {
        return true;
    }

    private void shareToSMS(Context context, String smsText) {
        // This always takes the ACTION_SEND route.
        shareSMSKitKatOrAfter(context, smsText);
    }

    private void shareSMSKitKatOrAfter(Context context, String smsText) {
        // Get default sms package for this device.
        try {
            String defaultPkg = Telephony.Sms.getDefaultSmsPackage(context);
            // Now create the intent.
            final Intent message = new Intent(Intent.ACTION_SEND);
            message.setType("text/plain");
            message.putExtra(Intent.EXTRA_TEXT, smsText);
            // With no default SMS package the intent is left unrestricted, so any app handling
            // text/plain may receive it.
            if (defaultPkg != null) {
                message.setPackage(defaultPkg);
            }
            // Any launch failure, such as no matching activity, is caught and ignored, so the
            // share silently does nothing.
            context.startActivity(message);
        } catch (Exception e) {
            //ignore
        }
    }

    private void shareSMSbeforeKitKat(Context context, String smsText) {
        // An smsto: URI with no recipient opens a compose screen, prefilled from the sms_body
        // extra.
        Uri uri = Uri.parse("smsto:");

        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", smsText);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    protected String channelName() {
        return CHANNEL_NAME;
    }

    /**
     * 短信不支持图片分享
     */
    @Override
    protected boolean supportImageShare() {
        return false;
    }

    /**
     * 短信不支持卡片分享
     */
    @Override
    protected boolean supportCardShare() {
        return false;
    }
}
