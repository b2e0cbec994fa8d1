/*
 * Holds the project, session client and compositor shared by editor sessions, and collects plugins
 * to hand to each session it creates. Every session gets the same data-operation callback. When a
 * session reports a replaced project, the manager pushes it to the session client and the
 * compositor, so later sessions start from it.
 */
package com.taobao.taopai.container.edit;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.taopai.container.plugin.IPlugin;

import java.util.ArrayList;
import java.util.List;

public class MediaEditorManager {
    static { Dog.watch(264, "com.taobao.android:taopai_business"); }

    List<IPlugin> plugins;
    private Project mProject;
    private SessionClient mSessionClient;
    private CompositorContext mCompositor;

    public MediaEditorManager(SessionClient session, Project project, CompositorContext compositor) {
        this.mProject = project;
        this.mSessionClient = session;
        this.mCompositor = compositor;
        plugins = new ArrayList<>();
    }

    /**
     * Passes the current plugin list object, so plugins registered before this call are included.
     */
    public MediaEditorSession createSession() {
        MediaEditorSession session = new MediaEditorSession(mSessionClient, mProject, mCompositor, plugins);
        session.setDataOperationCallback(dataOperationCallback);
        return session;
    }

    public void registerPlugin(IPlugin plugin) {
        plugins.add(plugin);
    }

    /**
     * After this the plugin list is null, so createSession and registerPlugin must be called only
     * before it.
     */
    public void destroy() {
        plugins.clear();
        plugins = null;
    }

    /**
     * Created when the manager is constructed and shared by every session, so the last project
     * reported by any session becomes the current one.
     */
    MediaEditorSession.IDataOperationCallback dataOperationCallback = new MediaEditorSession.IDataOperationCallback() {
        @Override
        public void onDataOperationChange(Project project) {
            mProject = project;
            mSessionClient.setProject(mProject);
            mCompositor.dataOperationChange(mProject);
        }
    };

}
