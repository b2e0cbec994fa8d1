/*
 * Presents one template detail page. It owns a TemplateModel for data and a TemplateDetailView for
 * display, and serves as the callback for both. The detail either arrives preloaded through
 * setTemplateDetail or is fetched in onEnterScope, with the model reporting back through
 * onDetailRetrieveSucc or onDetailRetriveFail. A VideoPlayerManager built from the detail's video
 * URL is started, paused, resumed or destroyed as the page enters and leaves scope, and mFromSlide
 * chooses between pause/resume and destroy/rebuild. A login receiver, registered in onCreate and
 * unregistered in onDestroy, passes login results to the subclass through handleLoginChange.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.LoadingDialog;
import com.alibaba.wireless.videoclip.magicwand.common.player.PlayerListener;
import com.alibaba.wireless.videoclip.magicwand.common.player.VideoPlayerManager;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.material.bean.MaterialDetail;

public abstract class BaseTemplatePresenter extends BasePresenter implements TemplateDetailView.ITemplateViewCallBack
        , TemplateModel.ITemplateModelCallBack {
    protected TemplateDetailView mTemplateView;
    protected TemplateModel mTemplateDetailModel;
    /**
     * When true, leaving scope destroys the player and entering scope rebuilds or restarts it;
     * when false, the player is only paused and later resumed.
     */
    private boolean mFromSlide = false;
    private final LoginReceiver mLoginReceiver = new LoginReceiver();
    /**
     * Null until a detail with a video config arrives, and set back to null when a slide page
     * exits scope, so every use checks it for null first.
     */
    private VideoPlayerManager mVideoPlayerManager;
    /**
     * Created lazily by showLoadingDialog; the result callbacks treat a showing dialog as a sign
     * that the user is waiting on a request.
     */
    protected LoadingDialog mLoadingDialog;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    BaseTemplatePresenter(Context context, int templateRadio, boolean isShowBottom) {
        super(context);
        mTemplateDetailModel = new TemplateModel(templateRadio, this);
        mTemplateView = new TemplateDetailView(context, templateRadio, this, isShowBottom);
        // configView runs from this constructor, before any subclass constructor body, so an
        // override may only use state that is already set here, such as mTemplateView and
        // mContext.
        configView();
    }

    public void flagFromSlide() {
        mFromSlide = true;
    }

    public void clearFlagFromSlide() {
        mFromSlide = false;
    }

    /**
     * Fills the session, model and view with a detail already in hand and builds the player, so
     * onEnterScope finds the detail and skips the network request.
     */
    public void setTemplateDetail(MaterialDetail detail) {
        Session.setTemplateId(detail.getTid());
        mTemplateDetailModel.setMaterialDetail(detail);
        mTemplateView.updateData(detail);
        setupVideo(detail);
    }

    /**
     * Used when only an id is known; the model still holds no detail, so onEnterScope fetches it.
     */
    public void setTemplateId(int templateId) {
        Session.setTemplateId(templateId);
        mTemplateDetailModel.setTemplateId(templateId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LoginBroadcastHelper.registerLoginReceiver(mContext, mLoginReceiver);
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        MaterialDetail detail = mTemplateDetailModel.getMaterialDetail();
        if (detail != null) {
            // On first entry or on a slide page, playback starts from the beginning and the player
            // is built if needed; setupVideo may leave it null when the detail has no video
            // config, hence the second null check.
            if (mFromSlide || mVideoPlayerManager == null) {
                if (mVideoPlayerManager != null) {
                    mVideoPlayerManager.start();
                } else {
                    setupVideo(detail);
                    if (mVideoPlayerManager != null) {
                        mVideoPlayerManager.start();
                    }
                }
            } else {
                // The player survived a non-slide exit, so playback continues from where
                // onExitScope paused it.
                mVideoPlayerManager.resume();
            }
        } else {
            // There is no detail yet; the result arrives in onDetailRetrieveSucc, which builds and
            // starts the player.
            mTemplateDetailModel.requestDetail(this);
        }
    }

    /**
     * Destroys any previous player before creating a new one, so at most one player is live; does
     * nothing when the detail, its extend data or its video config is null. The listener keeps the
     * cover and the play button in step with playback.
     */
    private void setupVideo(MaterialDetail materialDetail) {
        if (materialDetail != null && materialDetail.getExtend() != null && materialDetail.getExtend().videoConfig != null) {
            String url = materialDetail.getExtend().videoConfig.url;
            if (mVideoPlayerManager != null) {
                mVideoPlayerManager.destroy();
            }
            mVideoPlayerManager = new VideoPlayerManager(mContext);
            mVideoPlayerManager.setup(url);
            mVideoPlayerManager.setPlayerListener(new PlayerListener() {
                @Override
                public void onMediaStart() {
                    mTemplateView.hideCover();
                }

                @Override
                public void onMediaPlay() {
                    mTemplateView.hidePlayBtn();
                }

                @Override
                public void onMediaPause(boolean isCompleted) {
                    mTemplateView.showPlayBtn();
                }
            });
            mTemplateView.configPlayerView(mVideoPlayerManager.getVideoView());
        }
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        // Slide pages drop the player and null the field so the next onEnterScope rebuilds it;
        // other pages keep it paused for a resume.
        if (mFromSlide) {
            if (mVideoPlayerManager != null) {
                mVideoPlayerManager.destroy();
                mVideoPlayerManager = null;
            }
        } else {
            if (mVideoPlayerManager != null) {
                mVideoPlayerManager.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginBroadcastHelper.unregisterLoginReceiver(mContext, mLoginReceiver);
        mTemplateDetailModel.clear();
        if (mVideoPlayerManager != null) {
            // The listener is detached before destroy so no playback callback reaches the view
            // during teardown.
            mVideoPlayerManager.setPlayerListener(null);
            mVideoPlayerManager.destroy();
        }
    }

    @Override
    public View getView() {
        return mTemplateView;
    }

    @Override
    public void onDetailRetrieveSucc(MaterialDetail detail) {
        mTemplateView.updateData(detail);
        // Starts the resource download before the user taps follow; if no loading dialog is up
        // when it finishes, onResRetrieveSucc does nothing.
        mTemplateDetailModel.requestRes();
        setupVideo(detail);
        if (mVideoPlayerManager != null) {
            mVideoPlayerManager.start();
        }
    }

    @Override
    public void onDetailRetriveFail(String errMsg) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        ToastUtil.toastShowOnce(mContext, errMsg);
    }

    @Override
    public void onResRetrieveSucc(TemplateDetailBean bean) {
        // In these presenters the dialog is shown by onFollowClick when resources are missing, so
        // a showing dialog means that tap is still pending and is replayed now.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            onFollowClick();
        }
    }

    @Override
    public void onResRetrieveFail(String errMsg) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        ToastUtil.toastShowOnce(mContext, errMsg);
    }

    @Override
    public void onPlaybtnClick() {
        // Taps are ignored while no player exists; otherwise each tap toggles between pause and
        // resume.
        if (mVideoPlayerManager == null) {
            return;
        }
        if (mVideoPlayerManager.isPlaying()) {
            mVideoPlayerManager.pause();
        } else {
            mVideoPlayerManager.resume();
        }
    }

    /**
     * Called for each login broadcast with its action and its login_source extra, which is -1 when
     * the extra is absent.
     */
    abstract void handleLoginChange(LoginAction action, int loginFrom);

    abstract void configView();

    protected void showLoadingDialog() {
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        mLoadingDialog.show();
    }

    private class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int from = intent.getExtras().getInt("login_source", -1);
            // valueOf maps the action string to a LoginAction by constant name, so the string must
            // match a constant exactly.
            LoginAction action = LoginAction.valueOf(intent.getAction());
            handleLoginChange(action, from);
        }
    }
}
