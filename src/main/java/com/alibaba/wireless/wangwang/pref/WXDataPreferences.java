/*
 * Stores per-user chat settings and a few app-wide values through the get/set helpers of
 * BasePreferences, under the preference name given by getPreferenceName. Most keys are a fixed
 * prefix joined with a login id, either passed in or taken from LoginStorage, so each account
 * keeps its own values. One shared instance comes from getInstance, and many methods go through
 * that instance rather than this one. Methods that check the login id with TextUtils.isEmpty
 * return false or store nothing when it is null or empty.
 */
package com.alibaba.wireless.wangwang.pref;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.wireless.BasePreferences;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppUtil;

public class WXDataPreferences extends BasePreferences {
    private static final String PREFS_KEY_VIP_SOUND_NOTIFY = "user_setting_if_has_vip_sound";
    private static final String PREFS_KEY_SOUND_NOTIFY = "user_setting_if_has_sound";
    private static final String PREFS_KEY_FLOW_BALL = "user_setting_if_has_flow_ball";
    private static final String PREFS_KEY_VIBRATION_NOTIFY = "user_setting_if_has_vibration";
    private static final String PREFS_KEY_DISTURB_NOTIFY = "user_setting_if_has_disturb";
    private static final String AGOO_MSG_IS_TOP = "agoo_msg_is_top";
    public static final String PREFS_PC_AND_PHONE_RECEIVE_NOTIFY = "pc_and_phone_receive_notify";
    private static final String PREFG_KEY_KEEPPING_BACKGROUND_ONLINE = "keep_background_online";
    /**
     * Instance field, not static; getPreferenceName returns it as the preference name.
     */
    private String PREF_NAME_WX = "wx_data_config";
    public static final String PREFS_KEY_NEW_MSG = "new_msg_tip";
    public static final String REFRESH_MOBILE_CONTACT_TIME = "refreshMobileContactTime";
    public static final String LAST_USER_LOGIN_ID = "last_user_login_id";
    public static final String IS_WW_SYSTEM_RING = "is_ww_system_ring";

    /**
     * Shared instance created lazily by either getInstance overload; it is public and non-final,
     * so outside code can also replace it.
     */
    public static WXDataPreferences mInstance;

