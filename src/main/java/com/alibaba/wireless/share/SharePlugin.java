/*
 * Turns a plugin call's JSON params into a ShareModel and starts the app's share activity with it.
 * Every action shares the same mapping (toShareModel) and launch (open); only newShowShareMenu
 * also marks the model for the new bridge. The callback reports success once the activity has been
 * started, not when the user has shared.
 */
package com.alibaba.wireless.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.tboot.plugin.IPlugin;
import com.alibaba.tboot.plugin.PluginScope;
import com.alibaba.tboot.plugin.anno.Action;
import com.alibaba.tboot.plugin.anno.CallbackParam;
import com.alibaba.tboot.plugin.anno.ContextParam;
import com.alibaba.tboot.plugin.anno.Param;
import com.alibaba.tboot.plugin.domain.IPluginCallback;
import com.alibaba.tboot.plugin.util.PluginCallBackUtil;
import com.alibaba.wireless.share.model.ShareExtraInfo;
import com.alibaba.wireless.share.model.ShareModel;

/**
 * The "share" plugin that the share bridges (AliShare, AliSellerShare) and the mini-app share
 * proxy call through EventService: it opens the share sheet with the share data of the call.
 */
public class SharePlugin implements IPlugin {

    /**
     * The name callers address the plugin by.
     */
    public static final String NAME = "share";

    @Override
    public PluginScope getPluginScope() {
        // Global scope, so the plugin answers calls from any page.
        return PluginScope.PLUGIN_SCOPE_GLOBAL;
    }

    @Override
    public String getPluginName() {
        return NAME;
    }

    @Override
    public void onCreate() {}

    @Override
    public void onDestroy() {}

    /**
     * Maps the params and opens the sheet, with no other handling.
     */
    @Action(action = "showShareMenu")
    public void showShareMenu(@ContextParam Context context, @Param JSONObject params,
                              @CallbackParam IPluginCallback callback) {
        open(context, toShareModel(params), callback);
    }

    /**
     * Does the same as showShareMenu; only the action name differs.
     */
    @Action(action = "showShareMenuForOrderList")
    public void showShareMenuForOrderList(@ContextParam Context context, @Param JSONObject params,
                                          @CallbackParam IPluginCallback callback) {
        open(context, toShareModel(params), callback);
    }

    /** The sheet asks the share data of the new bridge with the call's params as they are. */
    @Action(action = "newShowShareMenu")
    public void newShowShareMenu(@ContextParam Context context, @Param JSONObject params,
                                 @CallbackParam IPluginCallback callback) {
        // Keeps the whole params on the model as well as the mapped fields.
        ShareModel shareModel = toShareModel(params);
        shareModel.setNewBridge(true);
        shareModel.setNewShareReqParams(params);
        open(context, shareModel, callback);
    }

    /** The flat share payload the bridges build (see AliShareHandler.share). */
    private static ShareModel toShareModel(JSONObject params) {
        // A key the params lack leaves its field null.
        ShareModel shareModel = new ShareModel();
        shareModel.setShareTitle(params.getString("shareTitle"));
        shareModel.setShareContent(params.getString("shareContent"));
        shareModel.setSharePicUrl(params.getString("sharePicUrl"));
        shareModel.setShareUrl(params.getString("shareUrl"));
        shareModel.setBusinessId(params.getString("shareBusinessId"));
        shareModel.setTemplateUrl(params.getString("shareTemplateUrl"));
        shareModel.setPath(params.getString("path"));
        shareModel.setMiniAppId(params.getString("miniAppId"));
        shareModel.setFromWhere(params.getString("shareSource"));
        shareModel.setShareTemplate(params.getString("shareTemplate"));
        // Set only when the key is present, so the model keeps its own default otherwise.
        if (params.containsKey("useToken")) {
            shareModel.setUseToken(params.getBooleanValue("useToken"));
        }
        shareModel.setLeftButtonName(params.getString("leftButtonName"));
        shareModel.setRightButtonName(params.getString("rightButtonName"));
        // The nested object is converted to a ShareExtraInfo.
        shareModel.setShareExtraInfo(params.getObject("shareExtraInfo", ShareExtraInfo.class));
        return shareModel;
    }

    private static void open(Context context, ShareModel shareModel, IPluginCallback callback) {
        // Without a context nothing can be started, so the call fails with "NO_CONTEXT".
        if (context == null) {
            PluginCallBackUtil.callFailed(callback, "NO_CONTEXT");
            return;
        }
        // An implicit action, limited by setPackage to this app, so only its own share activity
        // can take it.
        Intent intent = new Intent("com.alibaba.android.share.ShareActivity");
        intent.putExtra("shareModel", shareModel);
        intent.setPackage(context.getPackageName());
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Reported right after the launch; the outcome of the share does not reach this callback.
        PluginCallBackUtil.callSuccess(callback);
    }
}
