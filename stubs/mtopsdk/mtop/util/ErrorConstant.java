/*
 * Replacement for mtopsdk's ErrorConstant: the result codes the replacement answers with and the
 * checks that sort a code into success, network, session, signature and other system errors.
 */
package mtopsdk.mtop.util;

public final class ErrorConstant {

    public static final String ERRCODE_SUCCESS = "SUCCESS";
    public static final String ERRCODE_NETWORK_ERROR = "ANDROID_SYS_NETWORK_ERROR";
    public static final String ERRMSG_NETWORK_ERROR = "网络竟然崩溃了";
    public static final String ERRCODE_NO_NETWORK = "ANDROID_SYS_NO_NETWORK";
    public static final String ERRCODE_JSONDATA_BLANK = "ANDROID_SYS_JSONDATA_BLANK";
    public static final String ERRMSG_JSONDATA_BLANK = "返回JSONDATA为空";
    public static final String ERRCODE_JSONDATA_PARSE_ERROR = "ANDROID_SYS_JSONDATA_PARSE_ERROR";
    public static final String ERRMSG_JSONDATA_PARSE_ERROR = "解析JSONDATA错误";
    public static final String ERRCODE_SESSION_EXPIRED = "FAIL_SYS_SESSION_EXPIRED";
    public static final String ERRCODE_ILLEGAL_SIGN = "FAIL_SYS_ILLEGAL_SIGN";
    public static final String ERRCODE_REQUEST_EXPIRED = "FAIL_SYS_REQUEST_EXPIRED";
    public static final String ERRCODE_API_LOCKED = "FAIL_SYS_API_LOCKED";
    public static final String ERRCODE_USER_VALIDATE = "FAIL_SYS_USER_VALIDATE";

    private static final String SYS_PREFIX = "FAIL_SYS_";
    private static final String SDK_PREFIX = "ANDROID_SYS_";

    private ErrorConstant() {
    }

    public static boolean isSuccess(String errCode) {
        return ERRCODE_SUCCESS.equals(errCode);
    }

    /**
     * Errors of the gateway or of the SDK itself, as opposed to the API's business errors.
     */
    public static boolean isSystemError(String errCode) {
        return errCode != null && (errCode.startsWith(SYS_PREFIX) || errCode.startsWith(SDK_PREFIX));
    }

    public static boolean isNetworkError(String errCode) {
        return ERRCODE_NETWORK_ERROR.equals(errCode) || ERRCODE_NO_NETWORK.equals(errCode);
    }

    public static boolean isSessionInvalid(String errCode) {
        // Only the session-expired code counts here, unlike mtopsdk, which also treats
        // ERR_SID_INVALID as an invalid session.
        return ERRCODE_SESSION_EXPIRED.equals(errCode);
    }

    public static boolean isIllegelSign(String errCode) {
        return ERRCODE_ILLEGAL_SIGN.equals(errCode);
    }

    public static boolean is41XResult(String errCode) {
        return ERRCODE_USER_VALIDATE.equals(errCode);
    }

    public static boolean isApiLockedResult(String errCode) {
        return ERRCODE_API_LOCKED.equals(errCode);
    }

    public static boolean isMtopSdkError(String errCode) {
        return errCode != null && errCode.startsWith(SDK_PREFIX);
    }

    public static boolean isExpiredRequest(String errCode) {
        return ERRCODE_REQUEST_EXPIRED.equals(errCode);
    }
}
