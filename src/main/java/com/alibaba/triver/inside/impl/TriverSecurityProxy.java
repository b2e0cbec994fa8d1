/*
 * Encrypts and decrypts strings through the SecurityGuard static data encryption component. Both
 * methods pass the same numeric id and the key name "rap_code_key". Each returns null for empty
 * input, when the manager or component is unavailable, or when the call throws; exceptions are
 * logged rather than propagated.
 */
package com.alibaba.triver.inside.impl;

import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.triver.kit.api.proxy.ISecurityProxy;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;

public class TriverSecurityProxy implements ISecurityProxy {

    private static final String TAG = "Triver:SecurityProxy";

    static {
        Dog.watch(435, "com.taobao.android:triver_inside");
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    @Override
    public String decryptString(String str) {
        // Null or empty input yields null, not an empty string, and never reaches the security
        // component.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            // The manager is fetched on every call, using the application context from
            // RVEnvironmentService.
            SecurityGuardManager securityManager = SecurityGuardManager.getInstance(RVProxy.get(RVEnvironmentService.class).getApplicationContext());
            if (securityManager == null) {
                return null;
            }
            IStaticDataEncryptComponent staticDataEncryptComp = securityManager.getStaticDataEncryptComp();
            if (staticDataEncryptComp == null) {
                return null;
            }

            // Same id and key as in encryptString; both methods read these constants
            // independently.
            int appId = 16;
            String key = "rap_code_key";

            return staticDataEncryptComp.staticSafeDecrypt(appId, key, str, null);
        } catch (Exception e) {
            RVLogger.e(TAG, "decryptString error", e);
        }

        // Reached only after a caught exception, so callers see null for failures as well as for
        // missing components.
        return null;
    }

    @Override
    public String encryptString(String str) {
        // Mirrors decryptString: null or empty input returns null before any security call is
        // made.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            SecurityGuardManager securityManager = SecurityGuardManager.getInstance(RVProxy.get(RVEnvironmentService.class).getApplicationContext());
            if (securityManager == null) {
                return null;
            }
            IStaticDataEncryptComponent staticDataEncryptComp = securityManager.getStaticDataEncryptComp();
            if (staticDataEncryptComp == null) {
                return null;
            }

            int appId = 16;
            String key = "rap_code_key";

            return staticDataEncryptComp.staticSafeEncrypt(appId, key, str, null);
        } catch (Exception e) {
            RVLogger.e(TAG, "encryptString error", e);
        }
        return null;
    }
}
