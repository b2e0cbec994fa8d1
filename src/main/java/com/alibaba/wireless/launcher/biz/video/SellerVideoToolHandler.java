/*
 * Answers the openMultiPicture JS bridge call by launching a picture tool screen in this app and
 * passing its reply back to the page. execute first needs an AliWvContext with a live Activity. It
 * then registers a result listener and forwards the call's JSON params as a string extra. The
 * screen is started with request code 104 so the listener can match the reply. Whenever a context
 * is present, the call ends by returning the base plugin's execute result.
 */
package com.alibaba.wireless.launcher.biz.video;

import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.windvane.AliWvAppMgr;
import com.alibaba.wireless.windvane.core.AliWvContext;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;

import java.util.HashMap;
import java.util.List;

public class SellerVideoToolHandler extends BaseAliWvApiPlugin {
    public static final int REQUEST_CODE_PICK_VIDEO = 101;
    public static final int REQUEST_CODE_PICK_COVER = 102;
    public static final int REQUEST_CODE_PICK_ALBUM = 103;
    /**
     * The request code the listener below matches; replies carrying any other code are ignored and
     * leave the JS callback unanswered.
     */
    public static final int REQUEST_CODE_PICK_UPLOAD_LITE = 104;
    public static final String ACTION_OPEN_MULTI_PICTURE = "openMultiPicture";
    public static final String ACTION_PICK_UPLOAD_LITE = "pickUploadLite";

    @Override
    public boolean execute(String action, String params, final WVCallBackContext wvCallBackContext) {
        AliWvContext aliWvContext = AliWvAppMgr.getInstance().getAliWvContext();
        // Without an Activity nothing can be launched, so the call is refused with false and the
        // base plugin never sees it.
        if (aliWvContext == null || aliWvContext.getActivity() == null) {
            return false;
        }

        if (ACTION_OPEN_MULTI_PICTURE.equals(action)) {
            AliWvContext.OnActivityResultListener onActivityResultListener = new AliWvContext.OnActivityResultListener() {
                public void onResult(int requestCode, int resultCode, Intent intent) {
                    if (requestCode == REQUEST_CODE_PICK_UPLOAD_LITE) {
                        if (intent != null) {
                            String imageStr = intent.getStringExtra("image");
                            // The image extra holds a JSON array of strings; for example
                            // ["u1","u2"] becomes a two-item list sent to JS under imageUrls.
                            List<String> imageUrlList = JSONObject.parseArray(imageStr, String.class);

                            HashMap<String, Object> resultMap = new HashMap<>();
                            resultMap.put("imageUrls", imageUrlList);
                            JSAPIUtil.callbackSucess(wvCallBackContext, resultMap);
                            wvCallBackContext.success();
                        } else {
                            wvCallBackContext.error();
                        }
                    }
                }
            };
            JSONObject jsonObject;
            try {
                jsonObject = JSONObject.parseObject(params);
            } catch (RuntimeException e) {
                // Malformed params are dropped instead of failing the call, so the screen still
                // opens, only without a jsonParams extra.
                jsonObject = null;
            }
            Intent intent = new Intent();
            intent.putExtra("action", "pickUploadLite");
            if (jsonObject != null) intent.putExtra("jsonParams", jsonObject.toJSONString());
            intent.setClassName(aliWvContext.getBaseContext(), "com.alibaba.wireless.video.tool.practice.common.js.SellerVideoToolActivity");
            // If no Activity matches the class name, only a toast is shown and the JS callback is
            // never answered.
            if (intent.resolveActivity(aliWvContext.getBaseContext().getPackageManager()) != null) {
                aliWvContext.startActivityForResult(intent, REQUEST_CODE_PICK_UPLOAD_LITE, onActivityResultListener);
            } else {
                ToastUtil.showToast("No application that can handle this link found");
            }
        }


        return super.execute(action, params, wvCallBackContext);
    }
}
