/*
 * A page graph for one workflow: Builder inserts named vertices and labeled edges, and build runs
 * topoSort. It also keeps the WorkflowsBean it came from, which getFlag reads, so setWorkflowBean
 * must run before getFlag. A list of visited vertices is kept as well: addPathNode keeps it free
 * of repeats, and hasPath counts how far back a target lies on it.
 */
package com.taobao.taopai.business.bizrouter.grap;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.bizrouter.grap.model.WorkFlowData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class Workflow extends Graph<WorkflowNode> {
    private WorkFlowData.WorkflowsBean mWorkflowBean;
    // 保存用户的返回到的路径
    private List<Vertex<WorkflowNode>> mVertexPathList = new LinkedList<>();

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public void setWorkflowBean(WorkFlowData.WorkflowsBean workflowBean) {
        mWorkflowBean = workflowBean;
    }

    public Vertex<WorkflowNode> getNext(Vertex currVertex, String flagKind){
        return getNext(currVertex.name, flagKind);
    }

    /**
     * Appends a vertex to the visited path. If the vertex is already there, entries are first
     * dropped from the tail until no copy is left. Example: path A,B,C,D plus B removes D, C and
     * B, then appends B, giving A,B.
     */
    public void addPathNode(Vertex vertex){
        if (mVertexPathList.contains(vertex)){
            while (mVertexPathList.contains(vertex)){
                mVertexPathList.remove(mVertexPathList.size()-1);  //从后面删除
            }
        }
        mVertexPathList.add(vertex);
    }

    /**
     * 需要对进入的当前页面是否匹配,组成返回到的逻辑
     */
    public Vertex<WorkflowNode> getPrevious(Vertex current, Activity activity){
        List<Vertex> list = getPrevious(current.name);
        if (list == null) {
            return null;
        }

        // Returns the first predecessor whose node has a non-empty pageUrl that WorkUtils matches
        // to the activity, or null when none matches.
        for(Vertex v : list) {
            if (v.data != null && !TextUtils.isEmpty(((WorkflowNode) v.data).pageUrl)
                    && WorkUtils.isActivityMatchName(((WorkflowNode) v.data).pageUrl, activity)) {
                return v;
            }
        }

        return null;
    }

    /**
     * Counts the tail pops on a copy of the path until target is gone, so A,B,C,D with target B
     * gives 3. The result stays 0 unless target is on the path and BFSTraverse from target to
     * current is non-empty.
     */
    public int hasPath (Vertex current,Vertex target){
        int backStep = 0;
        if (mVertexPathList.contains(target)){
            if (BFSTraverse(target.name, current.name).size() > 0){
                List<Vertex<WorkflowNode>> tmpList = new ArrayList<>();
                tmpList.addAll(mVertexPathList);
                while (tmpList.contains(target)){
                    tmpList.remove(tmpList.size()-1);
                    backStep++;
                }
            }
        }
        return backStep;
    }


    /**
     * Returns the kind of the first action on a page named pageName whose destination equals
     * destination, or an empty string when there is no match.
     */
    public String getFlag(String pageName, final String destination) {
        List<WorkFlowData.WorkflowsBean.PagesBean> pageList = mWorkflowBean.getPages();
        for(WorkFlowData.WorkflowsBean.PagesBean page : pageList) {
            if (page.getName().equals(pageName)) {
                List<WorkFlowData.WorkflowsBean.PagesBean.ActionsBean> actions = page.getActions();
                for (WorkFlowData.WorkflowsBean.PagesBean.ActionsBean a : actions) {
                    if (destination.equals(a.getDestination())) {
                        return a.getKind();
                    }
                }
            }
        }
        return "";
    }


    public static final class Builder {
        private Workflow workflow;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public Builder() {
            workflow = new Workflow();
        }

        public Builder addVertexs(HashSet<String> keys) {
            for (String key : keys) {
                WorkflowNode u = new WorkflowNode();
                u.pageName = key;
                u.pageUrl = WorkflowParser.getPageUrlByName(key);
                workflow.insertVertex(key, u);
            }
            return this;
        }

        /*
         * params.Length == 3; 根据规则，第一个起点，第二个终点，第三个是路径标签
         */
        public Builder addEdges(List<String[]> params) {
            for (String[] array : params) {
                workflow.insertEdge(array[0], array[1], array[2]);
            }
            return this;
        }


        /**
         * Returns the single instance made in the constructor, so later calls on this builder
         * alter that same Workflow.
         */
        public Workflow build() {
            workflow.topoSort();
            return workflow;
        }
    }
}
