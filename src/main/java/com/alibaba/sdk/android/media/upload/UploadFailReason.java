/*
 * Upload-specific failure reason that decides whether a failed task can be retried with a fresh
 * session token. checkFail reads the "message" field of the JSON stored in message. On a 400 whose
 * message is "InvalidToken", and only when neither the engine's token generator nor the task's own
 * token is set, it drops the cached token for the task's namespace. It then returns what
 * SidTokenManager.check gives for the task; every other case returns false.
 */
package com.alibaba.sdk.android.media.upload;

import android.text.TextUtils;

import com.alibaba.sdk.android.media.utils.FailReason;
import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.wireless.depdog.Dog;

import org.json.JSONObject;

final class UploadFailReason extends FailReason {
    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Shared instance for failures with no specific cause.
     */
    public static final UploadFailReason UNKNOWN = new UploadFailReason(" unknown error");

    public UploadFailReason() {
    }

    public UploadFailReason(String message) {
        super(message);
    }

    public UploadFailReason(int code, String message) {
        super(code, message);
    }

    public boolean checkFail(UploadTaskImpl task) {
        if (code == 400
                && "InvalidToken".equals(getNetFailMessage())
                && task.mEngine.mTokenGenerator == null && task.token == null) {
            SidTokenManager.remove(task.namespace);
            return SidTokenManager.check(task);
        }
        return false;
    }

    private String getNetFailMessage() {
        if (!TextUtils.isEmpty(message)) {
            try {
                // Expects message to be a JSON object with a "message" string. Non-JSON text or a
                // missing key is logged and gives null, which makes checkFail return false.
                return new JSONObject(message).getString("message");
            } catch (Exception e) {
                MediaLog.printStack(e);
            }
        }
        return null;
    }
}
