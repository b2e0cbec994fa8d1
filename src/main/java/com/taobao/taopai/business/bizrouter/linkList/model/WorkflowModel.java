/*
 * One scene as read from JSON: sceneName becomes the repo key, and each path entry names two pages
 * joined by an underscore.
 */
package com.taobao.taopai.business.bizrouter.linkList.model;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkflowModel implements Serializable {
    public String sceneName;
    public ArrayList<String> path;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
}
