/*
 * Top-level shape that fastjson reads in WorkflowParser.parse: a workflows array of WorkflowModel
 * entries.
 */
package com.taobao.taopai.business.bizrouter.linkList.model;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkflowGroupModel implements Serializable {
    public ArrayList<WorkflowModel> workflows;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
}
