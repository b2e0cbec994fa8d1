package com.taobao.android.abilitykit;

import android.content.Context;

/**
 * Where an ability runs: the context it shows its UI or reaches system services through.
 */
public class AKAbilityRuntimeContext {
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }
}
