/*
 * Handles one DinamicX event, registered under DX_EVENT_FACTORY_ACCEPT_CARD by VideoDinamicManger.
 * When the event carries arguments, it posts work through Handler_ that asks the chatting fragment
 * to receive the card and return, but only if the top activity is a VideoChatActivity showing a
 * ChattingFragment. It then logs a view click.
 */
package com.alibaba.wireless.imvideo.chatroom.cybertEvent;

import android.app.Activity;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.imvideo.chatroom.ChattingFragment;
import com.alibaba.wireless.imvideo.utils.FragmentSwitchManager;
import com.alibaba.wireless.imvideo.utils.UTLogHelper;
import com.alibaba.wireless.imvideo.view.VideoChatActivity;
import com.alibaba.wireless.util.Handler_;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;
import com.taobao.application.common.ApmManager;

public class DXFactory_accept_cardEventHandler extends DXAbsEventHandler {

    /**
     * Event key under which VideoDinamicManger registers this handler with the DinamicX engine.
     */
    public static final long DX_EVENT_FACTORY_ACCEPT_CARD = 8459462265010684883L;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }


    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext dxRuntimeContext){
        super.prepareBindEventWithArgs(objects,dxRuntimeContext);
    }
    //event事件的具体处理
    public void handleEvent(DXEvent dxEvent,Object[] objects, DXRuntimeContext dxRuntimeContext){
        // A null argument array skips both the fragment call and the click log.
        if (objects != null){

            // The top activity is read when the event fires, not when the posted runnable later
            // runs.
            Activity activity = ApmManager.getTopActivity();

            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if(activity instanceof VideoChatActivity){
                        // The fragment is fetched again inside the check, so it must still be a
                        // ChattingFragment at that moment.
                        if(FragmentSwitchManager.getCurrentFragment() instanceof ChattingFragment){
                            FragmentSwitchManager.getCurrentFragment().receiveCardAndReturn();
                        }
                    }
                }
            });

            //埋点
            UTLogHelper.viewClick("buyer_accept_change_card");
        }
    }
}
