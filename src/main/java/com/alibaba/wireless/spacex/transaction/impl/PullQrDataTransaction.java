package com.alibaba.wireless.spacex.transaction.impl;

import android.text.TextUtils;

import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.spacex.transaction.BaseTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Pulls the draft config that a debug QR code names (its params include "bizGroup") and caches it
 * like a published group.
 */
public class PullQrDataTransaction extends BaseTransaction {
    static final String API_NAME = "mtop.1688.spacex.draft.pull";

    public PullQrDataTransaction(HashMap<String, String> args) {
        super(args);
    }

    @Override
    public boolean commitTransaction() {
        String bizGroup = args.get("bizGroup");
        if (TextUtils.isEmpty(bizGroup)) {
            return false;
        }
        MtopApi api = new MtopApi();
        api.API_NAME = API_NAME;
        api.VERSION = "1.0";
        for (Map.Entry<String, String> entry : args.entrySet()) {
            api.put(entry.getKey(), entry.getValue());
        }
        return PullSingleTransaction.pull(api, bizGroup);
    }
}
