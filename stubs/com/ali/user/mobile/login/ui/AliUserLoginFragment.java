// Stand-in for the account SDK: the password sign-in fragment; picks its mode when created.
package com.ali.user.mobile.login.ui;

import android.os.Bundle;

public abstract class AliUserLoginFragment extends BaseLoginFragment {

    protected boolean isForceNormalMode;

    protected boolean isNormalMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMode();
    }

    /** Normal (account and password) mode unless history mode is possible and not forced off. */
    protected void initMode() {
        isNormalMode = isForceNormalMode || getArguments() == null || !getArguments().getBoolean("historyMode");
    }
}
