/*
 * Fetches the shop's name and logo and caches them in preferences under the logged-in user's id,
 * then sends a local success broadcast. Until values are stored, the getters fall back to the
 * login nickname and avatar link. Failures are only logged, and no listener exists to report them
 * to, so callers learn of success only through ACTION_GET_SHOP_INFO_SUCCESS.
 */
package com.alibaba.wireless.videoclip.magicwand.common.user;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.common.network.shop.ShopDataGetResponse;
import com.alibaba.wireless.videoclip.magicwand.common.network.shop.ShopDataRequest;
import com.alibaba.wireless.videoclip.util.sp.PreferencesUtils;
import com.taobao.login4android.Login;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class ShopInfoHelper {
    private static final String TAG = "ShopInfoBusiness";

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static void requestShopInfo() {
        ShopDataRequest request = new ShopDataRequest();
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request);
        remoteBusiness.registeListener(new IRemoteBaseListener() {
            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                Log.e(TAG, "onError " + (mtopResponse != null ? mtopResponse.getRetMsg() : " response empty"));
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                Log.e(TAG, "onSystemError " + (mtopResponse != null ? mtopResponse.getRetMsg() : " response empty"));
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                if (baseOutDo instanceof ShopDataGetResponse) {
                    ShopDataGetResponse response = (ShopDataGetResponse) baseOutDo;
                    // Values are stored and broadcast only when the shop name is non-empty; the
                    // logo itself is not checked.
                    if (response.getData() != null && !TextUtils.isEmpty(response.getData().getShopName())) {
                        // The logo is written before the name, and both are written before the
                        // broadcast, so receivers read the new values.
                        saveShopLogo(response.getData().getShopLogo());
                        saveShopName(response.getData().getShopName());
                        // 获取成功广播
                        Intent intent = new Intent(UserManager.ACTION_GET_SHOP_INFO_SUCCESS);
                        LocalBroadcastManager.getInstance(AppUtil.getApplication()).sendBroadcast(intent);
                    }
                }
            }
        });
        remoteBusiness.startRequest(ShopDataGetResponse.class);
    }

    public static String getShopName() {
        String defaultShopName = Login.getDisplayNick();
        // Falls back to the login display nickname when no name has been stored for this user.
        return PreferencesUtils.getString(AppUtil.getApplication(), "shop_name_" + Login.getUserId(), defaultShopName);
    }

    public static String getShopLogo() {
        String defaultShopLogo = Login.getHeadPicLink();
        // Falls back to the login avatar link when no logo has been stored for this user.
        return PreferencesUtils.getString(AppUtil.getApplication(), "shop_logo_" + Login.getUserId(), defaultShopLogo);
    }

    private static void saveShopName(String shopName) {
        PreferencesUtils.putString(AppUtil.getApplication(), "shop_name_" + Login.getUserId(), shopName);
    }

    private static void saveShopLogo(String shopLogo) {
        PreferencesUtils.putString(AppUtil.getApplication(), "shop_logo_" + Login.getUserId(), shopLogo);
    }

}
