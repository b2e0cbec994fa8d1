package com.taobao.taopai.embed;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.common.ITPLoginAdapter;

/**
 * Login adapter that only reports a fixed id given by the caller. It can hold null when set
 * through UserSessionSupport.setUser.
 */
public class SimpleLoginAdapter implements ITPLoginAdapter {
    private String userId;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public SimpleLoginAdapter(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void login() {
        // there is no way to popup login panel if we do not have the lib
    }
}
