/*
 * Immutable per-upload settings made through UploadOptions.Builder. The builder keeps some values
 * itself: the tag, the md5 check, the block size, the recorder flag, and the meta, variable and
 * extend maps. It forwards the policy values (alias name, dir, size limit, callback, persistent
 * ops, policy map) to an UploadPolicy.Builder it owns. UploadOptions copies the first group into
 * final fields and keeps the builder itself, not a copy. Later calls on the same builder therefore
 * change the policy side of options that were already built.
 */
package com.alibaba.sdk.android.media.upload;

import com.alibaba.sdk.android.media.core.Config;
import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

public final class UploadOptions {
    final boolean needRecorder;
    final boolean checkMd5;
    final String tag;
    /**
     * Kept so the nested policyBuilder stays reachable for building the UploadPolicy.
     */
    final Builder builder;
    final int blockSize;
    /**
     * Stored by reference, not copied, and null when never set.
     */
    final HashMap<String, String> metaMap, varMap;
    final HashMap<String, Object> extendMap;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    private UploadOptions(Builder builder) {
        needRecorder = builder.needRecorder;
        checkMd5 = builder.checkMd5;
        tag = builder.tag;
        blockSize = builder.blockSize;
        metaMap = builder.metaMap;
        varMap = builder.varMap;
        extendMap = builder.extendMap;
        this.builder = builder;
    }

    /**
     * Gives checkMd5 true, blockSize Config.UPLOAD_BLOCK_DEF_SIZE, needRecorder false, no tag and
     * null maps.
     */
    public static UploadOptions createSimple() {
        return new Builder().build();
    }

    public static class Builder {
        final UploadPolicy.Builder policyBuilder;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        public Builder() {
            policyBuilder = new UploadPolicy.Builder();
        }

        private String tag;
        private boolean checkMd5 = true;
        private int blockSize = Config.UPLOAD_BLOCK_DEF_SIZE;
        private boolean needRecorder;
        private HashMap<String, String> metaMap, varMap;
        private HashMap<String, Object> extendMap;

        public UploadOptions build() {
            return new UploadOptions(this);
        }

        /**
         * Sets the name that the policy JSON writes under "name".
         */
        public Builder aliases(String name) {
            this.policyBuilder.name(name);
            return this;
        }

        /**
         * The policy builder adds a leading slash, so "photos" becomes "/photos".
         */
        public Builder dir(String dir) {
            this.policyBuilder.dir(dir);
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * No range check; the value is stored as given.
         */
        public Builder blockSize(int blockSize) {
            this.blockSize = blockSize;
            return this;
        }

        /**
         * Only a value above 0 reaches the policy JSON, as "sizeLimit".
         */
        public Builder limitSize(long limitSize) {
            this.policyBuilder.limitSize(limitSize);
            return this;
        }

        public Builder callBackRequest(CallBackRequest callBackRequest) {
            this.policyBuilder.callBackRequest(callBackRequest);
            return this;
        }

        public Builder customMetaMap(HashMap<String, String> metaMap) {
            this.metaMap = metaMap;
            return this;
        }

        public Builder customVariableMap(HashMap<String, String> variableMap) {
            this.varMap = variableMap;
            return this;
        }

        public Builder checkMd5sum(boolean checkMd5) {
            this.checkMd5 = checkMd5;
            return this;
        }

        /**
         * Protected, so only this package and subclasses can set it.
         */
        protected Builder persistentOps(String persistentOps) {
            this.policyBuilder.persistentOps(persistentOps);
            return this;
        }

        public Builder needRecorder(boolean needRecorder) {
            this.needRecorder = needRecorder;
            return this;
        }

        public Builder policyMap(HashMap<String, Object> policyMap) {
            this.policyBuilder.policyMap(policyMap);
            return this;
        }

        public Builder extendMap(HashMap<String, Object> extendMap) {
            this.extendMap = extendMap;
            return this;
        }

    }

    /**
     * Callback settings for the policy JSON. urls are joined with ";" after blank entries are
     * dropped; body, bodyType and host are written only when not blank.
     */
    public static class CallBackRequest {
        final String[] urls;
        final String host;
        final String body;
        final String bodyType;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        public CallBackRequest(String[] urls, String host, String body, String bodyType) {
            this.urls = urls;
            this.host = host;
            this.body = body;
            this.bodyType = bodyType;
        }
    }
}
