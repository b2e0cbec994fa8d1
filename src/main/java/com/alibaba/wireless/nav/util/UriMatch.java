package com.alibaba.wireless.nav.util;

import java.util.regex.Pattern;

/**
 * Matches a host against a list of host patterns (regular expressions matching the whole host).
 */
public class UriMatch {

    /**
     * @return the first pattern that matches the host, or "" when none does
     */
    public static String match(String host, String[] patterns) {
        if (host == null || patterns == null) {
            return "";
        }
        for (String pattern : patterns) {
            if (pattern != null && Pattern.matches(pattern, host)) {
                return pattern;
            }
        }
        return "";
    }
}
