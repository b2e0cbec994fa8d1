/*
 * Base for steps run when a routed activity returns a result. Subclasses act in execute and set
 * isFinished once done, which isFinished() reports.
 */
package com.taobao.taopai.business.bizrouter.transaction;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;

public abstract class RouterTransaction {
    protected boolean isFinished = false;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public abstract void execute(int nextSeqId, int resultCode, Intent result,
                                 Activity requestThis);

    public boolean isFinished() {
        return isFinished;
    }
}
