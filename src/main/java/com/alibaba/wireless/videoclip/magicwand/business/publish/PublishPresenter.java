/*
 * Starts the publish flow for an exported video. jumpToPublish stores the output path and calls
 * toPublish, which makes or reuses the cover through PublishHelper and passes the video path and
 * cover path to TaopaiCenter.startVideoPublish. A login receiver is registered in onCreate and
 * removed in onDestroy. Once a path has been stored, it runs toPublish again after a login-success
 * broadcast. The context must be an Activity, because toPublish casts it.
 */
package com.alibaba.wireless.videoclip.magicwand.business.publish;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.LoadingDialog;
import com.alibaba.wireless.videoclip.normalpublish.impl.TaopaiCenter;
import com.alibaba.wireless.videoclip.normalpublish.model.VideoModel;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

public class PublishPresenter extends BasePresenter {

    private String mExportOutputPath;
    private LoginReceiver mLoginReceiver;
    private LoadingDialog mLoadingDialog;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public PublishPresenter(Context context) {
        super(context);
        // The constructor creates the receiver so that it exists before onCreate registers it.
        init();
    }

    private void init() {
        mLoginReceiver = new LoginReceiver();
        mLoadingDialog = new LoadingDialog(mContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The same receiver instance must be passed to the unregister call in onDestroy.
        LoginBroadcastHelper.registerLoginReceiver(mContext, mLoginReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginBroadcastHelper.unregisterLoginReceiver(mContext, mLoginReceiver);
    }

    public void jumpToPublish(String exportOutputPath) {
        // The path stays stored after the publish starts, so any later login-success broadcast
        // publishes it again.
        mExportOutputPath = exportOutputPath;
        toPublish();
    }

    private void deletePublishCover() {
        Task.build(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    private void toPublish() {
        // The cover is made synchronously on the calling thread, which on a cache miss means
        // decoding a frame and writing two files.
        PublishHelper.PublishCoverInfo publishCoverInfo = PublishHelper.getVideoCover(mExportOutputPath);
        VideoModel videoModel = new VideoModel();
        videoModel.localCoverImageUrl = publishCoverInfo.mCoverPath;
        videoModel.localFilePath = mExportOutputPath;
        // Throws ClassCastException if the presenter was built with a non-Activity context.
        TaopaiCenter.startVideoPublish((Activity) mContext, null, videoModel);
    }

    /**
     * A non-static inner class, so it reads the presenter's current mExportOutputPath when a
     * broadcast arrives.
     */
    private class LoginReceiver extends BroadcastReceiver {
        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Enum.valueOf throws if the action string names no LoginAction constant, or if it is
            // null.
            LoginAction action = LoginAction.valueOf(intent.getAction());
            if (!TextUtils.isEmpty(mExportOutputPath) && action == LoginAction.NOTIFY_LOGIN_SUCCESS) {
                toPublish();
            }
        }
    }


    public String handlePublishResult(Intent data) {
        return "";
    }


    @Override
    public View getView() {
        return null;
    }
}
