/*
 * Registers the card-accept DinamicX event handler with the shared DinamicX engine, guarded so
 * that later calls to init register nothing further.
 */
package com.alibaba.wireless.imvideo.core;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.imvideo.chatroom.cybertEvent.DXFactory_accept_cardEventHandler;
import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;

public class VideoDinamicManger {

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    /**
     * Process-wide flag checked by init.
     */
    private static boolean sInit = false;

    public static void init() {
        if(sInit) {
            return;
        }
        // The flag is set before registering, so repeated init calls in sequence register the
        // handler once.
        sInit = true;
        registerEventHandler();
    }

    private static void registerEventHandler(){
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(DXFactory_accept_cardEventHandler.DX_EVENT_FACTORY_ACCEPT_CARD, new DXFactory_accept_cardEventHandler());
    }

}
