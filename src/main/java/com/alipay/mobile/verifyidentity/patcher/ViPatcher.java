/*
 * Concrete patcher whose two overrides have empty bodies, so a call to either returns at once
 * without reading its arguments.
 */
package com.alipay.mobile.verifyidentity.patcher;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.hackbyte.ClassVerifier;

public class ViPatcher extends ViBasePatcher{

    static {
        Dog.watch(224, "com.alipay.android.phone.wallet:verifyidentitybiz");
    }

    private static final String tag = ViPatcher.class.getSimpleName();

    public ViPatcher() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Nothing is passed to callBack here, so a caller waiting on it receives no result from this
     * class.
     */
    @Override
    public void patcher(Context context, String bizId, String iUrl, String uid, String cert, String bizData, ViPatchCallBack callBack) {
    }

    @Override
    public void patcherDegradable(Context context, String bizId, String iUrl, String uid, String cert, String bizData, String degradeKey, ViPatchCallBack callBack) {
    }
}
