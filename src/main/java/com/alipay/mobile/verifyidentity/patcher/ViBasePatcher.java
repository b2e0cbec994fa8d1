/*
 * Abstract base for patchers: subclasses supply patcher and patcherDegradable, which take the same
 * context, bizId, iUrl, uid, cert and bizData arguments and report through a ViPatchCallBack;
 * patcherDegradable also takes a degradeKey.
 */
package com.alipay.mobile.verifyidentity.patcher;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.hackbyte.ClassVerifier;

public abstract class ViBasePatcher {

    static {
        Dog.watch(224, "com.alipay.android.phone.wallet:verifyidentitybiz");
    }

    public ViBasePatcher() {
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract void patcher(Context context, String bizId, String iUrl, String uid, String cert, String bizData, ViPatchCallBack callBack);

    public abstract void patcherDegradable(Context context, String bizId, String iUrl, String uid, String cert, String bizData, String degradeKey, ViPatchCallBack callBack);
}
