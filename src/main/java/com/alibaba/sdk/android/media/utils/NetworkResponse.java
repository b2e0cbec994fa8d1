/*
 * Captures an HttpURLConnection's status code, headers and body into fields at construction. It
 * then offers helpers to test for a 2xx status, decode the body as UTF-8 and read one JSON field.
 * Construction calls getResponseCode and reads the whole body, so it blocks on the network and may
 * throw.
 */
package com.alibaba.sdk.android.media.utils;

import com.alibaba.wireless.depdog.Dog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络的response包装类;
 *
 */
public class NetworkResponse {
    public final int                   statusCode;
    public final Map<String, String> headers;
    public final byte[]               data;
    public boolean useHttpDNS;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public NetworkResponse(HttpURLConnection httpURLConnection) throws Exception {



        statusCode    = httpURLConnection.getResponseCode();
        headers     = parseHeaders(httpURLConnection);
        data        = getData(httpURLConnection);
        // useHttpDNS is the only non-final field; it starts false here, and callers may set it
        // afterwards.
        useHttpDNS =false;

    }


    private byte[] getData(HttpURLConnection httpURLConnection) throws Exception {
        InputStream inputStream = null;
        try {
            // On an error status getInputStream throws IOException, so the error stream is read
            // instead; if that is also null, data stays null.
            inputStream = httpURLConnection.getInputStream();
        } catch (IOException e) {
            // 读取失败时改用错误流
            inputStream = httpURLConnection.getErrorStream();
        }
        return inputStream != null
                ? IoUtils.toBytes(inputStream)
                : null;
    }

    private static Map<String, String> parseHeaders(HttpURLConnection httpURLConnection) {
        Map<String, String> headMap            = new HashMap<>();
        Set<Map.Entry<String, List<String>>> headerFieldsSet = httpURLConnection.getHeaderFields().entrySet();
        Map.Entry<String, List<String>>      stringListEntry = null;
        for (Iterator iterator = headerFieldsSet.iterator(); iterator.hasNext();) {
            stringListEntry = (Map.Entry) iterator.next();
            String headerKey = stringListEntry.getKey();
            // getHeaderFields reports the status line under a null key; this check skips it along
            // with any blank keys.
            if (StringUtils.isBlank(headerKey)) {
                continue;
            }
            List<String> headerValue = stringListEntry.getValue();
            if (headerValue != null) {
                // Only the first value of a repeated header is kept.
                headMap.put(headerKey, headerValue.get(0));
            }
        }

        return headMap;
    }

    /**
     * 状态码在200到299之间；
     */
    public boolean isOk() {
        // For example, 204 is ok, but 199 and 304 are not.
        return (statusCode >= 200 && statusCode < 300);
    }

    public String getStrBody() {
        if (data != null) {
            try {
                return new String(data, "UTF-8");
            } catch (UnsupportedEncodingException uee) {
                MediaLog.printStack(uee);
            }
        }
        return null;
    }

    public static String parseValueFromJson(String jsonStr, String key) {
        String value = null;
        try {
            JSONObject jsobj = new JSONObject(jsonStr);
            // optString gives an empty string for a missing key, while malformed JSON gives null.
            value = jsobj.optString(key);
        } catch (JSONException e) {
            value = null;
        }
        return value;

    }
}
