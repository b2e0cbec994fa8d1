package com.alibaba.wireless.livecore.event;

import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;

/**
 * Receives the live room's channel messages while a room screen is open (init to uninit) and
 * hands them to the room engine's listeners: text messages as type 1000, the others as 1018.
 */
public class PowermsgCenter {

    public static final int TYPE_TEXT = 1000;
    public static final int TYPE_POWER = 1018;

    private static final PowermsgCenter INSTANCE = new PowermsgCenter();

    private volatile boolean mInit;

    public static PowermsgCenter getInstance() {
        return INSTANCE;
    }

    public void init() {
        mInit = true;
    }

    public void uninit() {
        mInit = false;
    }

    /**
     * A message of the channel; dropped when no room screen is open.
     */
    public void onPowerMessage(PowerMessage message) {
        if (!mInit || message == null) {
            return;
        }
        int type = message instanceof TextPowerMessage ? TYPE_TEXT : TYPE_POWER;
        TBLiveVideoEngine.getInstance().getMessageProvider().dispatch(type, message);
    }
}
