/*
 * Serializable payload of the tag list response: the list of TagInfo entries.
 */
package com.taobao.taopai.business.request.recordtag;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class TagListModel implements Serializable{
    public ArrayList<TagInfo> result;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
