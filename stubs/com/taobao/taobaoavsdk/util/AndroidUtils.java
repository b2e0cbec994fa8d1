/* Stand-in for the media SDK's (taobaoavsdk) Android helpers: the members the beauty panel calls. */
package com.taobao.taobaoavsdk.util;

import android.text.TextUtils;

import org.json.JSONArray;

public class AndroidUtils {

    /**
     * Whether value is one of the entries of list, a JSON array of strings.
     */
    public static boolean isInList(String value, String list) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(list)) {
            return false;
        }
        try {
            JSONArray array = new JSONArray(list.trim());
            for (int i = 0; i < array.length(); i++) {
                if (value.equals(array.optString(i))) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
