package com.alibaba.wireless.im.init.provider;

import android.app.Activity;

import com.taobao.message.kit.util.Env;
import com.taobao.message.ui.launcher.init.ICurrentActivityProvider;

/**
 * The activity last created and not yet destroyed.
 */
public class CurrentActivityProviderImpl implements ICurrentActivityProvider {

    @Override
    public Activity getCurrentActivity() {
        return Env.getCurrentActivity();
    }
}
