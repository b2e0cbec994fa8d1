/*
 * Presenter for the draft list: it builds the model, adapter and view container, and acts as both
 * the query listener and the item click listener. onCreate registers a local receiver for draft
 * updates and a login receiver, and onDestroy must unregister both. Every change made here (copy,
 * rename, delete), each update broadcast and each login success ends in another loadData call. The
 * result comes back through onQueryResult, which either shows the empty view or refreshes the
 * adapter. The more-menu and the dialogs it opens share the bean that was clicked and act on it
 * through DraftManager.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.draft;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftBean;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftManager;
import com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.common.DraftContentAdapter;
import com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.common.DraftContentItemView;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BottomMenuItemDialog;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BottomMenuView;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.hint.HintDialogConfigFactory;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.hint.HintDialogManager;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.prompt.PromptDialogConfigFactory;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.prompt.PromptDialogManager;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.util.ToastUtils;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

import java.util.ArrayList;
import java.util.List;

public class DraftPresenter extends BasePresenter implements DraftManager.IDraftQueryListener, DraftContentItemView.IItemViewListener {
    private static final String RENAME = "rename";
    private static final String DELETE = "delete";
    private static final String COPY = "copy";

    /**
     * Upper limit on a new title's length; a 101-character title is rejected with a toast, and a
     * 100-character one is accepted.
     */
    private static final int MAX_LEN = 100;
    private final DraftModel mDraftModel;
    private final DraftContentAdapter mDraftContentAdapter;
    /**
     * Replaced on every more-click, so the menu callback always checks and dismisses the dialog
     * opened most recently.
     */
    private BottomMenuItemDialog mDialog;
    private DraftViewContainer mDraftViewContainer;
    private final SaveDraftBroadcastReceiver mSaveDraftBroadcastReceiver;
    private final LoginReceiver mLoginReceiver;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Order matters: the adapter needs this presenter as its item listener, and the container
     * needs the adapter to build its list.
     */
    public DraftPresenter(Context context) {
        super(context);
        mDraftModel = new DraftModel(context);
        mDraftContentAdapter = new DraftContentAdapter(this);
        mDraftViewContainer = new DraftViewContainer(context, mDraftContentAdapter);
        mSaveDraftBroadcastReceiver = new SaveDraftBroadcastReceiver();
        mLoginReceiver = new LoginReceiver();
    }

    @Override
    public View getView() {
        return mDraftViewContainer;
    }

    @Override
    public void onCreate() {
        // This action string must match the one checked in SaveDraftBroadcastReceiver, or update
        // broadcasts are ignored.
        IntentFilter i = new IntentFilter("action.draft.content.update");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mSaveDraftBroadcastReceiver, i);
        LoginBroadcastHelper.registerLoginReceiver(mContext, mLoginReceiver);
        // When no session is valid, no initial load happens; LoginReceiver loads the list after a
        // later login succeeds.
        if (Login.checkSessionValid()) {
            mDraftModel.loadData(DraftPresenter.this);
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mSaveDraftBroadcastReceiver);
        LoginBroadcastHelper.unregisterLoginReceiver(mContext, mLoginReceiver);
    }

    @Override
    public void onMoreClick(BaseProjectBean bean) {
        List<BottomMenuView.MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new BottomMenuView.MenuItem(RENAME, "重命名"));
        menuItems.add(new BottomMenuView.MenuItem(COPY, "复制作品"));
        menuItems.add(new BottomMenuView.MenuItem(DELETE, "删除"));
        // The keys passed to MenuItem are what this callback receives, so the switch cases must
        // use the same RENAME, COPY and DELETE constants.
        mDialog = new BottomMenuItemDialog(mContext, menuItems, pageName -> {
            switch (pageName) {
                case DELETE:
                    //show a dialog to delete item
                    showDeleteDialog(bean);
                    break;
                case COPY:
                    //copy the draft
                    DraftManager.getInstance().copyDraft((DraftBean) bean);
                    mDraftModel.loadData(DraftPresenter.this);
                    break;
                case RENAME:
                    //show a dialog to rename item
                    showRenameDialog(bean);
                default:
                    break;

            }
            // Runs after any selection, so the menu closes whether or not the chosen action opened
            // another dialog.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    @Override
    public void onProjectItemClick(BaseProjectBean bean) {
        //Save selected project type to session
        Session.setTemplateType(bean.mType);
        switch (bean.mType) {
            // Types 1 and 4 open the editor with just the id, while types 2 and 3 first ask
            // DraftManager for the draft path and navigate only inside its callback.
            case 1:
            case 4:
                //skip to editor
                NavigateHelper.toEditorActivity(mContext, bean.mId);
                break;
            case 2:
                DraftManager.getInstance().queryDraftInfo(bean.mId, (draftBean, draftPath, draftName) -> {
                    NavigateHelper.toShootActivity(mContext, bean.mId, draftPath);
                });
                break;
            case 3:
                DraftManager.getInstance().queryDraftInfo(bean.mId, (draftBean, draftPath, draftName) -> {
                    NavigateHelper.toCutChooseMedia(mContext, bean.mId, draftPath);
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onQueryResult(List<DraftBean> list) {
        // A null or empty result only switches to the empty view; the adapter keeps its previous
        // items, which stay hidden until the next non-empty result.
        if (list == null || list.isEmpty()) {
            mDraftViewContainer.showEmptyView();
        } else {
            mDraftViewContainer.showContentView();
            mDraftContentAdapter.refresh(list);
        }
    }

    private class SaveDraftBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action.draft.content.update".equals(intent.getAction())) {
                mDraftModel.loadData(DraftPresenter.this);
            }
        }
    }

    private void showRenameDialog(BaseProjectBean bean) {
        // The prompt is prefilled with the current title, and the confirm callback dismisses it
        // after handleRename even when the title is rejected.
        final Dialog dialog = PromptDialogManager.createPromptDialog(mContext, bean.mTitle);
        PromptDialogManager.updatePromptDialogWithConfig(dialog, PromptDialogConfigFactory.createPromptConfig(dialog, mContext.getString(R.string.me_changename_dialog_title), title -> {
            handleRename(bean, title);
            dialog.dismiss();
        }));
        dialog.show();
    }

    /**
     * Checks run in order (empty, name already used, unchanged, too long); only a title that
     * passes all of them is written to the bean, saved through applyDraft and reloaded.
     */
    private void handleRename(BaseProjectBean bean, String title) {
        if (TextUtils.isEmpty(title)) {
            // An unchanged title fails none of the first two checks only if isNameExist reports it
            // free; it then falls through silently with no toast and no save.
            ToastUtils.toastShow(mContext, ResourceUtil.getString(R.string.me_changename_null));
        } else if (DraftManager.getInstance().isNameExist(title)) {
            ToastUtils.toastShow(mContext, ResourceUtil.getString(R.string.me_changename_exist));
        } else if (!TextUtils.equals(title, bean.mTitle)) {
            if (title.length() > MAX_LEN) {
                // The limit is filled into the message, so with MAX_LEN 100 the toast reports 100
                // as the maximum.
                ToastUtils.toastShow(mContext, String.format(ResourceUtil.getString(R.string.me_changename_title_toolong), MAX_LEN));
            } else {
                bean.mTitle = title;
                DraftManager.getInstance().applyDraft((DraftBean) bean);
                mDraftModel.loadData(DraftPresenter.this);
            }
        }
    }

    private void showDeleteDialog(BaseProjectBean bean) {
        final Dialog dialog = HintDialogManager.createHintDialog(mContext);
        // The deletion and reload run only from the confirm callback; closing the dialog any other
        // way leaves the draft in place.
        HintDialogManager.updateHintDialogWithConfig(dialog, HintDialogConfigFactory.createOnlyDescConfig(dialog, mContext.getString(R.string.confirm_delete_hint), view -> {
            DraftManager.getInstance().deleteDraft(bean.mId);
            mDraftModel.loadData(DraftPresenter.this);
        }));
        dialog.show();
    }

    private class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intent actions must be names of LoginAction constants, because valueOf throws
            // IllegalArgumentException for any other string.
            LoginAction action = LoginAction.valueOf(intent.getAction());
            // Login success rebuilds the container and reloads the list, while logout only
            // rebuilds it, which switches to the not-logged-in view.
            if (action == LoginAction.NOTIFY_LOGIN_SUCCESS) {
                mDraftViewContainer.updateByLogin();
                mDraftModel.loadData(DraftPresenter.this);
            } else if (action == LoginAction.NOTIFY_LOGOUT) {
                mDraftViewContainer.updateByLogin();
            }
        }
    }
}
