package com.alibaba.wireless.im.init;

import android.content.Context;

import com.alibaba.wireless.msg.init.PhoneKey;

/**
 * Push set-up run by InitAccsTask: init sets up the channel for the environment
 * (initInMultiProcess) and keeps the push user bound to the signed-in account (initLoginSetting);
 * registerService names the service that receives an ACCS service id's data.
 */
public abstract class BaseAccsInit {

    /**
     * App ids and keys of the phone makers' push channels given to init.
     */
    protected PhoneKey phoneKey;

    public void init(int env, PhoneKey phoneKey) {
        this.phoneKey = phoneKey;
        initInMultiProcess(env);
        initLoginSetting();
    }

    public abstract void registerService(Context context, String serviceId, String serviceName);

    public abstract void initInMultiProcess(int type);

    public abstract void initLoginSetting();
}
