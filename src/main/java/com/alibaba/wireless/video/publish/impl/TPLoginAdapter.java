/*
 * Adapts the app's member service to the Taopai login interface. It reports the current user id
 * and starts a login only when no user is signed in.
 */
package com.alibaba.wireless.video.publish.impl;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.taopai.common.ITPLoginAdapter;

public class TPLoginAdapter implements ITPLoginAdapter {

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public String getUserId() {
        return AliMemberHelper.getService().getUserId();
    }

    @Override
    public void login() {
        // TextUtils.isEmpty treats null and "" alike, so either one counts as signed out.
        if (TextUtils.isEmpty(getUserId())) {
            AliMemberHelper.getService().login(true);
        }
    }
}
