/*
 * Ends the requesting activity on every execute call and returns result with RESULT_OK whatever
 * resultCode was. A null activity does nothing.
 */
package com.taobao.taopai.business.bizrouter.transaction;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;

public class PopAllRouterTransaction extends RouterTransaction {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public void execute(int nextSeqId, int resultCode, Intent result, Activity requestThis) {
        if(requestThis != null) {
            requestThis.setResult(Activity.RESULT_OK, result);
            requestThis.finish();
        }
    }
}
