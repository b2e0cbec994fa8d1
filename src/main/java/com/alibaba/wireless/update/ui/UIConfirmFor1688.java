/*
 * Implements the update framework's confirm adapter. Install confirmations are accepted at once
 * with no UI; other requests must pass the fatigue check and then show the update popup either now
 * or when a suitable screen appears. In default mode the popup goes to the top activity unless it
 * is missing, finishing or blacklisted, in which case an activity-lifecycle callback waits for the
 * next non-blacklisted resume. In workbench mode a few named screens show it directly; otherwise
 * it waits for the seller HomeActivity, then for its HomeWarpFragment, to resume. Each waiting
 * callback is kept in a field so a newer request unregisters the older one.
 */
package com.alibaba.wireless.update.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.wireless.update.config.UpdateConfig;
import com.alibaba.wireless.update.ui.popwindow.UpdatePopWindow;
import com.taobao.update.activitymanager.ActivityStackManager;
import com.taobao.update.adapter.UIConfirm;
import com.taobao.update.adapter.UserAction;
import com.taobao.update.framework.UpdateRuntime;

import java.util.List;

public class UIConfirmFor1688 implements UIConfirm {
    private static final String TAG = "UIConfirmFor1688";

    /**
     * 需要在HomeActivity中显示弹窗的情况
     */
    private ActivityLifecycleForShowAtHomePage mActivityLifecycleForShowAtHomePage;

    /**
     * 需要在workbench中显示弹窗的情况
     */
    private FragmentLifecycleForShowAtWorkbench mFragmentLifecycleForShowAtWorkbench;

    /**
     * The callback waiting for an acceptable activity to resume; a later request replaces it.
     */
    private ActivityLifecycleCallbackImpl mPendingConfirmCallback;

    /**
     * 展示升级确认窗口
     *
     * @param releaseNotes     发布说明
     * @param confirmUserAction 用户操作
     */
    @Override
    public void alertForConfirm(final String releaseNotes, final UserAction confirmUserAction) {
        // Install confirmations skip both the fatigue check and the popup; see isForInstall for
        // how they are recognised.
        if (isForInstall(confirmUserAction)) {
            Log.i(TAG, "alertForConfirm: Is for install, confirm right now.");
            confirmUserAction.onConfirm();
            return;
        }
        // A blocked request is dropped, not queued: nothing is registered and the action gets
        // neither confirm nor cancel.
        if (!UIConfirmFatigueController.canShowUIConfirm()) {
            Log.d(TAG, "alertForConfirm: UIConfirmFatigueController.canShowUIConfirm is false.");
            return;
        }

        // Workbench mode follows its own screen rules and does not consult the blacklist below.
        if( UpdateConfig.getInstance().showAtWorkbench()){
            alertAtWorkbenchForConfirm(releaseNotes, confirmUserAction);
            return;
        }

        Activity activity = ActivityStackManager.getInstance().peekTopActivity();
        String activityName = (activity == null) ? "null" : activity.getClass().getName();

        Log.i(TAG, String.format("alertForConfirm: topActivity is %s.", activityName));

        // Entries are compared with fully qualified class names; the waiting callback below reuses
        // this same list object rather than reading the config again.
        List blackList = UpdateConfig.getInstance().getBlackDialogActivity();

        if ((activity != null) && (!activity.isFinishing()) && (!blackList.contains(activityName))){
            // 直接显示升级框
            showPopNow(activity, releaseNotes, confirmUserAction);
        } else {
            // 如果没有需要显示升级弹窗的activity，就注册ActivityLifecycleCallbacks,
            // 等待满足要求的需要显示升级弹窗的activity的resume
            if (mPendingConfirmCallback != null) {
                // Only one waiting callback is kept, so an earlier pending request is unregistered
                // and never shows.
                UpdateRuntime.getContext().unregisterActivityLifecycleCallbacks(mPendingConfirmCallback);
            }
            mPendingConfirmCallback = new ActivityLifecycleCallbackImpl() {
                @Override
                public void onActivityResumed(Activity activity) {
                    Log.d(TAG, "alertForConfirm "+activity.getComponentName().getClassName()+"onResume");
                    // Any resumed activity whose class name is not blacklisted qualifies;
                    // blacklisted screens leave the callback registered.
                    boolean isOk = (!blackList.contains(activity.getClass().getName()));
                    if(isOk){
                        // Unregistering before showing keeps the popup to one showing even if more
                        // activities resume.
                        UpdateRuntime.getContext().unregisterActivityLifecycleCallbacks(this);
                        // Clears the field only if no newer request has replaced this callback
                        // meanwhile.
                        if (mPendingConfirmCallback == this) {
                            mPendingConfirmCallback = null;
                        }
                        showPopNow(activity, releaseNotes, confirmUserAction);
                    }
                }
            };
            UpdateRuntime.getContext().registerActivityLifecycleCallbacks(mPendingConfirmCallback);
        }
    }

