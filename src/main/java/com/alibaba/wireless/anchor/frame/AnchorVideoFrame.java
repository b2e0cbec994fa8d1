/*
 * Wraps a live push center, created from the hosting Activity, as a frame whose lifecycle
 * callbacks (start, resume, pause, stop, destroy) move the push center to matching states. When
 * the constructor asks for it, a push status listener handles lost, interrupted and failed
 * connections and poor camera capture. It logs tracking events, broadcasts a network signal event
 * and shows toasts, and when LiveUtil allows it and a live video is present it shows a modal
 * dialog offering retry or quit. The count retry budget and the mToastDialog reference are shared
 * by those callbacks, so retries from any of them draw on one budget.
 */
package com.alibaba.wireless.anchor.frame;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.wireless.anchor.IPushStatusListener;
import com.alibaba.wireless.anchor.PushNetListener;
import com.alibaba.wireless.anchor.PushNetSignalEvent;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.media.AliLivePushCenter;
import com.alibaba.wireless.anchor.media.IAliLivePushCenter;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class AnchorVideoFrame extends AnchorBaseFrame {
    /**
     * Holds the most recent failure dialog; each failure callback that shows a dialog overwrites
     * it, and a retry click dismisses it and sets it back to null.
     */
    private AlertDialog mToastDialog;

    /**
     * When false, the next onStop leaves the push center running; onStop always sets it back to
     * true.
     */
    private boolean mNeedStopPushInstance = true;

    /**
     * 试错次数
     */
    private int count = 2;

    /**
     * Passes needCameraBrush on, so the push status listener is registered only when it is true.
     */
    public AnchorVideoFrame(final Context context, boolean isFullScreen, boolean needCameraBrush) {
        // Delegates with 0.5f for both ratios, which the full constructor ignores.
        this(context, isFullScreen, 0.5f, 0.5f, needCameraBrush);
    }

    /**
     * True only when LiveDataManager holds detail data and that data has a non-null liveVideoDO;
     * failure dialogs are shown only in that case.
     */
    private boolean isInLiving() {
        AliLiveAnchorDetailData detailData = LiveDataManager.getInstance().getLiveData();
        if (detailData == null) {
            return false;
        } else {
            return detailData.liveVideoDO != null;
        }
    }

    /**
     * 主播视频UI
     *
     * @param context
     * @param isFullScreen
     * @param ratioWidth      未使用
     * @param ratioHeight     未使用
     * @param needCameraBrush 为 false 时不注册推流状态监听
     */
    public AnchorVideoFrame(final Context context, boolean isFullScreen,
                            float ratioWidth, float ratioHeight, final boolean needCameraBrush) {
        super(context, isFullScreen);
        // A non-Activity context leaves mPushCenter null and registers no listener, because the
        // push center and the dialog quit buttons both need an Activity.
        if (context instanceof Activity) {
            mPushCenter = AliLivePushCenter.create((Activity) context);
        } else {
            return;
        }
        if (!needCameraBrush) {
            return;
        }
        // The listener shares count and mPushCenter with the frame, so state changed by one
        // callback's dialog is seen by the others.
        mPushCenter.setOuterPushStatusListener(new IPushStatusListener() {
            @Override
            public void onConnectionLost() {
                LiveAnchorLogManager.getInstance().passiveErrorTrackAction(String.valueOf("13002"), "pushError");
                if (LiveUtil.isShowDialogThenQuit() && isInLiving()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // With budget left the dialog offers retry plus quit; once count reaches 0 it
                    // offers only quit. For example, count 2 allows two retries across all
                    // callbacks, and the third failure dialog has just the quit button.
                    if (count > 0) {
                        builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Re-checked at click time because a retry from another dialog may
                                // have used up the budget after this dialog was built.
                                if (count > 0) {
                                    count--;
                                    // Stopping and then starting again restarts the push session;
                                    // the dialog is dismissed only after the restart has been
                                    // requested.
                                    mPushCenter.moveToStopState();
                                    mPushCenter.moveToStartState();
                                    if (mToastDialog != null) {
                                        mToastDialog.dismiss();
                                        mToastDialog = null;
                                    }
                                }
                            }
                        });
                        builder.setNegativeButton("停止并退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((Activity) context).finish();
                            }
                        });
                    } else {
                        builder.setPositiveButton("停止并退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((Activity) context).finish();
                            }
                        });
                    }
                    builder.setMessage("当前网络状况不稳定，请确认网络是否断开或转移到网络稳定的环境下再尝试直播！");
                    mToastDialog = builder.create();
                    // Outside touches do not dismiss it, so the user has to pick one of the
                    // buttons.
                    mToastDialog.setCanceledOnTouchOutside(false);
                    mToastDialog.show();
                }

            }

            // Bluetooth connect and disconnect events are ignored by this frame.
            @Override
            public void onBlueToothDeviceDisconnected() {

            }

            @Override
            public void onBlueToothDeviceConnected() {

            }

            @Override
            public void onConnectionInterrupted() {
                // Sets the shared static network level to 2 and posts it on the default EventBus,
                // so subscribers to PushNetSignalEvent update from the same value.
                PushNetListener.sNETWORK_LEVEL = 2;
                EventBus.getDefault().post(new PushNetSignalEvent(PushNetListener.sNETWORK_LEVEL));
                ToastUtil.showToast("当前网络状态不稳定，请在网络稳定环境下直播");

                LiveAnchorLogManager.getInstance().passiveTrackAction(String.valueOf("14000"), "liveOnInterrupt");
                if (LiveUtil.isShowDialogThenQuit() && isInLiving()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    if (count > 0) {
                        builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Each retry click is tracked even when the budget is already
                                // spent and no restart happens.
                                LiveAnchorLogManager.getInstance().passiveTrackAction(String.valueOf("14100"), "interruptedRetry");
                                if (count > 0) {
                                    count--;
                                    mPushCenter.moveToStopState();
                                    mPushCenter.moveToStartState();
                                    if (mToastDialog != null) {
                                        mToastDialog.dismiss();
                                        mToastDialog = null;
                                    }
                                }
                            }
                        });
                        builder.setNegativeButton("停止并退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LiveAnchorLogManager.getInstance().passiveTrackAction(String.valueOf("14200"), "interruptedQuit");
                                ((Activity) context).finish();
                            }
                        });
                    } else {
                        builder.setPositiveButton("停止并退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LiveAnchorLogManager.getInstance().passiveTrackAction(String.valueOf("14200"), "interruptedQuit");
                                ((Activity) context).finish();
                            }
                        });
                    }
                    builder.setMessage("当前网络状况不稳定，请确认网络是否断开或转移到网络稳定的环境下再尝试直播！");
                    mToastDialog = builder.create();
                    mToastDialog.setCanceledOnTouchOutside(false);
                    mToastDialog.show();
                }
            }

            @Override
            public void onError() {
                // Same level update and broadcast as an interrupted connection, followed by an
                // error toast and an error tracking event.
                PushNetListener.sNETWORK_LEVEL = 2;
                EventBus.getDefault().post(new PushNetSignalEvent(PushNetListener.sNETWORK_LEVEL));
                ToastUtil.showToast("直播异常");
                LiveAnchorLogManager.getInstance().passiveErrorTrackAction(String.valueOf("13000"), "pushError");

                if (LiveUtil.isShowDialogThenQuit() && isInLiving()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    if (count > 0) {
                        builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (count > 0) {
                                    count--;
                                    mPushCenter.moveToStopState();
                                    mPushCenter.moveToStartState();
                                    if (mToastDialog != null) {
                                        mToastDialog.dismiss();
                                        mToastDialog = null;
                                    }
                                    // Logged only when a retry actually ran, unlike the
                                    // interrupted-connection retry, which logs before the budget
                                    // check.
                                    LiveAnchorLogManager.getInstance().passiveTrackAction(String.valueOf("13100"), "errorRetry");
                                }
                            }
                        });
                        builder.setNegativeButton("停止并退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LiveAnchorLogManager.getInstance().passiveTrackAction(String.valueOf("13200"), "errorQuit");
                                ((Activity) context).finish();

                            }
                        });
                    } else {
                        builder.setPositiveButton("停止并退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LiveAnchorLogManager.getInstance().passiveTrackAction(String.valueOf("13200"), "errorQuit");
                                ((Activity) context).finish();
                            }
                        });
                    }
                    builder.setMessage("当前网络状况不稳定，请确认网络是否断开或转移到网络稳定的环境下再尝试直播！");
                    mToastDialog = builder.create();
                    mToastDialog.setCanceledOnTouchOutside(false);
                    // A dialog from an earlier callback may still be visible under this new one,
                    // because mToastDialog was overwritten without dismissing it.
                    if (mToastDialog != null && !mToastDialog.isShowing()) {
                        mToastDialog.show();
                    }

                } else {
                    // With no dialog to offer (switch off or no live video), the error ends the
                    // Activity unless the push center reports it has already stopped.
                    if (!mPushCenter.hasStopped()) {
                        ((Activity) context).finish();
                    }
                }
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onPoorPerformanceOfCameraCapture() {
                // Poor capture performance lowers the shared network level and broadcasts it like
                // a connection problem, but shows only a toast and no dialog.
                PushNetListener.sNETWORK_LEVEL = 2;
                EventBus.getDefault().post(new PushNetSignalEvent(PushNetListener.sNETWORK_LEVEL));
                ToastUtil.showToast("当前手机状况较差，请切换到普通清晰度再直播");
            }
        });
    }

    @Override
    public void onCreateView(ViewGroup vg) {
        super.onCreateView(vg);
        // Inserted at index 0 after the base view is built, so the push preview fills the
        // container and sits beneath any children already added.
        vg.addView(mPushCenter.getView(), 0,
                   new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean acceptMessage(int action) {
        // Returns false, so this frame accepts no message actions; handleMessage and onDataArrive
        // are empty accordingly.
        return false;
    }

    @Override
    public void handleMessage(int action, Object msg) {

    }

    @Override
    public void onDataArrive(int action) {

    }

    /**
     * Unlike onStart and onStop, onResume and onPause call mPushCenter without a null check.
     */
    @Override
    public void onResume() {
        mPushCenter.moveToResumeState();
    }

    @Override
    public void onStart() {
        // Guarded because mPushCenter is null after onDestroy or when the context was not an
        // Activity.
        if (mPushCenter != null) {
            mPushCenter.moveToStartState();
        }
    }

    /**
     * Lets a caller keep the push running across exactly one onStop, since onStop resets the flag
     * afterwards.
     */
    public void setNeedStopPushInstance(boolean needStopPushInstance) {
        mNeedStopPushInstance = needStopPushInstance;
    }

    /**
     * mNeedStopPushInstance 为 false 时跳过本次 stop，之后恢复为 true
     */
    @Override
    public void onStop() {
        // The stop is skipped only when the flag was cleared; the reset below happens whether or
        // not the stop ran.
        if (mPushCenter != null && mNeedStopPushInstance) {
            mPushCenter.moveToStopState();
        }
        mNeedStopPushInstance = true;
    }

    @Override
    public void onPause() {
        mPushCenter.moveToPauseState();
    }

    @Override
    public void reset() {

    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the push center is destroyed and its reference
        // cleared so later null-checked callbacks skip it.
        super.onDestroy();
        if (mPushCenter != null) {
            mPushCenter.moveToDestroyState();
            mPushCenter = null;
        }
    }

    /**
     * Returns null after onDestroy or when the frame was built with a non-Activity context.
     */
    public IAliLivePushCenter getPushCenter() {
        return mPushCenter;
    }

    private IAliLivePushCenter mPushCenter;

}
