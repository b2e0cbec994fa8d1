// Stand-in for the account SDK's page navigator: opens a register web page in the register web screen.
package com.ali.user.mobile.navigation;

import android.app.Activity;
import android.content.Intent;

import com.ali.user.mobile.log.UserTrackAdapter;
import com.ali.user.mobile.model.LoginParam;
import com.ali.user.mobile.webview.AliUserRegisterWebviewActivity;

public class NavigatorManager {

    private static final NavigatorManager INSTANCE = new NavigatorManager();

    public static NavigatorManager getInstance() {
        return INSTANCE;
    }

    public void navToRegWebViewPage(Activity activity, String url, String pageName, String regType, LoginParam loginParam) {
        if (activity == null || url == null) {
            return;
        }
        UserTrackAdapter.sendControlUT(pageName, "H5-" + regType);
        Intent intent = new Intent(activity, AliUserRegisterWebviewActivity.class);
        intent.putExtra("UrlKey", url);
        activity.startActivity(intent);
    }
}
