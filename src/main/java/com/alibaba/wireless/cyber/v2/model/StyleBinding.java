/*
 * Reads layout and padding values out of a style JSON object. Padding strings are parsed as dp
 * floats and converted to pixels.
 */
package com.alibaba.wireless.cyber.v2.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.util.DisplayUtil;

public class StyleBinding extends JSONObject {

    public String getLayoutType() {
        return getString("layoutType");
    }

    public int getPaddingTop() {
        String strPaddingTop = getString("paddingTop");
        if (!TextUtils.isEmpty(strPaddingTop)) {
            try {
                float paddingTopF = Float.parseFloat(strPaddingTop);
                return DisplayUtil.dipToPixel(paddingTopF);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Integer.MIN_VALUE means the value was missing, empty or not a number. For example, "abc"
        // fails parsing, its stack trace is printed, and this value is returned.
        return Integer.MIN_VALUE;
    }

    public int getPaddingBottom() {
        String strPaddingBottom = getString("paddingBottom");
        if (!TextUtils.isEmpty(strPaddingBottom)) {
            try {
                float paddingBottomF = Float.parseFloat(strPaddingBottom);
                return DisplayUtil.dipToPixel(paddingBottomF);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Integer.MIN_VALUE;
    }
}
