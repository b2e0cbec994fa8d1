package com.alibaba.wireless.im.init.provider;

import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.provider.AppBackGroundProvider;

/**
 * The app is in the background while none of its activities is started.
 */
public class BackGroundProvider implements AppBackGroundProvider {

    @Override
    public boolean isAppBackGround() {
        return Env.isAppBackground();
    }
}
