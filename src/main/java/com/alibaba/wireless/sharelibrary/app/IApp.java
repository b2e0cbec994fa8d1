package com.alibaba.wireless.sharelibrary.app;

import android.content.Intent;

import com.alibaba.wireless.sharelibrary.IBundleBase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The host app's service in the ApplicationBundleContext: its home and chat entry intents, its
 * database authority, messaging parameters and notification icons.
 */
public interface IApp extends IBundleBase {

    Intent getHomeIntent();

    Intent getWangwangIntent();

    String getDefaultProviderAuthority();

    HashMap<String, Object> getWWParams();

    String getLocation();

    ArrayList<String> getInitDependency();

    int getNotifyBigIcon();

    int getNotifySmallIcon();

    String getNotifySmallIconBackgroundColor();
}
