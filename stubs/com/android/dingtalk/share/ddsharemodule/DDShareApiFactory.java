// Stand-in for the DingTalk share SDK: no SDK channel to DingTalk exists here, so a request goes to
// DingTalk through Android's own share intent, or is reported as "not installed".
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

import java.io.File;

public class DDShareApiFactory {

    /** DingTalk's package. */
    public static final String DD_PACKAGE = "com.alibaba.android.rimet";

    /**
     * The appId and checkSignature arguments are ignored in this stub, unlike the DingTalk SDK,
     * which uses the app id to register the calling app with DingTalk and can check DingTalk's
     * signature before sending.
     */
    public static IDDShareApi createDDShareApi(final Context context, String appId, boolean checkSignature) {
        return new IDDShareApi() {
            @Override
            public boolean sendReq(SendMessageToDD.Req req) {
                if (req == null || req.mMediaMessage == null || req.mMediaMessage.mMediaObject == null) {
                    return false;
                }
                if (context.getPackageManager().getLaunchIntentForPackage(DD_PACKAGE) == null) {
                    Log.w("DDShareApi", "DingTalk is not installed");
                    return false;
                }
                DDMediaMessage message = req.mMediaMessage;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(DD_PACKAGE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (message.mMediaObject instanceof DDImageMessage) {
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(((DDImageMessage) message.mMediaObject).mImagePath)));
                } else if (message.mMediaObject instanceof DDWebpageMessage) {
                    intent.setType("text/plain");
                    String url = ((DDWebpageMessage) message.mMediaObject).mUrl;
                    intent.putExtra(Intent.EXTRA_SUBJECT, message.mTitle);
                    intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(message.mTitle) ? url : message.mTitle + " " + url);
                } else {
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, ((DDTextMessage) message.mMediaObject).mText);
                }
                context.startActivity(intent);
                return true;
            }
        };
    }
}
