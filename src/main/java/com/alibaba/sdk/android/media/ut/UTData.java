/*
 * Holds one analytics event as a string-to-string map. The constructor seeds the fixed model, the
 * SDK version, the sub model, the current app key and the SDK type. The put methods then add the
 * fields for token, HTTP DNS or upload events before the map is handed to the reporter.
 */
package com.alibaba.sdk.android.media.ut;

import com.alibaba.sdk.android.media.core.Config;
import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

public class UTData {
    private HashMap<String, String> properties = new HashMap<String, String>();
    private static final String version;

    private static final String model = "mediaAndroid";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        version = Config.SDK_VERSION;
    }

    /**
     * The app key is copied from UTAgent here, so setMediaAppkey must be called before the event
     * is created for the key to appear in it.
     */
    public UTData(String subModel) {
        properties.put("model", model);
        properties.put("version", version);
        properties.put("sub_model", subModel);
        properties.put("appKey", UTAgent.mediaAppKey);
        properties.put("sdkType", Config.SDK_TYPE);
    }

    /**
     * Returns the map itself rather than a copy; the reporter passes it straight to the hit
     * builder.
     */
    HashMap<String, String> getProperties() {
        return properties;
    }

    /**
     * Every value is turned into text with String.valueOf, so a null argument is stored as the
     * string "null". The previous value for the key, or null, is returned.
     */
    public String addProperty(String key, Object data) {
        return properties.put(key, String.valueOf(data));
    }

    public void putCommonProperties(Object totalTime, Object errorCode, Object errorMessage, Object date, Object sessionID) {
        addProperty("totalTime", totalTime);
        addProperty("code", errorCode);
        addProperty("message", errorMessage);
        addProperty("startDate", date);
        addProperty("sessionID", sessionID);
    }

    public void putTokenProperties(Object namespace, Object requestId) {
        addProperty("namespace", namespace);
        addProperty("requestId", requestId);
    }

    public void putHttpDNSProperties(Object host) {
        addProperty("host", host);
    }

    /**
     * Only requestId and uploadSize are skipped when null; the other fields are always written, as
     * "null" if absent.
     */
    public void putUploadProperties(Object namespace, Object requestId, Object useHttpdns, Object dir, Object name, Object uploadSize) {
        addProperty("namespace", namespace);
        if (requestId != null) addProperty("requestId", requestId);
        addProperty("useHttpdns", useHttpdns);
        addProperty("dir", dir);
        addProperty("name", name);
        if (uploadSize != null) addProperty("uploadSize", uploadSize);
    }

    public static class Label {
        public static final String LOADIMAGE = "loadImage";
        public static final String BLOCKINITT = "blockInit";
        public static final String BLOCKUPLOAD = "blockUpload";
        public static final String BLOCKCOMPLETE = "blockComplete";
        public static final String BLOCKCANCEL = "blockCancel";
        public static final String UPLOAD = "upload";
        public static final String TOKNE = "token";
        public static final String HTTPDNS = "httpDNS";

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }
    }
}
