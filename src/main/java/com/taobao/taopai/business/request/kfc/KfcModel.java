/*
 * Result of a check on submitted text: a pass flag plus an optional tip for the failure case.
 */
package com.taobao.taopai.business.request.kfc;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class KfcModel implements Serializable {

    /**
     * 敏感词检测是否通过 (valid:true 表示通过)
     */
    public boolean valid;
    /**
     * 失败信息提示tip
     */
    public String resultTip;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * 提示文字
     */
    public String getTip() {
        // Falls back to a fixed Chinese message when resultTip is null or empty, so a caller
        // always gets non-empty text to show.
        return TextUtils.isEmpty(resultTip) ? "标签中含有不合法的信息!" : resultTip;
    }
}
