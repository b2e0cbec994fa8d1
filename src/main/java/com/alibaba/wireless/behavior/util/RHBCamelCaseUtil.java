package com.alibaba.wireless.behavior.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RHBCamelCaseUtil {
    private static final char SEPARATOR = '.';

    /**
     * URL 解析为驼峰标示
     */
    public static String urlToCamelCase(String url){
        // A null or empty URL gives null, while a URL with no host and no path gives "".
        if (TextUtils.isEmpty(url)){
            return null;
        }
        StringBuilder urlCode = new StringBuilder();
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (!TextUtils.isEmpty(host)){
            urlCode.append(toCapitalizeCamelCase(host));
        }
        List<String> temp = new ArrayList<>();
        List<String> lists = uri.getPathSegments();
        if (lists != null && lists.size() != 0){
           // Stops one short of the end because the last segment is handled below; a
           // single-segment path runs zero iterations here.
           for (int i = 0; i < lists.size() - 1; i++){
               String str = lists.get(i);
               if (!TextUtils.isEmpty(str)){
                   urlCode.append(toCapitalizeCamelCase(str));
               }
           }
        }
        String last = uri.getLastPathSegment();
        if (!TextUtils.isEmpty(last)){
            // Keeps only the text before the first dot, e.g. "item.v2.html" becomes "Item";
            // ".html" splits to an empty first part and appends nothing, and a segment of only
            // dots splits to an empty array, which the length check covers.
            if (last.contains(".")){
                String[] removePostfix = last.split("\\.");
                if (removePostfix != null && removePostfix.length > 0){
                    if (!TextUtils.isEmpty(removePostfix[0])){
                        urlCode.append(toCapitalizeNoLowCamelCase(removePostfix[0]));
                    }
                }
            }else{
                urlCode.append(toCapitalizeCamelCase(last));
            }
        }
        return urlCode.toString();
    }

    /**
     * Dots are stripped first, so a string that is empty or only dots reaches substring(0, 1)
     * empty and throws StringIndexOutOfBoundsException.
     */
    public static String toCapitalizeCamelCase(String s) {
        if (s == null) {
            return null;
        }
        s = toCamelCase(s);
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    /**
     * Uppercases just the first character and leaves the rest, dots included, as is; an empty
     * string throws.
     */
    public static String toCapitalizeNoLowCamelCase(String s){
        if (s == null){
            return null;
        }
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    /**
     * Each '.' is dropped and the following character uppercased, e.g. "a.bc.d" becomes "aBcD";
     * runs of dots act as one and a trailing dot is just dropped.
     */
    public static String toCamelCase(String s) {
        if (s == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder(s.length());
        boolean upperCase = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == SEPARATOR) {
                upperCase = true;
            } else if (upperCase) {
                sb.append(Character.toUpperCase(c));
                upperCase = false;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
