/*
 * Runs one background export of a session project and reports its state in two ways: local
 * broadcasts with action "video_merge", and process-wide static getters. start builds the session
 * from the launch intent, wires the exporter callbacks and starts the export. From then on the
 * exporter drives onProgress, complete or onError. Each of these updates the shared static state
 * before broadcasting, and complete and onError also notify the owner through the callback.
 */
package com.taobao.taopai.business.videomerge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.DefaultTrackerFactory;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.tixel.api.media.CompositionExporter;

import java.util.HashMap;
import java.util.Map;

public class AsyncMergeManager {

    /**
     * This field is static, so every instance shares it. start sets it to 1, progress sets 2,
     * completion sets 4 and failure sets 0.
     */
    @VideoMergeState
    private static int mVideoMergeState = 1;

    /**
     * This is set only on completion, so a path from an earlier success stays until the next one
     * replaces it.
     */
    private static String mVideoOutPath;

    private CompositionExporter mVideoExport;

    private Context mContext;

    private IAsyncMergeManagerCallBack mCallBack;

    public AsyncMergeManager(Context context, IAsyncMergeManagerCallBack callback) {
        this.mContext = context;
        this.mCallBack = callback;
    }

    /**
     * Expects the intent to carry a TaopaiParams under "taopai_enter_param". The tracker factory
     * is set before the session client is created, and all callbacks and the output path are set
     * before the exporter starts.
     */
    public void start(Intent mIntent) {
        mVideoMergeState = 1;

        SessionBootstrap sessionBootstrap = Sessions.bootstrap(mContext, mIntent, null);
        TaopaiParams taopaiParams = (TaopaiParams) mIntent.getSerializableExtra("taopai_enter_param");
        sessionBootstrap.setTrackerFactory(new DefaultTrackerFactory(taopaiParams));
        SessionClient sessionCenter = sessionBootstrap.createSessionClient();
        setBizInfo(sessionCenter, taopaiParams);
        Project project = sessionCenter.getProject();
        mVideoExport = sessionBootstrap.createExporter(sessionCenter, "");
        mVideoExport.setShardMask(-131073);
        mVideoExport.setOnCompletionCallback(this::complete);
        mVideoExport.setOnErrorCallback(this::onError);
        mVideoExport.setOnProgressCallback(this::onProgress);
        mVideoExport.setOutputPath(ProjectCompat.createVideoOutputPath(mContext, project));
        mVideoExport.start();

    }

    public void cancel() {
        if (mVideoExport != null) {
            mVideoExport.cancel();
        }
    }

    @VideoMergeState
    public static int getVideoMergeState() {
        return mVideoMergeState;
    }

    public static String getVideoOutPath() {
        return mVideoOutPath;
    }

    /**
     * The static state and path are set before the broadcast, so a receiver that reads the getters
     * sees the finished result.
     */
    private void complete(CompositionExporter compositionExporter, String path) {
        mVideoMergeState = 4;

        mVideoOutPath = path;
        Intent intent = createBaseIntent(4);
        intent.putExtra("output_path", path);
        notifyResult(intent);

        mCallBack.onCompleteMerge();
    }

    private void onError(CompositionExporter compositionExporter, Throwable throwable) {
        mVideoMergeState = 0;

        Intent intent = createBaseIntent(0);
        // The message can be null when the throwable carries none.
        intent.putExtra("err_msg", throwable.getMessage());
        notifyResult(intent);

        mCallBack.onCompleteMerge();
    }

    private void onProgress(CompositionExporter compositionExporter, int type, float progress) {
        // If progress arrives with no exporter, it is reported as an error instead of being scaled
        // by a missing duration.
        if (mVideoExport == null) {
            onError(compositionExporter, new Throwable("internal error"));
            return;
        }
        // Only type 0 updates the state; other types are ignored. Progress is divided by the
        // exporter duration, so 2.5 over a duration of 10 gives 0.25. Zero progress sends no
        // broadcast.
        if (type == 0) {
            mVideoMergeState = 2;
            if (progress > 0.0f) {
                float mergeProgress = progress / mVideoExport.getDuration();
                Intent intent = createBaseIntent(2);
                intent.putExtra("merge_progress", mergeProgress);
                notifyResult(intent);
            }
        }
    }

    private Intent createBaseIntent(@VideoMergeState int mergeState) {
        Intent intent = new Intent();
        intent.setAction("video_merge");
        intent.putExtra("merge_state",mergeState);
        return intent;
    }

    private void notifyResult(Intent intent) {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Copies each query parameter of the entry URI into the biz info map. For a repeated key,
     * Uri.getQueryParameter keeps the first value. An empty or null URI leaves biz info unset.
     */
    private void setBizInfo(SessionClient sessionCenter, TaopaiParams taopaiParams) {
        if (!TextUtils.isEmpty(taopaiParams.uri)) {
            Uri uri = Uri.parse(taopaiParams.uri);
            Map<String, String> bizInfo = new HashMap<>();
            for (String key : uri.getQueryParameterNames()) {
                bizInfo.put(key, uri.getQueryParameter(key));
            }
            sessionCenter.setBizInfo(bizInfo);
        }
    }

    interface IAsyncMergeManagerCallBack {
        void onCompleteMerge();
    }

}
