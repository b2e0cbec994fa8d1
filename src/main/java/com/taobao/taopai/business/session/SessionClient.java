package com.taobao.taopai.business.session;

import android.content.Intent;
import android.os.Bundle;

import com.taobao.taopai.business.project.Project;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One recording/editing session: its project, shared by the pages of a flow. A page hands the
 * session on with {@link #fillSessionData(Intent)}; the next page's client picks it up from its
 * intent. Closing the session drops the project.
 */
public class SessionClient {

    static final String KEY_SESSION_ID = "taopai-session-id";

    private static final Map<String, Project> OPEN_PROJECTS = new ConcurrentHashMap<>();

    private final SessionBootstrap bootstrap;

    private String id;

    private Project project;

    private String usageHint;

    private String subMission;

    private boolean broken;

    /** The business parameters (the launch link's query) the session's work is done for. */
    private Map<String, String> bizInfo;

    SessionClient(SessionBootstrap bootstrap, Intent intent) {
        this.bootstrap = bootstrap;
        if (!initialize(intent)) {
            id = UUID.randomUUID().toString();
            project = new Project();
            OPEN_PROJECTS.put(id, project);
        }
    }

    /** Joins the session named by the intent; false when it names none that is still open. */
    public boolean initialize(Intent intent) {
        String sessionId = intent == null ? null : intent.getStringExtra(KEY_SESSION_ID);
        Project open = sessionId == null ? null : OPEN_PROJECTS.get(sessionId);
        if (open == null) {
            broken = sessionId != null;
            return false;
        }
        broken = false;
        id = sessionId;
        project = open;
        return true;
    }

    /** True when the page needs a session from its caller (initialize) but none was handed on. */
    public boolean isBroken() {
        return broken;
    }

    public void fillSessionData(Intent intent) {
        intent.putExtra(KEY_SESSION_ID, id);
    }

    /** The same for extras handed on as a bundle. */
    public void fillSessionData(Bundle bundle) {
        bundle.putString(KEY_SESSION_ID, id);
    }

    public String getId() {
        return id;
    }

    public SessionBootstrap getBootstrap() {
        return bootstrap;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
        OPEN_PROJECTS.put(id, project);
    }

    public String getUsageHint() {
        return usageHint;
    }

    public void setUsageHint(String usageHint) {
        this.usageHint = usageHint;
    }

    public String getSubMission() {
        return subMission;
    }

    public void setSubMission(String subMission) {
        this.subMission = subMission;
    }

    public void setBizInfo(Map<String, String> bizInfo) {
        this.bizInfo = bizInfo;
    }

    public void close() {
        OPEN_PROJECTS.remove(id);
    }
}
