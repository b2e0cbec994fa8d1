/*
 * Process-wide singleton holding the role constants and local broadcast actions. Its role reads
 * return -1 and its saves do nothing when no login session is valid. Creating the instance
 * registers a login receiver, so after each successful login the account role and shop info are
 * fetched again. It also keeps one user-independent flag recording whether the speech editor guide
 * has been shown.
 */
package com.alibaba.wireless.videoclip.magicwand.common.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.util.sp.PreferencesUtils;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

public class UserManager {

    // ugc 用户
    public static final int ROLE_UGC = 0;

    // 达人
    public static final int ROLE_DAREN = 1;

    // 商家账号
    public static final int ROLE_SEMIDAREN = 2;

    // 用户角色变更广播 action
    public static final String ACTION_USER_ROLE_CHANGE = "action.user.role.change";

    // 获取店铺名字和头像成功广播 action(ShopInfoHelper)
    public static final String ACTION_GET_SHOP_INFO_SUCCESS = "action.get.shop.info.success";

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Holder idiom: the instance, and with it the login receiver registration, is created on the
     * first getInstance call, and class initialization makes this thread-safe.
     */
    private static class Holder {
        private static final UserManager sInstance;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
            sInstance = new UserManager();
        }
    }

    public static UserManager getInstance() {
        return Holder.sInstance;
    }

    private UserManager() {
        LoginBroadcastHelper.registerLoginReceiver(AppUtil.getApplication(), new LoginReceiver());
    }

    /**
     * False when logged out, because getRole then returns -1.
     */
    public boolean isRoleUgc() {
        return getRole() == ROLE_UGC;
    }

    /**
     * True when logged out, because -1 differs from ROLE_UGC.
     */
    public boolean isRoleNotUgc() {
        return getRole() != ROLE_UGC;
    }

    public int getRole() {
        // Checking the session first keeps AccountInfoHelper.getRole from throwing.
        if (Login.checkSessionValid()) {
            return AccountInfoHelper.getRole();
        }
        return -1;
    }

    public void saveRole(int role) {
        if (Login.checkSessionValid()) {
            AccountInfoHelper.saveRole(role);
        }
    }

    public boolean hasShowSpeechEditorNewGuide() {
        // One key for all users, so the flag is shared across accounts on the device.
        return PreferencesUtils.getBoolean(AppUtil.getApplication(), "has_show_speech_editor_new_guide", false);
    }

    public void saveShowSpeechEditorNewGuide() {
        PreferencesUtils.putBoolean(AppUtil.getApplication(), "has_show_speech_editor_new_guide", true);
    }

    private static class LoginReceiver extends BroadcastReceiver {

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a successful login triggers a refetch; other login actions fall through the
            // switch.
            switch (LoginAction.valueOf(intent.getAction())) {
                case NOTIFY_LOGIN_SUCCESS:
                    AccountInfoHelper.requestAccount();
                    ShopInfoHelper.requestShopInfo();
                    break;
            }
        }
    }

}
