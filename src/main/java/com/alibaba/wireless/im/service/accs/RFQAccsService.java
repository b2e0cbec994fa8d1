package com.alibaba.wireless.im.service.accs;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.seller.rfq.RFQService;
import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.aranger.exception.IPCException;

import java.util.Objects;

public class RFQAccsService extends TaoBaseService {

    private static final String TAG = "RFQAccsService";

    @Override
    public void onBind(String s, int i, ExtraInfo extraInfo) throws IPCException {

    }

    @Override
    public void onData(String s, String s1, String s2, byte[] bytes, ExtraInfo extraInfo) throws IPCException {
        if (bytes == null) {
            return;
        }

        if (TextUtils.isEmpty(s1)) {
            //频道ID为空
            return;
        }

        try {
            String content = new String(bytes);
            if (TextUtils.isEmpty(content)) {
                return;
            }

            JSONObject contentJson = JSONObject.parseObject(content);
            String num = contentJson.getString("totalUnReadNum");
            String userId = contentJson.getString("userId");

            //只处理当前登录用户的消息
            if (Objects.equals(AliMemberHelper.getService().getUserId(), userId)) {
                ServiceManager.get(RFQService.class).updateRFQUnReadCount(Integer.parseInt(num));
            }
        } catch (Exception e) {
            Log.e(TAG, "onData occurs exception err msg is:" + e.getMessage());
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
