/*
 * Serializable draft list entry pairing a draft key with its cover path; the transient ikey is not
 * serialized.
 */
package com.taobao.taopai.business.draft;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class DraftDisplayInfo implements Serializable {
    /**
     * 草稿key
     */
    public String draftKey;
    /**
     * 草稿封面地址
     */
    public String coverPath;

    transient long ikey = -1;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
}
