package com.alibaba.sdk.android.media.upload;

/**
 * Supplied by the app: makes the upload token for a policy (signed with the app's own key).
 */
public interface TokenGenerator {
    String generateToken(UploadPolicy policy);
}
