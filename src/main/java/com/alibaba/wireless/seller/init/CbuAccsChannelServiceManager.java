/*
 * Lazily creates one process-wide instance whose constructor registers a callback for the ACCS
 * service named assistant_push_accs. Each incoming message, whatever its content, posts an
 * AIAssistantBubbleEvent on the default EventBus only while AIBubbleFrontBackCallback reports the
 * app in the foreground.
 */
package com.alibaba.wireless.seller.init;

import com.alibaba.wireless.im.openapi.IAccsService;
import com.alibaba.wireless.im.openapi.IMSdkOpenApi;
import com.alibaba.wireless.seller.event.AIAssistantBubbleEvent;

import de.greenrobot.event.EventBus;

public class CbuAccsChannelServiceManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile CbuAccsChannelServiceManager instance = null;

    private CbuAccsChannelServiceManager(){
        registerCbuAccsChannelService();
    };

    public static CbuAccsChannelServiceManager getInstance(){
        if(instance == null){
            synchronized (CbuAccsChannelServiceManager.class){
                if(instance == null){
                    instance = new CbuAccsChannelServiceManager();
                }
            }
        }
        return instance;
    }

    public void registerCbuAccsChannelService(){
        IMSdkOpenApi.getInstance().getAccsService().registerACCSService(
                "assistant_push_accs", new IAccsService.DataCallback<String>() {
                    @Override
                    public void onResult(String data) {
                        // Messages arriving while the app is in the background are dropped, not
                        // queued.
                        if(AIBubbleFrontBackCallback.isAppForeground){
                            EventBus.getDefault().post(new AIAssistantBubbleEvent());
                        }
                    }
                }
        );
    }
}
