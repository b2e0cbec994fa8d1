/*
 * Data for one workflow page: its name, the URL resolved for that name, and a flag. equals
 * compares only pageName, and two nodes whose names are both null count as equal.
 */
package com.taobao.taopai.business.bizrouter.grap;

import com.alibaba.wireless.depdog.Dog;

public class WorkflowNode {

    public String pageName = "";
    public String pageUrl = "";
    public String pageFlag = "";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            if (obj instanceof WorkflowNode) {
                if (((WorkflowNode) obj).pageName != null) {
                    return ((WorkflowNode) obj).pageName.equals(pageName);
                } else if (pageName != null) {
                    return pageName.equals(((WorkflowNode) obj).pageName);
                } else {
                    return true;
                }
            }
            return false;
        }
    }
}
