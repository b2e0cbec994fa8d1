/*
 * Process-wide singleton holding whether sub-account login applies, which LoginUtil.login reads to
 * decide the login path. On creation it loads the cached value from shared preferences, false if
 * none. fetchConfig sends an asynchronous gateway request and, when data arrives, updates both the
 * field and the cache. Until a response arrives, callers see the last cached value.
 */
package com.alibaba.wireless.utils;

import com.ali.user.mobile.utils.SharedPreferencesUtil;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.request.MtopMboxcbuMerchantGatewayRequest;
import com.alibaba.wireless.request.SubAccountLoginResponse;
import com.alibaba.wireless.request.SubAccountLoginResponseData;
import com.alibaba.wireless.util.AppUtil;

/**
 * ClassName: SubAccountLoginManager. <br/>
 * Function: 子账号登录管理
 */
public class SubAccountLoginManager {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private volatile static SubAccountLoginManager instance;
    private boolean hasSubAccountLogin;

    private SubAccountLoginManager() {
        initData();
    }

    /**
     * Checks once without a lock for speed and again inside the lock so only one instance is ever
     * built.
     */
    public static SubAccountLoginManager getInstance() {
        if (instance == null) {
            synchronized (SubAccountLoginManager.class) {
                if (instance == null) {
                    instance = new SubAccountLoginManager();
                }
            }
        }
        return instance;
    }


    private void initData() {
        // The stored value is cast to Boolean and unboxed; the default false applies when the key
        // was never saved.
        hasSubAccountLogin = (Boolean) SharedPreferencesUtil.getData(AppUtil.getApplication(), "hasSubAccountLogin", false);
    }

    public void fetchConfig() {
        MtopMboxcbuMerchantGatewayRequest request = new MtopMboxcbuMerchantGatewayRequest();
        request.setServiceName("appSubLoginUtditService");
        request.setFcGroup("cbu-fc-wireless");
        request.setFcName("wireless-merchant-ww-service");
        // The request carries an empty JSON object as its parameters.
        request.setParams(new JSONObject().toJSONString());
        NetService netService = ServiceManager.get(NetService.class);
        NetDataListener listener = new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                SubAccountLoginResponse response = (SubAccountLoginResponse) netResult.getData();
                SubAccountLoginResponseData data = response.getData();
                // Saved as well as assigned so the next process start reads this value in
                // initData.
                hasSubAccountLogin = data.data;
                SharedPreferencesUtil.saveData(AppUtil.getApplication(),"hasSubAccountLogin",hasSubAccountLogin);
            }


            @Override
            public void onProgress(String s, int i, int i1) {

            }
        };
        // Returns at once; the field changes only later, inside onDataArrive.
        netService.asynConnect(new NetRequest(request, SubAccountLoginResponse.class), listener);
    }

    public boolean isHasSubAccountLogin() {
        return hasSubAccountLogin;
    }
}
