/*
 * Counts down multi calls to execute. A call made while the count is above zero passes an OK
 * result from request 2001 up and finishes the activity.
 */
package com.taobao.taopai.business.bizrouter.transaction;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;

public class PopRouterTransaction extends RouterTransaction {
    private int multi;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public PopRouterTransaction(int multi) {
        this.multi = multi;
    }

    @Override
    public void execute(int nextSeqId, int resultCode, Intent result, Activity requestThis) {
        // With multi 1, a matching call returns early after the decrement, so isFinished is set
        // only on the next call; a starting value below zero never sets it.
        if(multi>0) {
            multi--;
            // 2001: request code of the next workflow step
            if(requestThis != null && resultCode == Activity.RESULT_OK && nextSeqId == 2001 && result != null) {
                requestThis.setResult(Activity.RESULT_OK, result);
                requestThis.finish();
                return;
            }
        }
        if(multi == 0) {
            isFinished = true;
        }
    }
}
