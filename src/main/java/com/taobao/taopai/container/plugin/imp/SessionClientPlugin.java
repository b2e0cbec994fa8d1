/*
 * Initializes the session from an Intent. When the resulting project has a video track, it
 * registers that track's path with the clip manager. It then reports a
 * record_state_video_extra_add state to the module manager, carrying the path and the list from
 * getCloneClipList. Non-Intent data is ignored and the callback is never used. All three
 * collaborators come from the constructor rather than from initData.
 */
package com.taobao.taopai.container.plugin.imp;

import android.content.Intent;
import android.util.ArrayMap;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.clip.TPClipManager;
import com.taobao.taopai.container.plugin.IPlugin;
import com.taobao.taopai.container.record.CustomModuleManager;
import com.taobao.tixel.dom.v1.TrackGroup;
import com.taobao.tixel.dom.v1.VideoTrack;

import java.util.Map;

public class SessionClientPlugin implements IPlugin{

    private SessionClient mSessionClient;

    public static String PLUGIN_SESSIONCLIENT = "plugin_sessionClient";

    private CustomModuleManager mCustomModuleManager;
    private TPClipManager mClipManager;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public SessionClientPlugin(SessionClient mSessionClient, TPClipManager mClipManager, CustomModuleManager mCustomModuleManager) {
        this.mSessionClient = mSessionClient;
        this.mClipManager = mClipManager;
        this.mCustomModuleManager = mCustomModuleManager;
    }

    @Override
    public String getName() {
        return PLUGIN_SESSIONCLIENT;
    }

    @Override
    public void excute(Object data, PluginCallback callback) {
        if (data instanceof Intent){
            // initialize runs first, so the track lookup reads the project after the Intent has
            // been applied.
            mSessionClient.initialize((Intent) data);
            VideoTrack videoTrack = getVideoTrack(mSessionClient.getProject());
            if (videoTrack!=null){
                mClipManager.addTPVideoBean(videoTrack.getPath());
                Map paramMap = new ArrayMap();
                paramMap.put("path", videoTrack.getPath());
                paramMap.put("clip", mClipManager.getCloneClipList());
                mCustomModuleManager.updateState("record_state_video_extra_add",paramMap);
            }
        }

    }


    /**
     * Returns the last child of the project's video track group, cast to VideoTrack. Returns null
     * when the group is missing or has no last child.
     */
    private VideoTrack getVideoTrack(Project project) {
        TrackGroup videoTrackGroup = ProjectCompat.getVideoTrackGroup(project);
        if (videoTrackGroup!=null){
            VideoTrack videoTrack = (VideoTrack) videoTrackGroup.getLastChild();
            if(videoTrack==null){
                return null;
            }
            return videoTrack;
        }
        return null;
    }

}
