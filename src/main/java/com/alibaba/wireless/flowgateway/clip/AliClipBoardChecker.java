package com.alibaba.wireless.flowgateway.clip;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes the first http(s) or app-scheme link in the clipboard text; other text is not a link.
 */
public class AliClipBoardChecker implements IClipBoardChecker {
    private static final Pattern LINK = Pattern.compile("(https?|seller1688)://[^\\s\"'<>]+");

    @Override
    public String checkUrl(String clipText) {
        if (TextUtils.isEmpty(clipText)) {
            return null;
        }
        Matcher matcher = LINK.matcher(clipText);
        if (!matcher.find()) {
            return null;
        }
        String url = matcher.group();
        return TextUtils.isEmpty(Uri.parse(url).getHost()) ? null : url;
    }
}
