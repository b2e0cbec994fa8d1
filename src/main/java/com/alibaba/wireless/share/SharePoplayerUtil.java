/*
 * Asks the server whether a share pop layer should be shown for the current scene and business id,
 * and if it should, opens the returned URL as a webview pop layer. The two static fields are
 * shared state: a caller sets scene (and optionally businessId) and then calls isShowPoplayer.
 * Once the response callback runs, both fields are cleared, so each pair is used for one request.
 */
package com.alibaba.wireless.share;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.divine_interaction.poplayer.util.AliPopLayerUtil;
import com.alibaba.wireless.share.mtop.ShareRequestApi;
import com.alibaba.wireless.share.mtop.ShowPoplayerResponseData;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.timestamp.RequestListener;

public class SharePoplayerUtil {

    public static String businessId;
    public static String scene;

    public static void isShowPoplayer() {
        // With no scene set, no request is sent and both fields keep their values.
        if (TextUtils.isEmpty(scene)) {
            return;
        }

        if (businessId == null) {
            // A null id becomes "" so the query string gets "id=" instead of "id=null".
            businessId = "";
        }
        ShareRequestApi.requestShowPoplayer(businessId, scene, new RequestListener<ShowPoplayerResponseData>() {
            @Override
            public void onUIDataArrive(Object source, ShowPoplayerResponseData data) {
                if (data != null && data.isSuccess() && data.isShow()) {
                    if (!TextUtils.isEmpty(data.getUrl())) {
                        String url = data.getUrl();
                        StringBuilder sb = new StringBuilder(url);
                        if (!url.contains("?")) {
                            sb.append("?");
                        } else if (!url.endsWith("?") && !url.endsWith("&")) {
                            sb.append("&");
                        }

                        sb.append("scene=").append(scene)
                                .append("&id=").append(businessId)
                                .append("&type=share");

                        showPoplayer(sb.toString());
                    }
                }
                // Cleared whether or not a pop layer was shown, so the next share must set the
                // fields again.
                businessId = null;
                scene = null;
            }

            @Override
            public void onUIProgress(Object source, String message, int progress, int total) {

            }

            @Override
            public void onSessionInvalid() {

            }
        });
    }



    /**
     * Wraps the URL in a {"url","type":"webview"} JSON object, converts it to the pop layer scheme
     * string and sends it with the application context.
     */
    private static void showPoplayer(String url) {
        JSONObject jo = new JSONObject();
        jo.put("url", url);
        jo.put("type", "webview");
        String data = AliPopLayerUtil.toPopLayerScheme(jo.toJSONString());
        AliPopLayerUtil.sendPop(AppUtil.getApplication(), data, "");
    }
}
