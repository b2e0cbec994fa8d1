/*
 * Filter entry read from JSON with fastjson. It holds an image name, parameters, a skip-face flag
 * and a resource location kept both as a File and as its path string.
 */
package com.taobao.taopai.business.beautysticker.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

import java.io.File;
import java.io.Serializable;

/**
 * 滤镜
 */

public class FilterData1 implements Serializable {
    public String img;
    public int[] params;

    public String pathStr;
    public @JSONField(serialize = false) transient File path;

    public boolean skipFace;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public String getRes() {
        return getPath() != null ? getPath().getAbsolutePath() : null;
    }

    public int[] getParams() {
        return params;
    }

    public boolean isSkipFace() {
        return skipFace;
    }

    @JSONField(serialize = false)
    public File getPath() {
        // path is transient and excluded from serialization, so after deserialization only pathStr
        // survives. A new File is built from it on each call and is not cached.
        if (path == null && !TextUtils.isEmpty(pathStr)) {
            return new File(pathStr);
        }
        return path;
    }

    @Keep
    @JSONField(serialize = false)
    public void setPath(File path) {
        this.path = path;
        // A null argument leaves pathStr as it was.
        if (path != null) {
            pathStr = path.getAbsolutePath();
        }
    }

    static final FilterData1[] ARRAY = new FilterData1[0];
}
