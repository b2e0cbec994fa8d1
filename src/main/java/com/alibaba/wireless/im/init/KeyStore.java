package com.alibaba.wireless.im.init;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.util.AppUtil;

/**
 * The IM keys (PaaS app key, access key and secret) the app keeps on the device, by name.
 */
public class KeyStore {

    private static final KeyStore INSTANCE = new KeyStore();

    public static KeyStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences preferences = AppUtil.getApplication()
                .getSharedPreferences("im_key_store", Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }
}
