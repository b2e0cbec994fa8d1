/*
 * Maps each network-status callback of the media engine to a level stored in the static
 * sNETWORK_LEVEL, then posts that level on the default EventBus. Screens can either read the last
 * level or subscribe to changes.
 */
package com.alibaba.wireless.anchor;

import com.taobao.living.api.TBConstants;
import com.taobao.living.internal.TBMediaSDKEngineImpl;

import de.greenrobot.event.EventBus;

/**
 * The push stream's network quality as last reported: 0 good, 1 fair, 2 poor.
 */
public class PushNetListener implements TBMediaSDKEngineImpl.OnNetworkStatusListener {

    public static int sNETWORK_LEVEL = 0;

    @Override
    public void onNetworkStatus(TBConstants.TBMediaSDKNetworkStauts status) {
        if (status == TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkExcellent) {
            sNETWORK_LEVEL = 0;
        } else if (status == TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkNormal) {
            sNETWORK_LEVEL = 1;
        } else {
            // Any other status counts as poor, null included.
            sNETWORK_LEVEL = 2;
        }
        EventBus.getDefault().post(new PushNetSignalEvent(sNETWORK_LEVEL));
    }
}
