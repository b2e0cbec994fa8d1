/*
 * Detail presenter for shoot templates. It labels the view for shooting, keeps favorites in the
 * shoot list of FavoriteModelManager, and on follow opens the shooting screen and then closes this
 * one. Actions that need a login start one tagged with code 1 for collect or code 2 for use, and
 * handleLoginChange replays the matching action once the login succeeds.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail;

import android.app.Activity;
import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;
import com.alibaba.wireless.videoclip.magicwand.common.model.favorite.FavoriteModelManager;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.utils.LoginUtil;
import com.alibaba.wireless.videoclip.util.ToastUtils;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;

public class ShootTemplateDetailPresenter extends BaseTemplatePresenter {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ShootTemplateDetailPresenter(Context context, int templateRadio, boolean isShowBottom) {
        super(context, templateRadio, isShowBottom);
    }

    @Override
    public boolean isCollect() {
        return FavoriteModelManager.getInstance().isShootFavorite(mTemplateDetailModel.getMaterialDetail());
    }

    @Override
    void handleLoginChange(LoginAction action, int loginFrom) {
        // Only login success counts; other actions and other source codes leave the page
        // unchanged.
        if (action == LoginAction.NOTIFY_LOGIN_SUCCESS) {
            // 2: login started from use, 1: login started from collect
            if (loginFrom == 2) {
                onFollowClick();
            } else if (loginFrom == 1) {
                onCollectClick();
            }
        }
    }

    @Override
    public void onCollectClick() {
        if (!Login.checkSessionValid()) {
            // Code 1 is the value that handleLoginChange maps back to this method once the login
            // succeeds.
            Login.login(true, LoginUtil.createLoginExtra(1));
        } else {
            // Inverts the current shoot favorite state and shows it in the view first, then stores
            // the change and confirms it with a toast.
            boolean nowStatus = !FavoriteModelManager.getInstance().isShootFavorite(mTemplateDetailModel.getMaterialDetail());
            mTemplateView.setCollected(nowStatus);
            if (nowStatus) {
                FavoriteModelManager.getInstance().addShootFavorite(mTemplateDetailModel.getMaterialDetail());
                ToastUtils.toastShow(mContext, R.string.collect_success);
            } else {
                FavoriteModelManager.getInstance().removeShootFavorite(mTemplateDetailModel.getMaterialDetail());
                ToastUtils.toastShow(mContext, R.string.cancel_collect_success);
            }
        }
    }

    @Override
    public void onFollowClick() {
        // Without a cached resource bean, the dialog stays up until onResRetrieveSucc dismisses it
        // and calls this method again.
        TemplateDetailBean bean = mTemplateDetailModel.getResBean();
        if (bean != null) {
            handleNavi(bean);
        } else {
            showLoadingDialog();
            mTemplateDetailModel.requestRes();
        }
    }

    @Override
    void configView() {
        mTemplateView.setTemplateTag(mContext.getResources().getString(R.string.template_shoot_tag));
        mTemplateView.setFollowButtonText(mContext.getResources().getString(R.string.template_shoot_follow));
    }

    private void handleNavi(TemplateDetailBean bean) {
        if (!Login.checkSessionValid()) {
            // Code 2 brings the user back to onFollowClick after a successful login.
            Login.login(true, LoginUtil.createLoginExtra(2));
        } else {
            // Finishes the hosting screen right after navigating; the cast requires the presenter
            // to have been built with an Activity context, as TemplateDetailActivity does.
            NavigateHelper.toShootActivity(mContext, bean);
            ((Activity) mContext).finish();
        }
    }
}
