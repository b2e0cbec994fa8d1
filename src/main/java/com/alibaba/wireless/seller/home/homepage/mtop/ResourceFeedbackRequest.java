/*
 * Request data object for the strategy task feedback MTOP call, built by
 * RequestService.resourceFeedback. The upper-case fields give the API name, version 1.0 and the
 * ecode and session flags, both true unless changed. The other seven fields are the report
 * contents. RequestService sets all seven, with reportType and actionType fixed to EXP and exp,
 * then hands the object to NetService with ResourceFeedbackResponse as the reply type.
 */
package com.alibaba.wireless.seller.home.homepage.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ResourceFeedbackRequest implements IMTOPDataObject {
    private String API_NAME = "mtop.1688.qianji.strategy.task.feedback";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    /**
     * The five identifiers are copied unchanged from the caller; none are checked for null here.
     */
    private String feedScene;
    private String feedGroup;
    private String projectId;
    private String projectGroupId;
    private String taskId;
    private String reportType;
    private String actionType;

    public String getFeedScene() {
        return feedScene;
    }

    public void setFeedScene(String feedScene) {
        this.feedScene = feedScene;
    }

    public String getFeedGroup() {
        return feedGroup;
    }

    public void setFeedGroup(String feedGroup) {
        this.feedGroup = feedGroup;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectGroupId() {
        return projectGroupId;
    }

    public void setProjectGroupId(String projectGroupId) {
        this.projectGroupId = projectGroupId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * These setters let a caller point the same object at another API name or version; the
     * defaults apply otherwise.
     */
    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }
}
