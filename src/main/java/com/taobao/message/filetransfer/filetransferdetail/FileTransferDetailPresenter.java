/*
 * Drives a file-transfer detail screen: it asks the GetPreviewUrl use case for a preview URL and
 * hands the result to the view, listens for local download-status broadcasts, and reacts to
 * network loss by asking for the preview again. Download updates are forwarded to a
 * FileTransferDetailBtnPresenter, except status 7, which opens a scan-result dialog whose confirm
 * button restarts the download. The constructor registers the broadcast receiver and reads intent
 * extras. start() marks this file as the top detail in FileTransferManager, creates the button
 * presenter and adds the network listener, and stop() undoes the first and last of these.
 * onDestroy() unregisters the receiver and dismisses the dialogs, and the loading flag keeps
 * preview requests from overlapping.
 */
package com.taobao.message.filetransfer.filetransferdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.seller.R;
import com.taobao.message.datasdk.ext.wx.mimsc.FileTransferMsg;
import com.taobao.message.filetransfer.Injection;
import com.taobao.message.filetransfer.base.domain.model.request.RequestDownloadFile;
import com.taobao.message.filetransfer.base.domain.model.request.RequestGetPreviewUrl;
import com.taobao.message.filetransfer.base.domain.model.response.ResponseGetPreviewUrl;
import com.taobao.message.filetransfer.base.domain.usecase.UseCase;
import com.taobao.message.filetransfer.base.domain.usecase.UseCaseHandler;
import com.taobao.message.filetransfer.base.domain.usecase.filetransferdetail.DownloadFile;
import com.taobao.message.filetransfer.base.domain.usecase.filetransferdetail.GetPreviewUrl;
import com.taobao.message.filetransfer.utils.ActivityUtils;
import com.taobao.message.filetransfer.utils.FileTransferManager;
import com.taobao.message.filetransfer.utils.Utils;
import com.taobao.message.kit.network.NetworkManager;
import com.taobao.message.kit.network.NetworkUtil;
import com.taobao.message.kit.param.UserContext;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.uikit.widget.CommonWidgetManager;
import com.taobao.message.uikit.widget.ICommonDialogCb;
import com.taobao.message.uikit.widget.ICommonWidgetCustomizer;
import com.taobao.message.uikit.widget.OutsideUnclickableDialogManager;

public class FileTransferDetailPresenter implements FileTransferDetailContract.Presenter {
    private FileTransferDetailContract.View mView;
    private UseCaseHandler mUseCaseHandler;
    private GetPreviewUrl mGetPreviewUrl;
    private String mPreviewUrl;
    private UserContext mUserContext;


    private final FileTransferMsg mFileTransferMsg;
    private final Activity activity;
    private String account;
    /**
     * Built only when an Activity is supplied; displayDialog shows scanDlg through it, and
     * onDestroy uses it to dismiss the dialogs and the popup window.
     */
    private OutsideUnclickableDialogManager mOutsideUnclickableDialogManager = null; //点击弹框外其他区域会产生焦点转移的弹框
    //当前是否正在发起预览链接请求
    private boolean loading = false;

    /**
     * The empty default is replaced by getStringExtra, which returns null when the intent has no
     * "msgId" extra.
     */
    private String msgId = "";
    private String authorId = null;

