/*
 * Answers two page actions from RHBNativeDecisionService. One returns every feature wrapped in a
 * "features" field; the other returns the feature for a scene and offset.
 */
package com.alibaba.wireless.userfeature.bridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.rehoboam.runtime.service.RHBNativeDecisionService;
import com.alibaba.wireless.windvane.AliWvApiPlugin;

/**
 * JS bridge "AliUserIntention": the user's recent page features for the page's own decisions.
 * "getFeatures" answers all of them; "getSceneFeature" answers the feature of the page before the
 * given scene (offset, default 1).
 */
public class AliUserIntentionHandler extends AliWvApiPlugin {

    @Override
    protected boolean execute(String action, String params, WVCallBackContext callbackContext) {
        // Empty params become an empty object, so getFeatures needs none.
        JSONObject json = TextUtils.isEmpty(params) ? new JSONObject() : JSONObject.parseObject(params);
        switch (action) {
            case "getFeatures": {
                JSONObject result = new JSONObject();
                result.put("features", RHBNativeDecisionService.INSTANCE.getFeatures());
                callbackContext.success(result.toJSONString());
                return true;
            }
            case "getSceneFeature": {
                String scene = json.getString("scene");
                if (TextUtils.isEmpty(scene)) {
                    // A missing or empty scene is answered as an error but still counts as
                    // handled.
                    callbackContext.error("no scene");
                    return true;
                }
                // Offset is 1 only when the key is absent; a key present with a null value reads
                // as 0 through getIntValue.
                int offset = json.containsKey("offset") ? json.getIntValue("offset") : 1;
                callbackContext.success(RHBNativeDecisionService.INSTANCE.getFeatureWithSceneAndOffset(scene, offset).toJSONString());
                return true;
            }
            default:
                // Returning false leaves any other action unhandled by this plugin.
                return false;
        }
    }
}
