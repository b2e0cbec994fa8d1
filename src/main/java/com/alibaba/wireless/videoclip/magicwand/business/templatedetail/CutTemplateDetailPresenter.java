/*
 * Detail presenter for cut templates. It labels the view for cutting, keeps favorites in the cut
 * list of FavoriteModelManager, and on follow opens media selection once resources are loaded and
 * the user is logged in. Each action that needs a login starts one tagged with a source code, and
 * handleLoginChange matches that code after a successful login to replay the action.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail;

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

public class CutTemplateDetailPresenter extends BaseTemplatePresenter {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CutTemplateDetailPresenter(Context context, int templateRadio, boolean isShowBottom) {
        super(context, templateRadio, isShowBottom);
    }

    @Override
    public boolean isCollect() {
        return FavoriteModelManager.getInstance().isCutFavorite(mTemplateDetailModel.getMaterialDetail());
    }

    @Override
    void handleLoginChange(LoginAction action, int loginFrom) {
        // Only a successful login replays an action; other actions and unknown source codes are
        // ignored.
        if (action == LoginAction.NOTIFY_LOGIN_SUCCESS) {
            // 3: login started from collect, 4: login started from use
            if (loginFrom == 3) {
                onCollectClick();
            } else if (loginFrom == 4) {
                onFollowClick();
            }
        }
    }

    @Override
    public void onCollectClick() {
        if (!Login.checkSessionValid()) {
            // Not logged in: the login is tagged with 3, which handleLoginChange turns back into a
            // call to this method after success.
            Login.login(
                    true, LoginUtil.createLoginExtra(3));
        } else {
            // Toggles the favorite by reading the current state and inverting it; the view is
            // updated first, then the favorite is added or removed and the matching toast is
            // shown.
            boolean nowStatus = !FavoriteModelManager.getInstance().isCutFavorite(mTemplateDetailModel.getMaterialDetail());
            mTemplateView.setCollected(nowStatus);
            if (nowStatus) {
                FavoriteModelManager.getInstance().addCutFavorite(mTemplateDetailModel.getMaterialDetail());
                ToastUtils.toastShow(mContext, R.string.collect_success);

            } else {
                FavoriteModelManager.getInstance().removeCutFavorite(mTemplateDetailModel.getMaterialDetail());
                ToastUtils.toastShow(mContext, R.string.cancel_collect_success);
            }
        }
    }

    @Override
    public void onFollowClick() {
        // With resources cached the presenter goes on to navigation; otherwise it shows the
        // loading dialog and requests them, and onResRetrieveSucc calls this method again when
        // they arrive.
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
        mTemplateView.setTemplateTag(mContext.getResources().getString(R.string.template_cut_tag));
        mTemplateView.setFollowButtonText(mContext.getResources().getString(R.string.template_cut_follow));
    }

    private void handleNavi(TemplateDetailBean bean) {
        // Login is checked again here because the resources may be ready while the session is not;
        // code 4 routes back to onFollowClick after login.
        if (!Login.checkSessionValid()) {
            Login.login(true, LoginUtil.createLoginExtra(4));
        } else {
            NavigateHelper.toCutChooseMedia(mContext, bean);
        }
    }
}
