// Stand-in for the remote-config SDK's version comparison: dotted versions compared number by number.
package com.taobao.orange.candidate;

public class VersionCompare {

    public boolean less(String a, String b) {
        return compare(a, b) < 0;
    }

    public boolean greater(String a, String b) {
        return compare(a, b) > 0;
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0;
            long q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
