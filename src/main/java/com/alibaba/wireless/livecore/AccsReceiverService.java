package com.alibaba.wireless.livecore;

import com.alibaba.wireless.livecore.event.PowermsgCenter;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.tao.powermsg.common.PowerMessage;

/**
 * Receives the live message channel's data that comes over ACCS (service ids "powermsg" and
 * "pmmonitor", registered by InitAccsTask) and hands each delivery as a PowerMessage to
 * PowermsgCenter, which passes it on to an open live room.
 */
public class AccsReceiverService extends TaoBaseService {

    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) {
        if (data == null) {
            return;
        }
        PowerMessage message = new PowerMessage();
        message.userId = userId;
        message.data = data;
        message.from = serviceId;
        PowermsgCenter.getInstance().onPowerMessage(message);
    }

    @Override
    public void onBind(String serviceId, int errorCode, ExtraInfo extraInfo) {
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) {
    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) {
    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] response, ExtraInfo extraInfo) {
    }
}