    /**
     * Holds the most recent scan-result dialog, so onDestroy can dismiss it if it is still
     * showing.
     */
    private Dialog scanDlg;
    /**
     * Retrieves the file preview data and updates the view as required.
     *
     * @param useCaseHandler  the {@link UseCaseHandler} to run a {@link UseCase}.
     * @param view            this presenter's view.
     * @param getPreviewUrl   the {@link GetPreviewUrl} use case
     * @param userContext     current userContext
     * @param fileTransferMsg an object represents the file meta
     */
    public FileTransferDetailPresenter(UseCaseHandler useCaseHandler,
                                       Activity activity,
                                       FileTransferDetailContract.View view,
                                       GetPreviewUrl getPreviewUrl,
                                       UserContext userContext,
                                       FileTransferMsg fileTransferMsg, String conversationId) {
        mUseCaseHandler = ActivityUtils.checkNotNull(useCaseHandler, "usecaseHandler cannot be null");
        mView = ActivityUtils.checkNotNull(view, "mView cannot be null!");
        mGetPreviewUrl = ActivityUtils.checkNotNull(getPreviewUrl, "mGetPreviewUrl cannot be null!");
        mView.setPresenter(this);
        this.mUserContext = userContext;
        mFileTransferMsg = ActivityUtils.checkNotNull(fileTransferMsg, "fileTransferMsg cannot be null!");
        // A null long nick leaves account null, which makes getFileTransferDetail show the
        // not-online state and makes start() finish the activity.
        account = mUserContext.getLongNick();

        // Registration uses the constructor parameter before this.activity is assigned; onDestroy
        // unregisters with the stored field, which holds the same reference.
        registerBroadcastReceiver(activity);
        this.conversation = conversationId;
        this.activity = activity;
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // Either extra may be missing, in which case getStringExtra leaves the field null.
                msgId = intent.getStringExtra("msgId");
                authorId = intent.getStringExtra("authorId");
            }
        }
        if (activity != null) {
            mOutsideUnclickableDialogManager = new OutsideUnclickableDialogManager(activity);
            mOutsideUnclickableDialogManager.init();
        }
        addListeners();
    }

    public void addListeners() {
    }

    public void removeListeners() {

    }

    @Override
    public void getFileTransferDetail() {
        // Stops a second request while one is pending; the flag is cleared on success, on error
        // and on every early exit below, so a later call can try again.
        if (loading) {
            return;
        }

        if (activity == null) {
            return;
        }
        loading = true;
        // Each early return resets loading first, or the guard above would block every later call.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            mView.showNoNetWork();
            loading = false;
            return;
        }

        if (account == null) {
            mView.showNotOnLine();
            loading = false;
            return;
        }

        // The request carries the user identifier, the account and the file's node id, parent id,
        // name, size, type and MD5 from the message.
        RequestGetPreviewUrl requestGetPreviewUrl = new RequestGetPreviewUrl(
                mUserContext.getIdentifier(),
                account, mFileTransferMsg.getNodeId(), mFileTransferMsg.getParentId(),
                mFileTransferMsg.getNodeName(),
                mFileTransferMsg.getNodeSize(), mFileTransferMsg.getNodeType(), mFileTransferMsg.getMd5());

        GetPreviewUrl.RequestValues requestValues = new GetPreviewUrl.RequestValues(requestGetPreviewUrl);

        mUseCaseHandler.execute(mGetPreviewUrl, requestValues,
                1,
                new UseCase.UseCaseCallback<GetPreviewUrl.ResponseValue>() {
                    @Override
                    public void onSuccess(GetPreviewUrl.ResponseValue response) {
                        // Clears the flag before updating the view, so a reload started from the
                        // view can go ahead.
                        loading = false;
                        ResponseGetPreviewUrl responseGetPreviewUrl = response.getResponse();
                        // The URL is kept in mPreviewUrl as well as being passed to the view.
                        mPreviewUrl = responseGetPreviewUrl.getUrl();
                        mView.loadPreview(mPreviewUrl);
                    }

                    @Override
                    public void onError(GetPreviewUrl.ResponseValue response) {
                        ResponseGetPreviewUrl responseGetPreviewUrl = response.getResponse();
                        // Passes the error tip from the response to Utils.showShort with the
                        // application context; the view is not told about the failure.
                        Utils.showShort(Env.getApplication(), responseGetPreviewUrl.getErrorTip()
                        );
                        loading = false;
                    }

                    @Override
                    public void onProgress(GetPreviewUrl.ResponseValue response) {

                    }

                    @Override
                    public void onWaiting(GetPreviewUrl.ResponseValue response) {

                    }

                    @Override
                    public void onCancel(GetPreviewUrl.ResponseValue response) {

                    }

                    @Override
                    public void onPaused(GetPreviewUrl.ResponseValue response) {

                    }
                }
        );
    }

    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public FileTransferMsg getFileTransferMsg() {
        return mFileTransferMsg;
    }

    private FileTransferDetailContract.IFileTransferBtnPresenter mFileTransferBtnViewPresenter;

    @Override
    public void start() {
        // Without a message or an account the screen is closed, but only when both the view and
        // the activity exist; nothing else in start() runs.
        if (null == mFileTransferMsg || null == account) {
            if (null != mView && null != activity) {
                activity.finish();
            }
            return;
        }

        // The key joins the long user id and the unique id as strings, so "u1" and "42" give
        // "u142"; stop() resets it to "".
        FileTransferManager.getInstance().setTopFileTransferDownloadDetail(mFileTransferMsg.getLongUserId() + mFileTransferMsg.getUnqId());

        // Until this runs, mFileTransferBtnViewPresenter is null and UIReceiver ignores every
        // broadcast.
        initFileTransferBtnViewPresenter(mFileTransferMsg, mView);

        // Added here and removed in stop(), so the listener is active only between start() and
        // stop().
        if (mNetworkManager != null) {
            mNetworkManager.addNetworkChangeListener(mNetWorkStateChangeListener);
        }
    }

    @Override
    public void stop() {
        if (null != mFileTransferMsg) {
            FileTransferManager.getInstance().setTopFileTransferDownloadDetail("");
        }

        if (mNetworkManager != null) {
            mNetworkManager.removeNetworkChangeListener(mNetWorkStateChangeListener);
        }
    }

    /**
     * The parameter shadows the field of the same name, so the message passed in is the one given
     * to the button presenter.
     */
    private void initFileTransferBtnViewPresenter(final FileTransferMsg mFileTransferMsg, FileTransferDetailContract.View view) {
        mFileTransferBtnViewPresenter = new FileTransferDetailBtnPresenter(view, mFileTransferMsg, mUserContext);

    }

    /**
     * 扫描审核提示框
     */
    private void displayDialog(final int scanVirusStatus, final FileTransferMsg mFileTransferMsg) {
        if (activity != null) {
            int textRes;
            int okTextRes = R.string.ft_download_blank;
            int noTextRes = R.string.aliyw_common_cancel;
            // Maps the scan status to the dialog text; -1006 picks ft_unknow_text, and any code
            // not listed falls back to ft_other_text.
            switch (scanVirusStatus) {
                //扫描中
                case -1003:
                    textRes = R.string.ft_scanning_text;
                    break;
                //有病毒
                case -1005:
                    textRes = R.string.ft_virus_text;
                    break;
                //感叹号标记该图片或文件
                case -1004:
                    textRes = R.string.ft_warn_text;
                    break;
                case -1006:
                    textRes = R.string.ft_unknow_text;
                    break;
                default:
                    textRes = R.string.ft_other_text;
                    break;
            }

            String string = Env.getApplication().getString(textRes);

            ICommonWidgetCustomizer customizer = CommonWidgetManager.getInstance().getCustomizer();
            // With no customizer registered, no dialog is created or shown.
            if (customizer != null){
                scanDlg = customizer.createDialog(activity, null, string,
                        Env.getApplication().getString(okTextRes), Env.getApplication().getString(noTextRes), false, new ICommonDialogCb() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Drops the file from the button presenter's downloading set, then
                                // starts a new DownloadFile request with the flag set to true
                                // through the shared UseCaseHandler instance rather than
                                // mUseCaseHandler.
                                mFileTransferBtnViewPresenter.getDownloadingSet().remove(mFileTransferMsg.getUnqId());
                                RequestDownloadFile requestDownloadFile = new RequestDownloadFile(mUserContext, mFileTransferMsg, true);
                                DownloadFile.RequestValues requestValues = new DownloadFile.RequestValues(requestDownloadFile);
                                DownloadFile downloadFile = Injection.provideDownloadFile();
                                UseCaseHandler.getInstance().execute(downloadFile, requestValues, 1, new DownloadFileStaticCallback());
                                mOutsideUnclickableDialogManager.dismissmPopupWindow();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancelling also drops the file from the downloading set, so a
                                // later download attempt is not treated as already running.
                                mFileTransferBtnViewPresenter.getDownloadingSet().remove(mFileTransferMsg.getUnqId());
                                dialog.dismiss();
                                mOutsideUnclickableDialogManager.dismissmPopupWindow();
                            }
                        });
                // Shown through the manager, which also tracks the popup window that both buttons
                // dismiss.
                mOutsideUnclickableDialogManager.showDialog(scanDlg);
            }

        } else {
            //出现这里的问题，只能是代码问题
            MessageLog.e("@ft", "activity is null should't happen!");
        }
    }


    /**
     * 状态更改的通知
     */
    private BroadcastReceiver UIReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //文件下载的状态变化
            if ("action_update_ft_download_status".equals(action)) {
                String unqId = intent.getStringExtra("ft_unqid");
                // Progress, download status and scan status all default to -1 when the extra is
                // absent.
                int progress = intent.getIntExtra("ft_progress", -1);
                int downloadStatus = intent.getIntExtra("ft_download_status",
                        -1);
                int scanVirusStatus = intent.getIntExtra("ft_scan_virus_status", -1);
                if (mFileTransferBtnViewPresenter == null) {
                    return;
                }
                FileTransferMsg msg = mFileTransferBtnViewPresenter.getFileTransferMsg();
                // A broadcast for a different file, or one with no unique id, fails this check and
                // is ignored.
                if (!msg.getUnqId().equals(unqId)) {
                    return;
                }
                // Updates for the same file id under another user's account are ignored.
                if (!account.equals(msg.getLongUserId())) {
                    return;
                }

                // 需要确认扫描结果后才能下载
                if (downloadStatus == 7) {
                    // Status 7 does not update the buttons; the dialog decides whether the
                    // download restarts.
                    displayDialog(scanVirusStatus, msg);
                    return;
                }
                // Every other status goes to the button presenter together with its progress
                // value.
                mFileTransferBtnViewPresenter.updateBtnVisibilityStatus(downloadStatus, progress);
            }
        }
    };

    //弹框 (注意,退出当前界面时候弹框需要dismiss)
    private Dialog handleWithDrawDialog = null;

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        MessageLog.v("@ft", "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode);
        // A successful result is ignored; only a cancelled result whose "type" extra is
        // "withdrawed" closes the screen.
        if (resultCode == Activity.RESULT_OK) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED && data != null) {
            String type = data.getStringExtra("type");
            if (type != null && type.equals("withdrawed")) {
                // The isFinishing check skips calling finish() on an activity that is already
                // closing.
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void result(int requestCode, int resultCode) {

    }


    private void registerBroadcastReceiver(Activity activity) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_update_ft_download_status");
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process, so
        // UIReceiver sees only in-process updates.
        LocalBroadcastManager.getInstance(activity).registerReceiver(UIReceiver, intentFilter);
    }

    private void unregisterBroadcastReceiver(Activity activity) {
        if (this.UIReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(UIReceiver);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering needs both the view and the activity, the same Activity the constructor
        // registered with.
        if (mView != null && activity != null) {
            unregisterBroadcastReceiver(activity);
        }

        if (mOutsideUnclickableDialogManager != null) {
            // Both dialogs and the popup window are dismissed so none outlives the activity.
            mOutsideUnclickableDialogManager.dismissDialog(scanDlg);
            mOutsideUnclickableDialogManager.dismissDialog(handleWithDrawDialog);
            mOutsideUnclickableDialogManager.dismissmPopupWindow();
        }
        removeListeners();
    }

    private final String conversation;

    /**
     * 监听网络状态
     */
    NetworkManager.INetworkChangeListener mNetWorkStateChangeListener = (isConnected, networkType) -> {
        // 网络断开时，刷新预览页面
        if (!isConnected) {
            // On disconnect the preview is requested again; getFileTransferDetail then finds no
            // network and shows the no-network view instead of sending the request.
            getFileTransferDetail();
        }
    };
    /**
     * Set when the presenter is created, before the constructor body runs; start() and stop()
     * still check it for null.
     */
    private NetworkManager mNetworkManager = NetworkManager.getInstance();

}
