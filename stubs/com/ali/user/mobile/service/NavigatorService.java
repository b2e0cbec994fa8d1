// Stand-in for the account SDK: opens its pages.
package com.ali.user.mobile.service;

import android.app.Activity;

import com.ali.user.mobile.model.RegistParam;

public interface NavigatorService {
    void openRegisterPage(Activity activity, RegistParam param);
}
