/*
 * Serializable holders for one list and its task definitions, filled through setters and public
 * fields. Other runtime classes read them: ConditionManager runs a task's decision entries through
 * the decision engine and turns its id into the engine's key. ResourceManager queues tasks by
 * resourceId and tells tasks apart by their id.
 */
package com.alibaba.wireless.rehoboam.runtime.netdata;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.rehoboam.runtime.BehaviorItem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One rehoboam list of the protocol (mtop.alibaba.cbu.rehoboam.getprotocol): its tasks in order,
 * how often the list may run and how often it ran.
 */
public class ListData implements Serializable {
    /**
     * A list's id is kept as text, while a task's id is a long.
     */
    private String id;
    private String bizCode;
    private String runningStatus;
    /**
     * Tasks in list order; null until set, and the getter hands out this same list, so changes
     * made through it change the list.
     */
    private List<TaskDefineBean> taskInstanceList;
    /**
     * Runs so far and allowed runs.
     */
    public int currentTimes;
    public int times;
    /**
     * Lists flagged so are kept in the container cache and restored at the next start.
     */
    public boolean persistentStorage;
    /**
     * When set, finishing a task reports nothing to the server.
     */
    public boolean finishTaskNotInvokeRpc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getRunningStatus() {
        return runningStatus;
    }

    public void setRunningStatus(String runningStatus) {
        this.runningStatus = runningStatus;
    }

    public List<TaskDefineBean> getTaskInstanceList() {
        return taskInstanceList;
    }

    public void setTaskInstanceList(List<TaskDefineBean> taskInstanceList) {
        this.taskInstanceList = taskInstanceList;
    }

    /**
     * One task of a list: when it runs (events, time window), what it decides and what it does.
     */
    public static class TaskDefineBean implements Serializable {
        /**
         * ConditionManager uses the id as text for the engine's per-task key (42 becomes "42").
         * ResourceManager compares ids to skip duplicates and to find which holder comes first.
         */
        private long id;
        private String name;
        /**
         * The id of the list that owns this task, kept as text like ListData's own id.
         */
        private String listId;
        private String bizCode;
        private String taskType;
        private String taskStatus;
        private String actionType;
        private String subActionType;
        /**
         * Tasks with the same non-empty value take turns through ResourceManager; a null or empty
         * value means the task waits for nothing.
         */
        private String resourceId;
        private JSONObject actionParam;
        /**
         * Boxed, and false unless set; the setter also accepts null.
         */
        private Boolean actionOnce = false;
        private List<BehaviorItem> events;
        /**
         * Bounds of the window in which the task may run, together with endTime.
         */
        public long startTime;
        public long endTime;
        public boolean isLastNode;
        public String taskDefinitionStatus;
        public Map<String, String> match;
        /**
         * ConditionManager evaluates these in order. If the list is null or empty the task passes;
         * an entry that is null or has no type is not run, and the task then fails.
         */
        public List<DecisionBean> decision;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getListId() {
            return listId;
        }

        public void setListId(String listId) {
            this.listId = listId;
        }

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getSubActionType() {
            return subActionType;
        }

        public void setSubActionType(String subActionType) {
            this.subActionType = subActionType;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public JSONObject getActionParam() {
            return actionParam;
        }

        public void setActionParam(JSONObject actionParam) {
            this.actionParam = actionParam;
        }

        public Boolean getActionOnce() {
            return actionOnce;
        }

        public void setActionOnce(Boolean actionOnce) {
            this.actionOnce = actionOnce;
        }

        public List<BehaviorItem> getEvents() {
            return events;
        }

        public void setEvents(List<BehaviorItem> events) {
            this.events = events;
        }
    }
}
