// Stand-in for the account SDK: opens its pages.
package com.ali.user.mobile.service;

import android.app.Activity;

import com.ali.user.mobile.model.RegistParam;

public interface NavigatorService {
    void openRegisterPage(Activity activity, RegistParam param);

    /** Opens the sign-in page with the sign-in parameters (JSON of a LoginParam). */
    void navToLoginPage(Activity activity, String loginParam, boolean flag);
}
