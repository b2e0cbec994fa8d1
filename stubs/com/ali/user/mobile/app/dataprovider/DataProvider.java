// Stand-in for the account SDK's app data provider: the app's settings for sign-in, as the app sets them.
package com.ali.user.mobile.app.dataprovider;

import com.ali.user.mobile.model.RegionInfo;

public class DataProvider {

    protected String appkey;
    protected int envType;
    protected int site;
    protected int maxHistoryAccount;
    protected String alipaySsoDesKey;
    protected boolean alipaySSOEnable;
    protected boolean isTaobaoApp;
    protected boolean regPwdCheck;
    protected boolean supportMobileLogin;
    protected boolean supportOneKeyLogin;
    protected String ttid;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setEnvType(int envType) {
        this.envType = envType;
    }

    public int getEnvType() {
        return envType;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public int getSite() {
        return site;
    }

    public void setMaxHistoryAccount(int max) {
        this.maxHistoryAccount = max;
    }

    public void setAlipaySsoDesKey(String key) {
        this.alipaySsoDesKey = key;
    }

    public String getAlipaySsoDesKey() {
        return alipaySsoDesKey;
    }

    public void setAlipaySSOEnable(boolean enable) {
        this.alipaySSOEnable = enable;
    }

    public void setIsTaobaoApp(boolean isTaobaoApp) {
        this.isTaobaoApp = isTaobaoApp;
    }

    public void setRegPwdCheck(boolean check) {
        this.regPwdCheck = check;
    }

    public String getTTID() {
        return ttid;
    }

    public String getDeviceId() {
        return null;
    }

    public String getAuthSDKInfo() {
        return null;
    }

    public RegionInfo getCurrentRegion() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getRegFrom() {
        return null;
    }
}
