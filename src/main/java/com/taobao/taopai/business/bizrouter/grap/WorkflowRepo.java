/*
 * Holds the parsed workflows keyed by id, filled in by WorkflowParser. getWorkflow returns null
 * for an empty id or one with no entry.
 */
package com.taobao.taopai.business.bizrouter.grap;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

public class WorkflowRepo {
    public static String WorkFlow_LocalVideoSelectAndCut="videoLocalSelectCut";
    protected Map<String, Workflow> workflowMap = new HashMap<>(32);

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Nullable
    public Workflow getWorkflow(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        if (workflowMap.containsKey(id)) {
            return workflowMap.get(id);
        }
        return null;
    }
}
