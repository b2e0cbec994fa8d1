/*
 * Handles a DinamicX delete event. It reads a video id, business scene and activity id from the
 * first event argument, asks VideoClipBussiness to delete the video, and after a successful reply
 * refreshes the hosting page half a second later with a success toast. If the reply is not a
 * success, it shows the server's message when there is one. Malformed arguments and failed network
 * results end without any feedback.
 */
package com.alibaba.wireless.videoclip.home.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.videoclip.home.bussiness.VideoClipBussiness;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

public class DXDeleteVideoEventHandler extends DXAbsEventHandler {


    public static final long DX_EVENT_DELETEVIDEO = -6519015679974625675L;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        // Adds nothing to the base class's binding step.
        super.prepareBindEventWithArgs(args, dxRuntimeContext);
    }
    
    @Override
    public void handleEvent(DXEvent event, Object[] args, DXRuntimeContext runtimeContext) {
        // Only a JSONObject in the first slot is used, and any other argument shape does nothing.
        // Keys missing from that object are passed on as null.
        if (args != null && args.length > 0) {
            if (args[0] instanceof JSONObject) {
                JSONObject data = (JSONObject)args[0];
                VideoClipBussiness.deleteVideo(data.getString("id"),data.getString("bizScene"),data.getString("activityId"),new NetDataListener(){

                    @Override
                    public void onDataArrive(NetResult netResult) {
                        // Three checks must all pass: transport success, API success, and a
                        // POJOResponse payload. Otherwise the reply is dropped with no toast.
                        if(netResult.isSuccess() && netResult.isApiSuccess() && netResult.getData() instanceof POJOResponse){
                            JSONObject netData = ((POJOResponse)netResult.getData()).getData();
                            if(netData != null){
                                // The else branch runs when success is false, and also when the
                                // runtime context is null or its user context is not a
                                // DinamicContext. In those cases a server message is shown if one
                                // is present.
                                if(netData.getBooleanValue("success") && runtimeContext !=null && runtimeContext.getDxUserContext() instanceof DinamicContext){
                                    RocUIComponent uiComponent = ((DinamicContext)runtimeContext.getDxUserContext()).getUiComponent();
                                    // If the UI component or its ComponentContext is missing, a
                                    // successful delete produces no refresh and no toast.
                                    if(uiComponent !=null && uiComponent.mContext instanceof ComponentContext){
                                        // The page context is captured now, while its fragment is
                                        // only looked up when the delayed task runs.
                                        final PageContext pageContext = ((ComponentContext)uiComponent.mContext).getPageContext();

                                        // Runs 500 ms later. The fragment is read from its weak
                                        // reference at that moment, so a fragment that has been
                                        // collected, or is not a CyberDataTrackFragment, gets
                                        // neither the refresh nor the toast.
                                        Handler_.getInstance().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(pageContext!=null && pageContext.getFragmentWeakRef()!=null){
                                                    Object object = pageContext.getFragmentWeakRef().get();
                                                    if(object instanceof CyberDataTrackFragment){
                                                        ((CyberDataTrackFragment)pageContext.getFragmentWeakRef().get()).refresh();
                                                        ToastUtil.showToast("删除成功");
                                                    }
                                                }
                                            }
                                        },500);

                                    }
                                }else{
                                    // A missing or empty message means no toast at all.
                                    if(!TextUtils.isEmpty(netData.getString("message"))){
                                        ToastUtil.showToast(netData.getString("message"));
                                    }

                                }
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
