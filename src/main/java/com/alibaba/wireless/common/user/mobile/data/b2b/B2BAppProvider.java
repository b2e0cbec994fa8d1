/*
 * Configures the login library for this app. The constructor turns on mobile login and the
 * registration password check, and the getters supply the environment, device id, version, ttid,
 * site, app name and region. The public static fields carry values set elsewhere. The device id,
 * version and ttid getters substitute a fixed placeholder when their field is empty.
 */
package com.alibaba.wireless.common.user.mobile.data.b2b;

import android.text.TextUtils;

import com.ali.user.mobile.model.RegionInfo;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.net.NetService;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;

public class B2BAppProvider extends DefaultTaobaoAppProvider {

    public static String deviceId;
    public static String productVersion;
    public static String ttid;
    public static boolean showRegister;
    /**
     * Read by B2BActionReceiver to decide whether event toasts are shown.
     */
    public static boolean isDebug;

    @Override
    public int getEnvType() {
        return envType;
    }

    public B2BAppProvider() {
        this.supportMobileLogin = true;
        this.setRegPwdCheck(true);
    }

    @Override
    public String getAuthSDKInfo() {
        String result = "fvSTOriZ4rlEt6B/7Lo7r4yDEnT6P02tyNVkOQJK6kUi6cModpUMvDA3wW5L/OTxpuZp+EPo7O/" +
                "JuZ8PGRFg8Hia9emi17k21P9Oz1TgZxJy2cvKM+95oHNWhS6Zpg7StmzcDCbPa7zio61MRW+7h++gvw5RH7g5" +
                "+KKZfjXph0fqidPBhOCmT8eXJHWSy4Vyi6svh70Q4HjoGEZGAUTKyn0rf3OfdVFKsHzXE6wuz11BlI5sWiXx0fSi3d" +
                "n2r9wxJbgjzxoq/jgK/8267I5c2YPpAsr2FPftGV43TgxLZXN4FUSybrIPLIpAC2g79iqe";
        return result;
    }

    @Override
    public String getDeviceId() {
        // The device id is fetched lazily from NetService and cached in the static field. An empty
        // result is fetched again on the next call, and the placeholder is returned in the
        // meantime.
        if (TextUtils.isEmpty(deviceId)) {
            NetService netService = ServiceManager.get(NetService.class);
            deviceId = netService.getNetDeviceId();
        }
        return TextUtils.isEmpty(deviceId) ? "deviceIdNotFound" : deviceId;
    }

    public String getProductVersion() {
        return TextUtils.isEmpty(productVersion) ? "a_3.3.0" : productVersion;
    }

    @Override
    public String getTTID() {
        return TextUtils.isEmpty(ttid) ? "ttid" : ttid;
    }

    @Override
    public int getSite() {
        return 3;
    }

    /**
     * Toggles the inherited one-key login flag; unlike the constructor's settings, it can change
     * after creation.
     */
    public void enableOneKeyLogin(boolean support) {
        supportOneKeyLogin = support;
    }

    @Override
    public RegionInfo getCurrentRegion() {
        return null;
    }

    @Override
    public String getAppName() {
        return "cbu";
    }
}
