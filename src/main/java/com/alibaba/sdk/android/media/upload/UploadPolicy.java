/*
 * Describes the server-side upload policy and serialises it. getJson starts from the caller's raw
 * policyMap, then writes namespace and name, sizeLimit when positive, dir when not blank, and the
 * callback fields taken from CallBackRequest. Because the fixed keys are written after the map,
 * they replace same-named entries from it. getEncodedPolicy logs that JSON and returns it encoded
 * as URL-safe Base64 through EncodeUtil. The package-private Builder normalises dir and is the
 * only shown way to construct an instance.
 */
package com.alibaba.sdk.android.media.upload;

import android.util.Log;

import com.alibaba.sdk.android.media.utils.EncodeUtil;
import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.sdk.android.media.utils.StringUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UploadPolicy implements Key {
    public final String namespace;
    public final String name;
    public final String dir;
    public final long limitSize;
    public final UploadOptions.CallBackRequest callBackRequest;
    public final HashMap<String, Object> policyMap;
    public final String persistentOps;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    UploadPolicy(Builder builder) {
        this.namespace = builder.namespace;
        this.dir = builder.dir;
        this.name = builder.name;
        this.limitSize = builder.limitSize;
        this.callBackRequest = builder.callBackRequest;
        this.policyMap = builder.policyMap;
        this.persistentOps = builder.persistentOps;

    }

    @Override
    public JSONObject getJson() {
        try {
            JSONObject json = new JSONObject();
            // The raw map goes in first so that the fixed keys below win on a clash.
            if (policyMap != null) {
                for (Map.Entry<String, Object> entry : policyMap.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            // JSONObject.put with a null value removes the key, so a null namespace or name also
            // erases a same-named entry from policyMap.
            json.put("namespace", namespace);
            // A limit of 0 or less means no "sizeLimit" key at all.
            if (limitSize > 0) {
                json.put("sizeLimit", limitSize);
            }
            if (!StringUtils.isBlank(dir)) {
                json.put("dir", dir);
            }
            json.put("name", name);
            UploadOptions.CallBackRequest request = callBackRequest;
            if (request != null && request.urls != null) {
                StringBuilder builder = new StringBuilder();
                // Blank URLs are skipped: {"a", " ", "b"} builds "a;b;" before the trailing ";" is
                // cut.
                for (String url : request.urls) {
                    if (!StringUtils.isBlank(url)) {
                        builder.append(url);
                        builder.append(";");
                    }
                }
                // When every URL is blank the builder stays empty and no "callbackUrl" key is
                // written.
                if (builder.length() > 0) {
                    json.put("callbackUrl", builder.substring(0, builder.length() - 1));
                }
                if (!StringUtils.isBlank(request.body)) {
                    json.put("callbackBody", request.body);
                }
                if (!StringUtils.isBlank(request.bodyType)) {
                    json.put("callbackBodyType", request.bodyType);
                }
                if (!StringUtils.isBlank(request.host)) {
                    json.put("callbackHost", request.host);
                }
            }
            return json;
        } catch (Exception e) {
            MediaLog.printStack(e);
        }
        return null;
    }

    @Override
    public String getEncodedPolicy() {
        // A null JSON passes through as a null encoded policy.
        JSONObject json = getJson();
        if (json != null) {
            // Prints the full policy JSON at error level under the tag "tag" before encoding.
            Log.e("tag", "**********" + json.toString());
            return EncodeUtil.encodeWithURLSafeBase64(json.toString());
        }
        return null;
    }

    static class Builder {
        private String name;
        private String dir;
        private long limitSize;
        private String namespace;
        private HashMap<String, Object> policyMap;
        private UploadOptions.CallBackRequest callBackRequest;
        private String persistentOps;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        UploadPolicy build() {
            return new UploadPolicy(this);
        }


        public Builder namespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Lets callers read the chosen name before build().
         */
        public String getName() {
            return name;
        }

        public Builder dir(String dir) {
            this.dir = dir;
            // Adds a leading slash when one is missing ("photos" becomes "/photos"); null, blank
            // and already-slashed values are kept as given.
            if (!StringUtils.isBlank(dir) && !dir.startsWith("/")) {
                this.dir = "/" + dir;
            }
            return this;
        }

        public Builder limitSize(long limitSize) {
            this.limitSize = limitSize;
            return this;
        }

        public Builder callBackRequest(UploadOptions.CallBackRequest callBackRequest) {
            this.callBackRequest = callBackRequest;
            return this;
        }

        public Builder persistentOps(String persistentOps) {
            this.persistentOps = persistentOps;
            return this;
        }

        public Builder policyMap(HashMap<String, Object> policyMap) {
            this.policyMap = policyMap;
            return this;
        }
    }
}
