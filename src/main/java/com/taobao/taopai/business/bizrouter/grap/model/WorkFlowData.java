/*
 * Holds a list of workflow beans behind a getter; the bean type declares no fields.
 */
package com.taobao.taopai.business.bizrouter.grap.model;

import java.util.List;

public class WorkFlowData {
    private List<WorkflowsBean> workflows;

    public List<WorkflowsBean> getWorkflows() {
        return workflows;
    }

    public static class WorkflowsBean {
    }
}
