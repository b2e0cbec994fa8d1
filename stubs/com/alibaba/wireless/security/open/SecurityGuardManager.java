// Stand-in for the security guard SDK (a native key store and signer). App keys come from the
// system property "security.guard.appkeys" (comma-separated, by index); the secret of a key from
// "security.guard.secret.<appKey>". Signing is HMAC-SHA1 (hex) of the "INPUT" parameter with that
// secret. Static data encryption is AES with the named key's secret. Without a key or secret the calls
// fail as the SDK does without its key file.
package com.alibaba.wireless.security.open;

import android.content.Context;
import android.os.Build;

import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import com.alibaba.wireless.security.open.simulatordetect.ISimulatorDetectComponent;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;
import com.alibaba.wireless.security.open.umid.IUMIDComponent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;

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
     * AES of the data with the secret of the named key (its SHA-256, first 16 bytes), Base64 text;
     * without that secret the calls fail as the SDK does without its key file.
     */
    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return new IStaticDataEncryptComponent() {
            @Override
            public String staticSafeEncrypt(int mode, String key, String data, String authCode) throws SecException {
                byte[] out = crypt(Cipher.ENCRYPT_MODE, key, data.getBytes(StandardCharsets.UTF_8));
                return android.util.Base64.encodeToString(out, android.util.Base64.NO_WRAP);
            }

            @Override
            public String staticSafeDecrypt(int mode, String key, String data, String authCode) throws SecException {
                byte[] in;
                try {
                    in = android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
                } catch (IllegalArgumentException e) {
                    throw new SecException("data is not Base64", 605);
                }
                return new String(crypt(Cipher.DECRYPT_MODE, key, in), StandardCharsets.UTF_8);
            }

            private byte[] crypt(int cipherMode, String key, byte[] input) throws SecException {
                String secret = System.getProperty("security.guard.secret." + key);
                if (secret == null) {
                    throw new SecException("no secret for key " + key, 601);
                }
                try {
                    byte[] aesKey = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                            .digest(secret.getBytes(StandardCharsets.UTF_8)), 16);
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(cipherMode, new SecretKeySpec(aesKey, "AES"));
                    return cipher.doFinal(input);
                } catch (Exception e) {
                    throw new SecException(e.toString(), 699);
                }
            }
        };
    }

    /**
     * The device token comes from the SDK's token server, which is not reachable here: the calls
     * fail as the SDK does without network.
     */
    public IUMIDComponent getUMIDComp() {
        return new IUMIDComponent() {
            @Override
            public void initUMIDSync(int env) throws SecException {
                throw new SecException("device token server not reachable (env " + env + ")", 1);
            }

            @Override
            public String getSecurityToken(int env) throws SecException {
                throw new SecException("no device token (env " + env + ")", 1);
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