    /**
     * With no usable top activity it waits for HomeActivity; listed settings or embedded web
     * screens show now; the seller HomeActivity waits for its home fragment; any other screen
     * waits for HomeActivity.
     */
    private void alertAtWorkbenchForConfirm(final String releaseNotes, final UserAction confirmUserAction) {
        Activity activity = ActivityStackManager.getInstance().peekTopActivity();
        String activityName = (activity == null) ? "null" : activity.getClass().getName();
        Log.i(TAG, String.format("alertAtWorkbenchForConfirm: topActivity is %s ", activityName));

        if (activity == null || activity.isFinishing()) {
            showPopByActivityLifecycle(releaseNotes, confirmUserAction);
            return;
        }

        // Substring match on the full class name, so any class whose name contains one of these
        // words qualifies.
        if (activityName.contains("MyAliSettingActivity") || activityName.contains("SellerSettingActivity") || activityName.contains("AliWindvaneActivity")) {
            // 如果当前在setting或者设置为内嵌的页面，直接显示
            showPopNow(activity, releaseNotes, confirmUserAction);
            return;
        }

        // On the home screen the popup is deferred until the home fragment resumes, not shown at
        // once.
        if (activityName.endsWith(".seller.home.HomeActivity")) {
            showPopAtWorkBench(activity, releaseNotes, confirmUserAction);
            return;
        }

        // 其他情况等待HomeActivity的resume
        showPopByActivityLifecycle(releaseNotes, confirmUserAction);


    }
    /**
     * Replaces any earlier home-page callback; the new one holds this object, the action and the
     * notes until unregisterSelf clears them.
     */
    private void showPopByActivityLifecycle(final String releaseNotes, final UserAction confirmUserAction) {
        // 如果没有需要显示升级弹窗的activity，就注册ActivityLifecycleCallbacks,
        // 等待v5HomeActivivty的resume
        if (mActivityLifecycleForShowAtHomePage != null) {
            mActivityLifecycleForShowAtHomePage.unregisterSelf();
        }
        mActivityLifecycleForShowAtHomePage = new ActivityLifecycleForShowAtHomePage( this, confirmUserAction, releaseNotes);
        UpdateRuntime.getContext().registerActivityLifecycleCallbacks(mActivityLifecycleForShowAtHomePage);
    }

