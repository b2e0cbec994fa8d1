/*
 * Stores built workflows by scene name. WorkflowParser fills workflowMap directly, and getWorkflow
 * reads from it.
 */
package com.taobao.taopai.business.bizrouter.linkList;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;
import com.taobao.taopai.business.bizrouter.grap.Workflow;

public class WorkflowRepo {

    protected Map<String, Workflow> workflowMap = new HashMap<>(32);

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Nullable
    public Workflow getWorkflow(String sceneName) {
        // An empty name or a scene that was never parsed returns null, so callers must check the
        // result.
        if (TextUtils.isEmpty(sceneName)) {
            return null;
        }
        if (!workflowMap.containsKey(sceneName)) {
            return null;
        }
        Workflow workflow = workflowMap.get(sceneName);
        return workflowMap.get(sceneName);
    }

}
