/*
 * Turns a ShareInfo into a JSON payload and raises the "share"/"showShareMenu" event through
 * EventService. The page is not read, and shareListener is never called here, so results come back
 * only through whatever handles that event.
 */
package com.alibaba.wireless.container.miniapp.proxy;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.kit.api.Page;
import com.alibaba.triver.kit.api.proxy.IShareProxy;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.event.service.EventService;

public class ShareProxyImpl implements IShareProxy {

    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    @Override
    public void share(Context container, Page page, ShareInfo shareInfo, IShareListener shareListener) {
        JSONObject jsonObject = new JSONObject();
        // Every payload asks for token sharing, whatever the share info holds.
        jsonObject.put("useToken", true);
        jsonObject.put("shareTitle", shareInfo.title);
        jsonObject.put("shareContent", shareInfo.desc);
        jsonObject.put("sharePicUrl", shareInfo.imageUrl);
        jsonObject.put("shareUrl", shareInfo.url);
        // shareSource comes from extraParams when that key exists. Otherwise it is "miniapp", for
        // example when extraParams is null or holds only "shareTemplate".
        if(shareInfo.extraParams != null && shareInfo.extraParams.containsKey("shareSource")){
            jsonObject.put("shareSource", shareInfo.extraParams.getString("shareSource"));
        } else {
            jsonObject.put("shareSource", "miniapp");
        }
        if (null != shareInfo.extraParams) {
            // The key is written whenever extraParams exists, even if it holds no "shareTemplate";
            // get then yields null.
            jsonObject.put("shareTemplate", shareInfo.extraParams.get("shareTemplate"));
        }

        // The two button names are copied only when present, so the payload has no default for
        // either button.
        if(shareInfo.extraParams != null && shareInfo.extraParams.containsKey("leftButtonName")){
            jsonObject.put("leftButtonName", shareInfo.extraParams.getString("leftButtonName"));
        }
        if(shareInfo.extraParams != null && shareInfo.extraParams.containsKey("rightButtonName")){
            jsonObject.put("rightButtonName", shareInfo.extraParams.getString("rightButtonName"));
        }
        EventService.getInstance().callEvent(container, "share", "showShareMenu", jsonObject.toJSONString(), null);

    }
}