    /**
     * Only FragmentActivity hosts get a callback; any other activity gets no popup. The false flag
     * limits reports to fragments owned directly by this manager, not nested children.
     */
    private void showPopAtWorkBench(final Activity activity, final String releaseNotes, final UserAction confirmUserAction) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            if( mFragmentLifecycleForShowAtWorkbench!= null){
                mFragmentLifecycleForShowAtWorkbench.unregisterSelf(fragmentManager);;
            }
            mFragmentLifecycleForShowAtWorkbench = new FragmentLifecycleForShowAtWorkbench(this, confirmUserAction, releaseNotes);
            fragmentManager.registerFragmentLifecycleCallbacks(mFragmentLifecycleForShowAtWorkbench, false);
        }
    }

    private void showPopNow(Activity activity,final String releaseNotes, final UserAction confirmUserAction){
        UpdatePopWindow.show(activity, confirmUserAction, releaseNotes);
    }


    /**
     * 判断当前操作是否为安装确认
     * */
    public static boolean isForInstall(UserAction confirmUserAction) {
        // True when the action type is one of the two install-confirm types, or its confirm text
        // equals the literal the presenter uses as its install button text. The action must not be
        // null, since getType is called on it.
        return "APK_INSTALL_CONFIRM".equals(confirmUserAction.getType()) || "APK_INSTALL_CONFIRM_FORCE_RETRY".equals(confirmUserAction.getType()) ||
                TextUtils.equals("立即安装", confirmUserAction.getConfirmText());
    }

    /**
     * Waits for an activity whose class name ends with the seller HomeActivity suffix and hands
     * off to the fragment wait on each such resume. It stays registered until unregisterSelf runs,
     * either from the fragment callback after the popup shows or when a newer request replaces it.
     */
    private static class ActivityLifecycleForShowAtHomePage extends ActivityLifecycleCallbackImpl {
        private UserAction mUserAction;
        private String mMessage;

        private UIConfirmFor1688 mUIConfirm;

        ActivityLifecycleForShowAtHomePage(UIConfirmFor1688 uiConfirm, UserAction userAction, String message) {
            mUIConfirm = uiConfirm;
            mUserAction = userAction;
            mMessage = message;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            String activityName = activity.getClass().getName();
            if (activityName.endsWith(".seller.home.HomeActivity")) {
                // unregisterSelf nulls these fields, so a callback already removed does nothing.
                if( (mUIConfirm != null) && (mUserAction != null)){
                    mUIConfirm.showPopAtWorkBench(activity, mMessage, mUserAction);
                }
            }
        }

        public void unregisterSelf(){
            UpdateRuntime.getContext().unregisterActivityLifecycleCallbacks(this);
            mUIConfirm = null;
            mUserAction = null;
            mMessage = null;
        }
    }

    /**
     * When a fragment whose class name contains HomeWarpFragment resumes, shows the popup, then
     * removes both the home-page activity callback and itself, ending the workbench wait.
     */
    private static class FragmentLifecycleForShowAtWorkbench extends FragmentManager.FragmentLifecycleCallbacks {
        private UserAction mUserAction;
        private String mMessage;

        private UIConfirmFor1688 mUIConfirm;

        FragmentLifecycleForShowAtWorkbench(UIConfirmFor1688 uiConfirm, UserAction userAction, String message) {
            mUIConfirm = uiConfirm;
            mUserAction = userAction;
            mMessage = message;
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            super.onFragmentResumed(fm, f);
            String fragName = f.getClass().getName();
            if (fragName.contains("HomeWarpFragment")) {
                // Falls back to the top activity when the fragment has none; with no activity at
                // all it returns and keeps waiting.
                Activity activity = f.getActivity();
                if( activity == null){
                    activity  = ActivityStackManager.getInstance().peekTopActivity();
                }
                if( activity == null){
                    return;
                }
                if( (mUIConfirm != null) && (mUserAction != null)){
                    mUIConfirm.showPopNow(activity,mMessage , mUserAction);
                    if( mUIConfirm.mActivityLifecycleForShowAtHomePage != null){
                        mUIConfirm.mActivityLifecycleForShowAtHomePage.unregisterSelf();
                    }
                    unregisterSelf(fm);
                }
            }
        }

        public void unregisterSelf(FragmentManager fm){
            fm.unregisterFragmentLifecycleCallbacks(this);
            mUIConfirm = null;
            mUserAction= null;
            mMessage = null;
        }

    }

}
