/*
 * Supplies app-specific answers to the shared IApp interface: launch intents, the message provider
 * authority, Wangwang parameters and notification icons, while both init hooks do nothing.
 */
package com.alibaba.wireless.seller.init;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.im.init.MsgInit;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.db.AlibabaDBProvider;
import com.alibaba.wireless.sharelibrary.app.IApp;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class AppImpl implements IApp {

    @Override
    public void preInit(JSONObject object) {

    }

    @Override
    public void init() {

    }

    @Override
    public Intent getHomeIntent() {
        // Home and Wangwang intents share this action and are limited to the app's own package;
        // only the tag_skip extra tells the receiver which screen to show.
        Intent intent = new Intent("com.alibaba.wireless.seller.home");
        intent.setPackage(AppUtil.getPackageName());
        intent.putExtra("tag_skip", "tag_skip_home");
        return intent;
    }

    @Override
    public Intent getWangwangIntent() {
        Intent intent = new Intent("com.alibaba.wireless.seller.home");
        intent.setPackage(AppUtil.getPackageName());
        intent.putExtra("tag_skip", "tag_skip_ww");
        return intent;
    }

    @Override
    public String getDefaultProviderAuthority() {
        return AlibabaDBProvider.DB_PROVIDER_AUTHORITY;
    }

    @Override
    public HashMap<String, Object> getWWParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appkey", "YOUR_WW_APP_KEY");
        // appid is stored as an Integer while the other two entries hold strings, so readers must
        // cast each by its own type.
        map.put("appid", 0);
        map.put("msgBizGroup", MsgInit.CHANEL_DEFINE_BIZ_GROUP);
        return map;
    }

    @Override
    public String getLocation() {
        return AppUtil.getPackageName();
    }

    @Override
    public ArrayList<String> getInitDependency() {
        // Null rather than an empty list, so callers must handle a null dependency list.
        return null;
    }

    @Override
    public int getNotifyBigIcon() {
        return R.drawable.logo_notification_big;
    }

    @Override
    public int getNotifySmallIcon() {
        // Small and big notification icons use the same drawable.
        return R.drawable.logo_notification_big;
    }

    @Override
    public String getNotifySmallIconBackgroundColor() {
        // No background color is supplied for the small icon.
        return null;
    }
}
