/*
 * Turns JSON response bytes into an instance of a class the caller names, using fastjson behind a
 * singleton with a private constructor.
 */
package com.alibaba.wireless.net.support.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.net.support.ResponseDataParser;

import mtopsdk.common.util.TBSdkLog;

public class ResponseDataParserSupport implements ResponseDataParser {
    private static final String TAG = "ResponseDataParserSupport";

    private static ResponseDataParserSupport instance = new ResponseDataParserSupport();

    private ResponseDataParserSupport() {

    }

    public static ResponseDataParserSupport instance() {
        return instance;
    }

    @Override
    public Object syncPaser(byte[] data, Class ouputClass) {
        return jsonToOutputDO(data, ouputClass);
    }

    /**
     * Returns null for a null class, null bytes or zero-length bytes, and also when parsing throws
     * any Throwable. Both cases are only logged, so callers cannot tell a parse failure from empty
     * input by the return value.
     */
    private Object jsonToOutputDO(byte[] jsondata, Class<?> outClass) {
        if (outClass == null || jsondata == null || jsondata.length == 0) {
            TBSdkLog.e(TAG, "[jsonToOutputDO]outClass is null or jsondata is blank");
            return null;
        }
        Object outObject = null;
        try {
            outObject = JSON.parseObject(jsondata, outClass);
        } catch (Throwable e) {
            TBSdkLog.e(TAG, "[jsonToOutputDO]invoke JSON.parseObject error ---Class=" + outClass.getName(), e);
        }
        return outObject;
    }
}
