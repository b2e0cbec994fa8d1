/*
 * Reads the remote config group "base" to decide whether the speed-seller button is shown.
 */
package com.alibaba.wireless.anchor.util;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

public final class AsstUtil {

    private AsstUtil(){}

    public static boolean showSpeedSellerBtn(){
        JSONObject data = (JSONObject) SpacexServiceSupport.instance().getData(LiveUtil.bizGroupName, "base");
        // Defaults to true when the config is missing or lacks the switch key; only an explicit
        // false hides the button.
        if (data!=null){
           if (data.containsKey("asstShowSpeedSellerBtnSwitch")){
               return data.getBoolean("asstShowSpeedSellerBtnSwitch");
           } else {
               return true;
           }
        }
        return true;
    }
}
