/*
 * Shows small transparent status dialogs on an Activity: a loading dialog whose icon spins until
 * it is dismissed, and fail or success dialogs that close themselves after a delay.
 * showLoadingDialog, showDialog and showFailDialog return null and show nothing when the activity
 * is null or finishing, so callers must check the result. Each dialog comes from createDialog and
 * gets a StateDialogView or a caller's view as content. Show listeners then start the spin or post
 * the auto-dismiss to ThreadManager, so timing starts when the dialog appears, not when it is
 * built.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.state;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;

import java.lang.ref.WeakReference;

public class StateDialogHelper {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Loading dialog
     */

    public static Dialog showLoadingDialog(Activity activity) {

        return showLoadingDialog(activity, null);

    }


    /**
     * Uses R.string.loading as the message text.
     */
    public static Dialog showLoadingDialog(Activity activity, IStateDialogDismissCallBack callBack) {

        return showLoadingDialog(activity, R.string.loading, callBack);

    }



    public static Dialog showLoadingDialog(Activity activity, int resId, final IStateDialogDismissCallBack callBack) {

        // The shorter overloads all end here with a cancelable dialog.
        return showLoadingDialog(activity, resId, true,callBack);

    }



    /**
     * cancelable sets both back-key and outside-touch cancelling. In Android a cancel also ends in
     * dismiss, so onDismiss stops the spin and fires the callback however the dialog closes.
     */
    public static Dialog showLoadingDialog(Activity activity, int resId, boolean cancelable, final IStateDialogDismissCallBack callBack) {

        if (activity == null || activity.isFinishing()) {

            return null;

        }

        // custom dialog

        final Dialog loadingDialog = createDialog(activity, cancelable);

        // custom view

        final StateDialogView stateDialogView = new StateDialogView(activity, R.drawable.load_more, resId);

        loadingDialog.setContentView(stateDialogView);

        loadingDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override

            public void onShow(DialogInterface dialog) {

                StateDialogHelper.startLoadAnim(stateDialogView.getIcon());

            }

        });

        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override

            public void onDismiss(DialogInterface dialog) {

                // The animation is stopped before the callback runs, so the callback sees a still
                // icon.
                StateDialogHelper.stopLoadAnim(stateDialogView.getIcon());

                if (callBack != null) {

                    callBack.onDismiss();

                }

            }

        });

        loadingDialog.show();

        return loadingDialog;

    }




    public interface IStateDialogDismissCallBack {

        void onDismiss();

    }


    /**
     * show Dialog with delay time
     */

    public static Dialog showDialog(Activity activity, View stateDialogView) {

        // Uses a delay of 1000.
        return showDialog(activity, stateDialogView, 1000);

    }



    /**
     * The dialog is cancelable, so the user may close it before the delay passes. The delayed task
     * checks isShowing and skips a dialog that is already closed.
     */
    public static Dialog showDialog(final Activity activity, final View stateDialogView, long delay) {

        if (activity == null || activity.isFinishing()) {

            return null;

        }

        final Dialog dialog = createDialog(activity);

        dialog.setContentView(stateDialogView);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override

            public void onShow(DialogInterface dialogInterface) {

                ThreadManager.postDelayed(2, new Runnable() {

                    @Override

                    public void run() {

                        if (dialog.isShowing()) {

                            dialog.dismiss();

                        }

                    }

                }, delay);

            }

        });

        dialog.show();

        return dialog;

    }



    /**
     * get the dialog stored for the context
     */

    private static Dialog getDialog(Context cxt, SparseArray<WeakReference<Dialog>> sparseArray) {

        // Entries are keyed by the context's hashCode. The result is null when there is no entry
        // or the weak reference has been cleared, so holding an entry does not keep the dialog
        // from being collected.
        WeakReference<Dialog> dialogWeakReference = sparseArray.get(cxt.hashCode());

        Dialog showingDialog = dialogWeakReference == null ? null : dialogWeakReference.get();

        return showingDialog;

    }



    /**
     * Fail Dialog
     */

    public static Dialog showFailDialog(Activity activity, int resId) {

        // Like showDialog, but with the fail icon, a message resource and a fixed 1000 delay.
        if (activity == null || activity.isFinishing()) {

            return null;

        }

        // default dialog

        final Dialog failDialog = createDialog(activity);

        // custom view

        StateDialogView failDialogView = new StateDialogView(activity, R.drawable.dialog_fail_icon, resId);

        failDialog.setContentView(failDialogView);

        failDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override

            public void onShow(DialogInterface dialog) {

                // delay dismiss dialog

                ThreadManager.postDelayed(2, new Runnable() {

                    @Override

                    public void run() {

                        failDialog.dismiss();

                    }

                }, 1000);

            }

        });

        failDialog.show();

        return failDialog;

    }



    /**
     * Success Dialog
     */

    public static Dialog showSuccessDialog(Activity activity, int successStr) {

        // custom view

        StateDialogView successDialogView = new StateDialogView(activity, R.drawable.dialog_success_icon, successStr);

        // common dialog delay 1000ms dismiss

        final Dialog successDialog = showDialog(activity, successDialogView);

        // showDialog has already shown the dialog. It returns null for a null or finishing
        // activity.
        if (successDialog == null) {

            return null;

        }

        // This replaces the show listener set by showDialog, so later show events post this fixed
        // 1000 dismiss.
        successDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override

            public void onShow(DialogInterface dialog) {

                // delay dismiss dialog

                ThreadManager.postDelayed(2, new Runnable() {

                    @Override

                    public void run() {

                        if (successDialog != null && successDialog.isShowing()) {

                            successDialog.dismiss();

                        }

                    }

                }, 1000);

            }

        });

        successDialog.show();

        return successDialog;

    }



    /**
     * base dialog
     */

    private static Dialog createDialog(Context activity) {

        return createDialog(activity, true);

    }



    /**
     * canceled sets both back-key and outside-touch cancelling. The window feature is requested
     * before any content view, as Android requires.
     */
    private static Dialog createDialog(Context activity, boolean canceled) {

        // default dialog

        final Dialog dialog = new Dialog(activity, R.style.DialogTransparentTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(canceled);

        dialog.setCanceledOnTouchOutside(canceled);

        return dialog;

    }



    /**
     * Loading Dialog anim
     */

    private static void startLoadAnim(ImageView iconView) {

        // The pivot is in pixels at the icon's centre as measured now. For example, a 120x120 px
        // icon turns around (60, 60), one full turn per 1000 ms, repeating until cancelled.
        RotateAnimation animation = new RotateAnimation(0, 360, iconView.getWidth()/2, iconView.getHeight()/2);

        animation.setDuration(1000);

        animation.setRepeatCount(Animation.INFINITE);

        iconView.startAnimation(animation);

    }


    private static void stopLoadAnim(ImageView iconView) {

        // getAnimation is null when nothing was started, for example if the dialog was dismissed
        // before onShow.
        Animation iconAnim = iconView.getAnimation();

        if (iconAnim != null) {

            iconAnim.cancel();

        }

    }


}
