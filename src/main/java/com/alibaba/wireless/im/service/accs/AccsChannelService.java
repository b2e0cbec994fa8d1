package com.alibaba.wireless.im.service.accs;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.im.openapi.IAccsService;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.aranger.exception.IPCException;

public class AccsChannelService extends TaoBaseService {

    @Override
    public void onBind(String s, int i, ExtraInfo extraInfo) throws IPCException {

    }

    @Override

    public void onData(String s, String s1, String s2, byte[] bytes, ExtraInfo extraInfo) throws IPCException {
        if (bytes != null) {
            if (TextUtils.isEmpty(s1)) {
                //频道ID为空
                return;
            }
            try {
                String dataText = new String(bytes);
                JSONObject json = JSONObject.parseObject(dataText);
                String bizType = json.getString("bizType");
                IAccsService.DataCallback<String> call = AccsChannelServiceManager.getInstance().get(bizType);
                if (call != null) {
                    String data = json.getString("data");
                    if (data != null) {
                        call.onResult(dataText);
                    }
                }

            } catch (Exception e) {
                Log.e("AccsChannelService", "onData handle failed", e);
            }
        }
    }

    @Override
    public void onResponse(String s, String s1, int i, byte[] bytes, ExtraInfo extraInfo) throws IPCException {

    }

    @Override
    public void onSendData(String s, String s1, int i, ExtraInfo extraInfo) throws IPCException {

    }


    @Override
    public void onUnbind(String s, int i, ExtraInfo extraInfo) throws IPCException {

    }
}
