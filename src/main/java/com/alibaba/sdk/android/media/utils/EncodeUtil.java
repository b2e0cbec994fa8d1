/*
 * Encodes UTF-8 text as standard or URL-safe Base64 without line breaks, URL-encodes text, and
 * pulls the access key out of an app-made token.
 */
package com.alibaba.sdk.android.media.utils;

import android.util.Base64;

import com.alibaba.sdk.android.media.core.Config;
import com.alibaba.sdk.android.media.upload.TokenGenerator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Base64 and URL encoding of the media SDK's request parts (UTF-8 text).
 */
public final class EncodeUtil {

    public static String encodeBase64(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encodeWithURLSafeBase64(String text) {
        if (text == null) {
            return null;
        }
        // URL_SAFE swaps "+" and "/" for "-" and "_"; padding "=" is kept.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String encodeURL(String text) {
        try {
            // Form encoding: a space becomes "+"; a null text throws NullPointerException here,
            // unlike the Base64 methods.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            MediaLog.printStack(e);
            // The text is returned unencoded when UTF-8 is reported unsupported.
            return text;
        }
    }

    /**
     * The access key inside an app-made token ("UPLOAD_AK_TOP " + Base64 of "key:..."); null when
     * the token has another form.
     */
    public static String getAppKey(TokenGenerator tokenGenerator) {
        try {
            // The generator is called with a null policy.
            String token = tokenGenerator.generateToken(null);
            if (token == null || !token.startsWith(Config.UPLOAD_AK_TOP + " ")) {
                return null;
            }
            String decoded = new String(Base64.decode(token.substring(Config.UPLOAD_AK_TOP.length() + 1), Base64.DEFAULT),
                    StandardCharsets.UTF_8);
            int colon = decoded.indexOf(':');
            // The key is the text before the first colon, e.g. "abc:xyz" gives "abc"; no colon, or
            // one at index 0, gives null.
            return colon > 0 ? decoded.substring(0, colon) : null;
        } catch (RuntimeException e) {
            MediaLog.printStack(e);
            return null;
        }
    }
}
