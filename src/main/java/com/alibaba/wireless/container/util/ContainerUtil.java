package com.alibaba.wireless.container.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Version and URL comparisons of the container.
 */
public class ContainerUtil {

    /**
     * Compares dotted versions part by part as numbers ("9.10" > "9.9"); a missing part counts
     * as 0. Returns a negative number, 0 or a positive number.
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.trim().split("\\.");
        String[] b = v2 == null ? new String[0] : v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? toNumber(a[i]) : 0;
            long y = i < b.length ? toNumber(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long toNumber(String part) {
        StringBuilder digits = new StringBuilder();
        for (char c : part.toCharArray()) {
            if (!Character.isDigit(c)) {
                break;
            }
            digits.append(c);
        }
        return digits.length() == 0 ? 0 : Long.parseLong(digits.toString());
    }

    /**
     * Two URLs are the same page when host and path agree; scheme, query and fragment don't count.
     */
    public static boolean isUrlSame(String url1, String url2) {
        if (TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) {
            return false;
        }
        Uri u1 = Uri.parse(url1.startsWith("//") ? "https:" + url1 : url1);
        Uri u2 = Uri.parse(url2.startsWith("//") ? "https:" + url2 : url2);
        if (u1.getHost() == null || u2.getHost() == null) {
            return url1.equals(url2);
        }
        return u1.getHost().equalsIgnoreCase(u2.getHost()) && TextUtils.equals(trimSlash(u1.getPath()), trimSlash(u2.getPath()));
    }

    private static String trimSlash(String path) {
        if (path == null) {
            return "";
        }
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
