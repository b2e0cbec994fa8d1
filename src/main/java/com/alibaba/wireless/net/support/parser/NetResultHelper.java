/*
 * Turns raw response bytes into a NetResult and classifies a result's error code. parse runs the
 * bytes through MtopResponse's JSON parsing and copies the bytes, return code, return message and
 * response code across. Each predicate passes the result's error code to the matching
 * ErrorConstant check and returns false for a null result.
 */
package com.alibaba.wireless.net.support.parser;

import com.alibaba.wireless.net.NetResult;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

public class NetResultHelper {

    /**
     * No HTTP status is set on the temporary response, so the copied response code comes only from
     * its defaults or from what parseJsonByte sets.
     */
    public static NetResult parse(byte[] bytedata) {
        MtopResponse response = new MtopResponse();
        response.setBytedata(bytedata);
        response.parseJsonByte();
        NetResult netResult = new NetResult();
        netResult.setBytedata(response.getBytedata());
        netResult.setErrCode(response.getRetCode());
        netResult.setErrDescription(response.getRetMsg());
        netResult.setResponseCode(response.getResponseCode());
        return netResult;
    }

    /**
     * This null guard, repeated in every predicate below, means a missing result is never classed
     * as any kind of error.
     */
    public static boolean isSystemError(NetResult netResult) {
        if (null == netResult) {
            return false;
        }
        return ErrorConstant.isSystemError(netResult.getErrCode());
    }

    public static boolean isNetworkError(NetResult netResult) {
        if (null == netResult) {
            return false;
        }
        return ErrorConstant.isNetworkError(netResult.getErrCode());
    }

    /**
     * 是否是session过期
     *
     * @param netResult
     */
    public static boolean isSessionInvalid(NetResult netResult) {
        if (null == netResult) {
            return false;
        }
        return ErrorConstant.isSessionInvalid(netResult.getErrCode());
    }

    public static boolean isIllegelSign(NetResult netResult) {
        if (null == netResult) {
            return false;
        }
        return ErrorConstant.isIllegelSign(netResult.getErrCode());
    }

    /**
     * Tests the error code string through ErrorConstant; the numeric response code field is not
     * consulted.
     */
    public static boolean is41XResult(NetResult netResult) {
        if (null == netResult) {
            return false;
        }
        return ErrorConstant.is41XResult(netResult.getErrCode());
    }

    public static boolean isApiLockedResult(NetResult netResult) {
        if (null == netResult) {
            return false;
        }
        return ErrorConstant.isApiLockedResult(netResult.getErrCode());
    }

    /**
     * 是否是mtop sdk给出的错误码
     *
     * @param netResult
     */
    public static boolean isMtopSdkError(NetResult netResult) {
        if (null == netResult) {
            return false;
        }
        return ErrorConstant.isMtopSdkError(netResult.getErrCode());
    }

    /**
     * 是否是request itme errcode
     *
     * @param netResult
     */
    public static boolean isExpiredRequest(NetResult netResult) {
        if (null == netResult) {
            return false;
        }
        return ErrorConstant.isExpiredRequest(netResult.getErrCode());
    }
}
