/*
 * Starts publishing a video for an invitation event. It stores the event's activity id in the
 * shared Session. Then, with no template id, it opens the video picker; with one, it fetches the
 * template details, merges them into the event data, and either goes straight to template shooting
 * or shows a dialog to choose a mode. Every step needs the hosting Activity found by
 * getManageActivity, and without it the event does nothing.
 */
package com.alibaba.wireless.videoclip.home.event;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.videoclip.home.bussiness.VideoClipBussiness;
import com.alibaba.wireless.videoclip.home.view.ChooseModeDialog;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.normalpublish.impl.TaopaiCenter;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

public class DXPublishInviteVideoEventHandler extends DXAbsEventHandler {


    public static final long DX_EVENT_PUBLISHINVITEVIDEO = 922360516550826607L;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        // Adds nothing to the base class's binding step.
        super.prepareBindEventWithArgs(args, dxRuntimeContext);
    }

    @Override
    public void handleEvent(DXEvent event, Object[] args, DXRuntimeContext dxRuntimeContext) {
        if (args != null && args.length > 0 &&
                args[0] instanceof JSONObject) {
            final JSONObject data = (JSONObject) args[0];

            final Activity activity = getManageActivity(dxRuntimeContext);
            if (activity != null) {
                // The Session value is overwritten on every event that has an Activity. A missing
                // or empty activityId therefore clears a value left by an earlier event instead of
                // keeping it.
                if(!TextUtils.isEmpty(data.getString("activityId"))){
                    Session.INSTANCE.activityId = data.getString("activityId");
                }else{
                    Session.INSTANCE.activityId = "";
                }

                // getLongValue gives 0 for a missing key, so both an absent and a zero
                // taopaiTemplateId send the event to the picker with the arguments 300 and false.
                long templateId = data.getLongValue("taopaiTemplateId");
                if(templateId == 0){
                    TaopaiCenter.startVideoPick(activity,300,false);
                }else{
                    VideoClipBussiness.fetchTemplateDetail(templateId,new NetDataListener() {
                        @Override
                        public void onDataArrive(NetResult netResult) {
                            if(netResult.isSuccess() && netResult.isApiSuccess() && netResult.getData() instanceof POJOResponse){
                                JSONObject dataObj = ((POJOResponse)netResult.getData()).getData();
                                // A reply with no data, or with data but no model object, stops
                                // here without feedback.
                                JSONObject jsonModel = dataObj == null ? null : dataObj.getJSONObject("model");
                                if(jsonModel == null){
                                    return;
                                }
                                // Model keys are copied into the event's own argument object,
                                // replacing keys with the same name. mustUseTemplate and
                                // activityName below therefore take the server's values when the
                                // model has them.
                                data.putAll(jsonModel);


                                // A missing mustUseTemplate reads as false, which leads to the
                                // dialog.
                                if(data.getBooleanValue("mustUseTemplate")){
                                    NavigateHelper.toGenPai(activity, data);
                                }else{
                                    // Building and showing the dialog is posted through Handler_,
                                    // while toGenPai is called straight from the network callback.
                                    Handler_.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            new ChooseModeDialog(activity,data.getString("activityName"),data).show();
                                        }
                                    });

                                }
                            }
                        }

                        @Override
                        public void onProgress(String s, int i, int i1) {

                        }
                    });
                }
            }
        }

    }

    /**
     * Follows the chain DinamicContext, UI component, ComponentContext, page context, and returns
     * the page's base context only when it is an Activity. It returns null when any earlier step
     * fails its type or null check.
     */
    private Activity getManageActivity(DXRuntimeContext dxRuntimeContext){
        if (dxRuntimeContext != null && dxRuntimeContext.getDxUserContext() instanceof DinamicContext) {
            RocUIComponent uiComponent = ((DinamicContext)dxRuntimeContext.getDxUserContext()).getUiComponent();
            if (uiComponent != null && uiComponent.mContext instanceof ComponentContext &&
                    ((ComponentContext)uiComponent.mContext).getPageContext().getBaseContext() instanceof Activity) {

                return (Activity)((ComponentContext)uiComponent.mContext).getPageContext().getBaseContext();
            }
        }

        return null;
    }
}
