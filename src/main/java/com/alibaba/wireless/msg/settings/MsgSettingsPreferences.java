/*
 * Lazily created singleton over BasePreferences, bound to the store named by getPreferenceName.
 */
package com.alibaba.wireless.msg.settings;

import android.content.Context;

import com.alibaba.wireless.BasePreferences;
import com.alibaba.wireless.util.AppUtil;

public class MsgSettingsPreferences extends BasePreferences{
    public static MsgSettingsPreferences mInstance;
    private String PREF_NAME_WX = "msg_settings_config";

    public MsgSettingsPreferences(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Once mInstance exists the passed context is ignored, so whichever getInstance call runs
     * first fixes the context.
     */
    public synchronized static MsgSettingsPreferences getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MsgSettingsPreferences(context);
        }

        return mInstance;
    }

    public synchronized static MsgSettingsPreferences getInstance() {
        if (mInstance == null) {
            // Falls back to the application context when no caller supplied one.
            mInstance = new MsgSettingsPreferences(AppUtil.getApplication());
        }

        return mInstance;
    }

    @Override
    protected String getPreferenceName() {
        return this.PREF_NAME_WX;
    }
}
