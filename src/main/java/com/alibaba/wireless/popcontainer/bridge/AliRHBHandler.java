/*
 * Exposes four web bridge actions that control a pop for the `uniqueId` passed in the JSON params.
 * `getData` returns the decision data that `RHBDecisionEngine` holds for that id and then clears
 * it. The other three actions work on the `FloatCell` registered under the id in
 * `GlobalFloatCenter`. `popHide` dismisses and unregisters it, `popShow` re-attaches its float
 * view to the top activity, and `popHideWithoutClean` detaches the view but keeps the
 * registration.
 */
package com.alibaba.wireless.popcontainer.bridge;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.rehoboam.runtime.decision.RHBDecisionEngine;
import com.alibaba.wireless.windvane.AliWvApiPlugin;
import com.taobao.application.common.ApmManager;

public class AliRHBHandler extends AliWvApiPlugin {

    @Override
    protected boolean execute(String action, String params, WVCallBackContext callbackContext) {
        boolean ret = false;
        JSONObject paramsJSON = JSONObject.parseObject(params);
        switch (action){
            case "getData":
                //获取数据方法
                String uniqueId = paramsJSON.getString("uniqueId");
                if(uniqueId != null && !TextUtils.isEmpty(uniqueId)){
                    // The result goes to the page first and is cleared after, so the page reads it
                    // before the engine drops it.
                    callbackContext.success(RHBDecisionEngine.getInstance().getMtopDecisionDataByTaskId(uniqueId).toString());

                    RHBDecisionEngine.getInstance().clearDecisionResultJson(uniqueId);
                }
                ret = true;
                break;
            case "popHide":
                //消失方法
                String uniqueId2 = paramsJSON.getString("uniqueId");
                // The id is checked for null but not emptiness; an empty id still does nothing,
                // because `getGlobalFloat` returns null for it.
                if(uniqueId2 != null && GlobalFloatCenter.getInstance().getGlobalFloat(uniqueId2) != null){
                    GlobalFloatCenter.getInstance().getGlobalFloat(paramsJSON.getString("uniqueId")).dismiss();
                    GlobalFloatCenter.getInstance().clearGlobalFloat(paramsJSON.getString("uniqueId"));
                }
                break;
            case "popShow":
                //显示方法
                String uniqueId3 = paramsJSON.getString("uniqueId");
                if(uniqueId3 != null && !TextUtils.isEmpty(uniqueId3)){
                    Activity currentActivity = ApmManager.getTopActivity();
                    if(GlobalFloatCenter.getInstance().getGlobalFloat(uniqueId3) != null){
                        // The float view is detached from wherever it is, then attached to the
                        // decor view of the activity currently on top, so the same view moves with
                        // the user.
                        GlobalFloatCenter.getInstance().getGlobalFloat(uniqueId3).getCellContainer().getFloatView().detach();

                        GlobalFloatCenter.getInstance().getGlobalFloat(uniqueId3).getCellContainer().getFloatView().attach(
                                (ViewGroup) currentActivity.getWindow().getDecorView()
                        );
                    }

                }
                break;
            case "popHideWithoutClean":
                String uniqueId4 = paramsJSON.getString("uniqueId");
                if(uniqueId4 != null && GlobalFloatCenter.getInstance().getGlobalFloat(uniqueId4) != null) {
                    // Only the view is detached and the cell stays registered, so a later
                    // `popShow` with the same id can re-attach it.
                    GlobalFloatCenter.getInstance().getGlobalFloat(paramsJSON.getString("uniqueId")).getCellContainer().getFloatView().detach();
                }
                break;
        }

        return ret;
    }
}
