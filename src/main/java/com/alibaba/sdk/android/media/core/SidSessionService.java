/*
 * Hands out session ids from two static SidObjects: the current one expires one period (1,800,000
 * ms) ahead and the next one two periods ahead. When the current id nears expiry, the next one is
 * served while both are rebuilt on MediaContext's executor, so callers rarely wait for signing.
 * MediaContext.appKey must be set first, as every new SidObject reads it.
 */
package com.alibaba.sdk.android.media.core;

import com.alibaba.wireless.depdog.Dog;

public class SidSessionService {

    private static SidObject currentSid;
    private static SidObject nextSid;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Order of cases: no sid yet, current still valid, current expired but next still valid, both
     * expired.
     */
    public static String getSid(){
        if(currentSid == null){
            return createNewSid();
        }else if(currentSid.isValid()){
            return currentSid.getSid();
        }else if(nextSid.isValid()){
            String sid = nextSid.getSid();
            asyncRefreshSid();
            return sid;
        }else{
            return createNewSid();
        }
    }
    
    private static String createNewSid(){
        final String appKey = MediaContext.appKey;
        // Current is signed on the caller's thread; next is built and signed in the background.
        currentSid = new SidObject(appKey, ServerTimeFactory.getExpiration(1));
        Runnable task = new Runnable() {
            @Override
            public void run() {
                nextSid = new SidObject(appKey, ServerTimeFactory.getExpiration(2));
                nextSid.getSid();
            }
        };
        MediaContext.executorService.execute(task);
        return currentSid.getSid();
    }
    
    private static void asyncRefreshSid(){
        Runnable task = new Runnable() {
            @Override
            public void run() {
                final String appKey = MediaContext.appKey;
                // Both are rebuilt from the present server time, one and two periods ahead.
                currentSid = new SidObject(appKey, ServerTimeFactory.getExpiration(1));
                nextSid = new SidObject(appKey, ServerTimeFactory.getExpiration(2));
                currentSid.getSid();
                nextSid.getSid();
            }
        };
        MediaContext.executorService.execute(task);
    }
}
