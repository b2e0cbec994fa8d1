// Stand-in for the security guard SDK (a native key store and signer). App keys come from the
// system property "security.guard.appkeys" (comma-separated, by index); the secret of a key from
// "security.guard.secret.<appKey>". Signing is HMAC-SHA1 (hex) of the "INPUT" parameter with that
// secret. Without a key or secret the calls fail as the SDK does without its key file.
package com.alibaba.wireless.security.open;

import android.content.Context;
import android.os.Build;

import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import com.alibaba.wireless.security.open.simulatordetect.ISimulatorDetectComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecurityGuardManager {
    private static volatile SecurityGuardManager sInstance;
    private static final Initializer sInitializer = new Initializer();
    private final Context mContext;

    private SecurityGuardManager(Context context) {
        mContext = context;
    }

    public static SecurityGuardManager getInstance(Context context) throws SecException {
        if (context == null) {
            throw new SecException("context is null", 101);
        }
        if (sInstance == null) {
            synchronized (SecurityGuardManager.class) {
                if (sInstance == null) {
                    sInstance = new SecurityGuardManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public static Initializer getInitializer() {
        return sInitializer;
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return new IStaticDataStoreComponent() {
            @Override
            public String getAppKeyByIndex(int index, String authCode) {
                String keys = System.getProperty("security.guard.appkeys");
                if (keys == null) {
                    return null;
                }
                String[] parts = keys.split(",");
                return index >= 0 && index < parts.length ? parts[index].trim() : null;
            }
        };
    }

    /**
     * Tells from the device's build facts whether it is an emulator.
     */
    public ISimulatorDetectComponent getSimulatorDetectComp() {
        return new ISimulatorDetectComponent() {
            @Override
            public boolean isSimulator() {
                String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
                String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
                return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                        || hardware.contains("goldfish") || hardware.contains("ranchu");
            }
        };
    }

    public ISecureSignatureComponent getSecureSignatureComp() {
        return new ISecureSignatureComponent() {
            @Override
            public String signRequest(SecurityGuardParamContext paramContext, String authCode) throws SecException {
                String input = paramContext.paramMap == null ? null : paramContext.paramMap.get("INPUT");
                String secret = System.getProperty("security.guard.secret." + paramContext.appKey);
                if (input == null || secret == null) {
                    throw new SecException("no secret for app key " + paramContext.appKey, 601);
                }
                try {
                    Mac mac = Mac.getInstance("HmacSHA1");
                    mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                    StringBuilder hex = new StringBuilder();
                    for (byte b : mac.doFinal(input.getBytes(StandardCharsets.UTF_8))) {
                        hex.append(String.format("%02x", b & 0xff));
                    }
                    return hex.toString();
                } catch (Exception e) {
                    throw new SecException(e.toString(), 699);
                }
            }
        };
    }

    /**
     * Start-up of the SDK: binds it to the application.
     */
    public static class Initializer {
        public int initialize(Context context) throws SecException {
            getInstance(context);
            return 0;
        }
    }
}
