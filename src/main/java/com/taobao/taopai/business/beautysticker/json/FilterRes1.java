/*
 * Plain serializable record for a downloadable filter resource. dir is excluded from fastjson
 * output, so dirPath is the form that gets serialized.
 */
package com.taobao.taopai.business.beautysticker.json;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

import java.io.File;
import java.io.Serializable;

public class FilterRes1 implements Serializable {
    public String tid;
    public String zipUrl;
    public String logo;
    public String name;
    public @JSONField(serialize = false)
    File dir;
    public String dirPath;
    /**
     * id and position start at -1 and alpha at 80 until they are assigned.
     */
    public int id = -1;
    public int status;
    public int alpha = 80;
    public boolean choosed = false;
    public int drawableId;
    public int position = -1;
    public int filterIndex;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