    /**
     * Public, so instances other than the shared one can be built; the context goes into the
     * inherited mContext field.
     */
    public WXDataPreferences(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Synchronized so concurrent first calls create a single instance; once it exists the context
     * argument is ignored and the first instance is returned.
     */
    public static synchronized WXDataPreferences getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new WXDataPreferences(mContext);
        }
        return mInstance;
    }

    /**
     * Same lazy creation as the overload above, using the application from AppUtil as the context.
     */
    public static synchronized WXDataPreferences getInstance() {
        if (mInstance == null) {
            mInstance = new WXDataPreferences(AppUtil.getApplication());
        }
        return mInstance;
    }

    /**
     * Supplies "wx_data_config" as the preference name the base class asks for.
     */
    @Override
    protected String getPreferenceName() {
        return PREF_NAME_WX;
    }

    /**
     * Key is prefix, underscore, then login id, so loginId "u1" writes
     * "keep_background_online_u1"; an empty id writes nothing.
     */
    public void setKeepBackGroundOnline(boolean isOnline,String loginId) {
        if(TextUtils.isEmpty(loginId)) return;
        setBoolean(PREFG_KEY_KEEPPING_BACKGROUND_ONLINE + "_" + loginId, isOnline);
    }

    /**
     * Returns true when nothing was stored for this login id, but false for an empty id.
     */
    public boolean getKeepBackGroundOnline(String loginId) {
        if(TextUtils.isEmpty(loginId)) return false;
        return getBoolean(PREFG_KEY_KEEPPING_BACKGROUND_ONLINE + "_" + loginId, true);
    }


    /**
     * Key joins prefix and login id with no separator, e.g. "user_setting_if_has_sound" + "u1";
     * the default is true, and a null result is turned into false.
     */
    public boolean getIfUserSettingSound(String loginId) {
        if(TextUtils.isEmpty(loginId)) return false;
        Boolean result = getBoolean(PREFS_KEY_SOUND_NOTIFY + loginId, true);
        if (result == null) {
            result = false;
        }
        return result;
    }

    /**
     * Unlike the sound and vibration getters, this one defaults to false when nothing is stored.
     */
    public boolean getIfUserSettingFlowBall(String loginId) {
        if(TextUtils.isEmpty(loginId)) return false;
        Boolean result = getBoolean(PREFS_KEY_FLOW_BALL + loginId, false);
        if (result == null) {
            result = false;
        }
        return result;
    }

    public boolean getIfUserSettingVipSound(String loginId) {
        if(TextUtils.isEmpty(loginId)) return false;
        Boolean result = getBoolean(PREFS_KEY_VIP_SOUND_NOTIFY + loginId, true);
        if (result == null) {
            result = false;
        }
        return result;
    }

    public void setInitUserSettingSound(String loginId, boolean isUserSettingSound) {
        if(TextUtils.isEmpty(loginId)) return;
        setBoolean(PREFS_KEY_SOUND_NOTIFY + loginId, isUserSettingSound);
    }

    public void setInitUserSettingFlowBall(String loginId, boolean isUserSettingFlowBall) {
        if(TextUtils.isEmpty(loginId)) return;
        setBoolean(PREFS_KEY_FLOW_BALL + loginId, isUserSettingFlowBall);
    }
    /**
     * Defaults to true when nothing is stored for this login id.
     */
    public boolean getIfUserSettingVibration(String loginId) {
        if(TextUtils.isEmpty(loginId)) return false;
        Boolean result = getBoolean(PREFS_KEY_VIBRATION_NOTIFY + loginId, true);
        if (result == null) {
            result = false;
        }
        return result;
    }
    public void setInitUserSettingVibration(String loginId, boolean isUserSettingVibration) {
        if(TextUtils.isEmpty(loginId)) return;
        setBoolean(PREFS_KEY_VIBRATION_NOTIFY + loginId, isUserSettingVibration);
    }
    public void setInitUserSettingVipSound(String loginId, boolean isUserSettingVipSound) {
        if(TextUtils.isEmpty(loginId)) return;
        setBoolean(PREFS_KEY_VIP_SOUND_NOTIFY + loginId, isUserSettingVipSound);
    }

    /**
     * Pairs with getIfTipWhenNewMsg, which reads the same "new_msg_tip" + loginId key with a
     * default of true.
     */
    public void setIfTipWhenNewMsg(String loginId, boolean isTip) {
        if(TextUtils.isEmpty(loginId)) return;
        setBoolean(PREFS_KEY_NEW_MSG + loginId, isTip);
    }

    public boolean getIfTipWhenNewMsg(String loginId) {
        if(TextUtils.isEmpty(loginId)) return false;
        Boolean result = getBoolean(PREFS_KEY_NEW_MSG + loginId, true);
        if (result == null)
            result = false;
        return result;
    }

    /**
     * App-wide key, not tied to a login id; getLastMobileFreshTime returns 0 until this is first
     * called.
     */
    public void setLastMobileFreshTime(long time) {
        setLong(REFRESH_MOBILE_CONTACT_TIME, time);
    }
    public long getLastMobileFreshTime() {
        return getLong(REFRESH_MOBILE_CONTACT_TIME, 0);
    }

    /**
     * 获取快捷回复短语
     */
    public String getRecentQuickPhase() {
        // The key puts the current login id from LoginStorage before the suffix, e.g.
        // "u1ali_chat_recent_quick_phases", and is read through the shared instance rather than
        // this one.
        return (WXDataPreferences.getInstance(AppUtil.getApplication()).getString(LoginStorage.getInstance().getLoginId() + "ali_chat_recent_quick_phases"));
    }

    /**
     * 保存快捷回复短语
     */
    public void setRecentQuickPhase(String recentQuickPhases) {
        WXDataPreferences.getInstance(AppUtil.getApplication()).setString(LoginStorage.getInstance().getLoginId() + "ali_chat_recent_quick_phases", recentQuickPhases);
    }
    /**
     * 默认值是true
     * <p>
     * SharedPreferences key 前面拼接了当前用户的loginId
     */
    public boolean isPrefsPcAndPhoneReceiveNotify() {
        return WXDataPreferences.getInstance(AppUtil.getApplication()).getBoolean(LoginStorage.getInstance().getLoginId() + PREFS_PC_AND_PHONE_RECEIVE_NOTIFY, true);
    }

    /**
     * Writes the same login-id-prefixed key the getter above reads, through the shared instance.
     */
    public void setPrefsPcAndPhoneReceiveNotify(boolean pcAndPhoneReceiveNotify) {
        WXDataPreferences.getInstance(AppUtil.getApplication()).setBoolean(LoginStorage.getInstance().getLoginId() + PREFS_PC_AND_PHONE_RECEIVE_NOTIFY, pcAndPhoneReceiveNotify);
    }

    /**
     * App-wide key holding one login id for the whole app, not one per account.
     */
    public String getLastUserLoginId(){
        return WXDataPreferences.getInstance(AppUtil.getApplication()).getString(LAST_USER_LOGIN_ID);
    }
    public void setLastUserLoginId(String loginId){
        WXDataPreferences.getInstance(AppUtil.getApplication()).setString(LAST_USER_LOGIN_ID,loginId);
    }

    public void setWWSystemRing(boolean isRing){
        setBoolean(IS_WW_SYSTEM_RING, isRing);
    }
    /**
     * Defaults to false when never set.
     */
    public boolean getWWSystemRing(){
        return getBoolean(IS_WW_SYSTEM_RING,false);
    }
    /**
     * Key reuses the last_user_login_id prefix plus underscore and login id, e.g.
     * "last_user_login_id_u1"; no default is passed, so an unset key returns whatever the base
     * getLong overload gives.
     */
    public static long getLastWanderTime(String loginId){
        return WXDataPreferences.getInstance(AppUtil.getApplication()).getLong(LAST_USER_LOGIN_ID + "_" +loginId);
    }
    public static void setLastWanderTime(String loginId,long time){
        WXDataPreferences.getInstance(AppUtil.getApplication()).setLong(LAST_USER_LOGIN_ID + "_" +loginId, time);
    }

    /**
     * Key is prefix, message id, then login id, joined by underscores, e.g.
     * "agoo_msg_is_top_m1_u1"; defaults to true.
     */
    public static boolean getAgooMessageIsTop(String loginId, String messageId) {
        return WXDataPreferences.getInstance(AppUtil.getApplication()).getBoolean(AGOO_MSG_IS_TOP + "_" + messageId + "_" + loginId, true);
    }
    public static void setAgooMessageIsTop(String loginId, String messageId, boolean isTop) {
        WXDataPreferences.getInstance(AppUtil.getApplication()).setBoolean(AGOO_MSG_IS_TOP + "_" + messageId + "_" + loginId, isTop);
    }

    /**
     * Reads through this instance, not the shared one, with the login id appended directly and a
     * default of true.
     */
    public boolean getKeepLiveOpen(String loginId) {
        return getBoolean("keep_live_open" + loginId, true);
    }

    public void setKeepLiveOpen(String loginId, boolean open) {
        setBoolean("keep_live_open" + loginId, open);
    }

    /**
     * This and the other click flags below each default to true until set to false for that login
     * id.
     */
    public boolean getKeepLiveClickBattery(String loginId) {
        return WXDataPreferences.getInstance(AppUtil.getApplication()).getBoolean("click_battrey" + loginId, true);
    }

    public void setKeepLiveClickBattery(String loginId, boolean click) {
        WXDataPreferences.getInstance(AppUtil.getApplication()).setBoolean("click_battrey" + loginId, click);
    }

    public boolean getKeepLiveClickKeepLive(String loginId) {
        return WXDataPreferences.getInstance(AppUtil.getApplication()).getBoolean("click_keep_live" + loginId, true);
    }

    public void setKeepLiveClickKeepLive(String loginId, boolean click) {
        WXDataPreferences.getInstance(AppUtil.getApplication()).setBoolean("click_keep_live" + loginId, click);
    }

    public boolean getKeepLiveClickNoSleep(String loginId) {
        return WXDataPreferences.getInstance(AppUtil.getApplication()).getBoolean("click_no_sleep" + loginId, true);
    }

    public void setKeepLiveClickNoSleep(String loginId, boolean click) {
        WXDataPreferences.getInstance(AppUtil.getApplication()).setBoolean("click_no_sleep" + loginId, click);
    }

    /**
     * App-wide flag, false until set.
     */
    public boolean getGuideLink(){
        return WXDataPreferences.getInstance(AppUtil.getApplication()).getBoolean("guide_link",false);
    }
    public void setGuideLink(boolean link){
        WXDataPreferences.getInstance(AppUtil.getApplication()).setBoolean("guide_link",link);
    }

    /**
     * App-wide flag read through this instance; true until set.
     */
    public boolean getForegroundNotiOpen(){
        return getBoolean("foreground_open",true);
    }
    public void setForegroundNotiOpen(boolean open){
        setBoolean("foreground_open",open);
    }
}
