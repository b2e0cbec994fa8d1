/*
 * Fetches the account's role through a request that needs a session and maps the response flags to
 * a UserManager role constant. It stores the role in preferences under the user id and sends a
 * local role-change broadcast. getRole and saveRole read and write that per-user value and throw
 * if no login session is valid. requestAccount reports success or failure to an optional listener.
 */
package com.alibaba.wireless.videoclip.magicwand.common.user;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.common.network.account.AccountInfoRequest;
import com.alibaba.wireless.videoclip.magicwand.common.network.account.AccountInfoResponse;
import com.alibaba.wireless.videoclip.magicwand.common.network.account.AccountInfoResponseData;
import com.alibaba.wireless.videoclip.util.sp.PreferencesUtils;
import com.taobao.login4android.Login;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class AccountInfoHelper {
    private static final String TAG = "AccountInfoBusiness";

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public interface IAccountInfoListener {
        void onSuccess();

        void onFail();
    }

    /**
     * Returns -1 when no role has been stored for the current user yet.
     */
    public static int getRole() {
        if (!Login.checkSessionValid()) {
            throw new RuntimeException("should login first");
        }
        // Putting the user id in the key keeps the roles of different accounts on one device
        // apart.
        return PreferencesUtils.getInt(AppUtil.getApplication(), "user_account_role_" + Login.getUserId(), -1);
    }

    public static void saveRole(int role) {
        if (!Login.checkSessionValid()) {
            throw new RuntimeException("should login first");
        }
        PreferencesUtils.putInt(AppUtil.getApplication(), "user_account_role_" + Login.getUserId(), role);
    }

    public static void requestAccount() {
        requestAccount(null);
    }

    /**
     * The listener may be null, in which case every outcome is only logged.
     */
    public static void requestAccount(IAccountInfoListener listener) {
        AccountInfoRequest request = new AccountInfoRequest();
        request.setNEED_SESSION(true);
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request);
        remoteBusiness.registeListener(new IRemoteBaseListener() {
            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                Log.e(TAG, "onError " + (mtopResponse != null ? mtopResponse.getRetMsg() : " response empty"));
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                Log.e(TAG, "onSystemError " + (mtopResponse != null ? mtopResponse.getRetMsg() : " response empty"));
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                // Success is reported only when the body is an AccountInfoResponse with non-null
                // data; anything else counts as a failure.
                if (baseOutDo instanceof AccountInfoResponse && ((AccountInfoResponse) baseOutDo).getData() != null) {
                    AccountInfoResponse response = (AccountInfoResponse) baseOutDo;
                    // Saves through UserManager.saveRole, which skips writing if the session is no
                    // longer valid. This happens before the broadcast, so receivers read the new
                    // role.
                    UserManager.getInstance().saveRole(getRole(response.getData()));
                    // 发送广播通知身份变化
                    Intent intent = new Intent(UserManager.ACTION_USER_ROLE_CHANGE);
                    LocalBroadcastManager.getInstance(AppUtil.getApplication()).sendBroadcast(intent);
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    Log.e(TAG, "success but baseOutDo error");
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }
        });
        remoteBusiness.startRequest(AccountInfoResponse.class);
    }

    /**
     * The daren flag wins over the shop flag: data with both set maps to ROLE_DAREN, shop alone
     * maps to ROLE_SEMIDAREN, and neither maps to ROLE_UGC.
     */
    private static int getRole(AccountInfoResponseData data) {
        return data.isDaren ? UserManager.ROLE_DAREN : (data.isShop ? UserManager.ROLE_SEMIDAREN : UserManager.ROLE_UGC);
    }

}
