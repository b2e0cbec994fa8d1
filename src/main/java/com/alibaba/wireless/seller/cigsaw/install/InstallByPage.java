/*
 * Activity that installs one or more dynamic feature modules through the Play Core
 * SplitInstallManager and shows progress while it works. onCreate reads the module list and an
 * optional target Intent or Uri from the launching intent, and it finishes at once if the list is
 * missing or empty. The first onResume sends a single install request. A listener is registered
 * only between onResume and onPause, and it turns session states into progress text, a
 * confirmation prompt, success or failure. Both success and failure set the activity result, send
 * a local broadcast with the module names and a success flag, and finish. On success the page then
 * opens the target Intent, or the Uri if there is no Intent.
 */
package com.alibaba.wireless.seller.cigsaw.install;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.cigsaw.dynamicfeature.DefaultProgressView;
import com.alibaba.wireless.cigsaw.dynamicfeature.log.DFLog;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 使用Activity作为承载体实现动态特性模块的安装
 */
public class InstallByPage extends FragmentActivity {
    /**
     * Extra keys for the launching intent; KEY_MODULE_NAMES and KEY_SUCCESS are also written into
     * the outcome broadcast.
     */
    public static final String KEY_MODULE_NAMES = "moduleNames";
    public static final String KEY_SUCCESS = "success";
    public static final String TARGET_INTENT = "targetIntent";
    public static final String TARGET_URI = "targetUri";
    /**
     * Request code for the confirmation prompt; onActivityResult does not read it.
     */
    private static final int USER_CONFIRMATION_REQ_CODE = 11;
    private static final String TAG = "cigsaw";
    private SplitInstallManager mInstallManager;
    private DefaultProgressView mProgressView;
    private TextView mProgressText;
    private int mSessionId; //下载模块安装的任务session id
    private int mStatus;    // SplitInstallSessionStatus
    private boolean startInstallFlag; //安装请求返回后才允许取消安装，避免sessionId尚未获得时误取消
    private LinearLayout mInstallerLayout;

    //记录是否第一次启动
    private boolean mFirstStartup = true;
    // 触发跳转的target intent
    private Intent mTargetIntent;
    // 触发跳转的target URL
    private Uri mTargetUri;

    // 安装哪些Module
    private ArrayList<String> mModuleNames;

    /**
     * Tracking payload: onCreate fills it with the module list, and startInstall and onFailed send
     * it with their events.
     */
    HashMap<String, String> dataTrackExt = new HashMap<>();

    /**
     * Updates are ignored until mModuleNames is set, and so are sessions that do not include every
     * requested module. A session for a superset of the modules still passes.
     */
    private SplitInstallStateUpdatedListener myListener = new SplitInstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(SplitInstallSessionState state) {
            if(mModuleNames == null){
                return;
            }
            // 只处理当前Module
            if (!state.moduleNames().containsAll(mModuleNames)) {
                return;
            }

            // The status is saved before dispatch so that onBackPressed can decide from the latest
            // state.
            mStatus = state.status();
            switch (state.status()) {
                // 返回该状态表示相应会话的请求短暂挂起并根据当前的网络状况重试执行
                case SplitInstallSessionStatus.PENDING:
                    onPending(state);
                    break;

                case SplitInstallSessionStatus.DOWNLOADING:
                    onDownloading(state);
                    break;

                case SplitInstallSessionStatus.DOWNLOADED:
                    onDownloaded();
                    break;

                case SplitInstallSessionStatus.INSTALLED:
                    onInstalled();
                    break;

                case SplitInstallSessionStatus.FAILED:
                    onFailed();
                    break;
                case SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION:
                    onRequiresUserConfirmation(state);
                    break;
                // A canceled session takes the failure path: canceled result, failure broadcast,
                // finish.
                case SplitInstallSessionStatus.CANCELED:
                    onFailed();
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_dynamic_installer);

        DataTrack.getInstance().pageSkip(this);

        mInstallManager = SplitInstallManagerFactory.create(this);

        // 检查参数是否合法
        ArrayList<String> moduleNames = getIntent().getStringArrayListExtra(KEY_MODULE_NAMES);
        // Both targets are read as Parcelable and kept only if they have the expected type; a
        // value of any other type is dropped without notice.
        Parcelable targetIntent = getIntent().getParcelableExtra(TARGET_INTENT);
        Parcelable targetUrl = getIntent().getParcelableExtra(TARGET_URI);
        DFLog.d(TAG, "AppBundleInstaller onCreate: "  + moduleNames);
        // With no modules there is nothing to install, so the page closes before any view lookup
        // and mModuleNames stays null, which the listener checks.
        if (null == moduleNames || moduleNames.isEmpty()) {
            finish();
            return;
        }
        mModuleNames = moduleNames;
        if (targetIntent != null && targetIntent instanceof Intent) {
            mTargetIntent = (Intent) targetIntent;
        }

        if (targetUrl != null && targetUrl instanceof Uri) {
            mTargetUri = (Uri) targetUrl;
        }

        //隐藏背景
        if (getWindow() != null) {
            // A transparent window background, so only the installer layout is drawn over the
            // screen behind.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        mProgressText = (TextView) findViewById(R.id.cigsaw_installer_status);
        mInstallerLayout = (LinearLayout) findViewById(R.id.cigsaw_installer_layout);
        mProgressView = (DefaultProgressView) findViewById(R.id.cigsaw_installer_progress);
        // Example: modules a and b are tracked as the string "[a, b]".
        dataTrackExt.put("modules", Arrays.toString(moduleNames.toArray()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listener can be registered even without directly triggering a download.
        mInstallManager.registerListener(myListener);
        DFLog.d(TAG, "AppBundleInstaller onResume mFirstStartup: " + mFirstStartup);
        // Only the first resume starts the install, so returning from the confirmation screen or
        // another app does not send a second request.
        if (mFirstStartup) {
            DFLog.d(TAG, "AppBundleInstaller 0 ");
            startInstall();
        }
        mFirstStartup = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mInstallManager.unregisterListener(myListener);
    }

    /**
     * Only forwards to super; the outcome of the confirmation prompt is not read here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startInstall() {
        DFLog.d(TAG, "startInstall 1 ");
        // If every module is already installed, the page succeeds at once, with no request and no
        // Start tracking event.
        if (mInstallManager.getInstalledModules().containsAll(mModuleNames)) {
            onInstalled();
            return;
        }

        DataTrack.getInstance().customEvent("Cigsaw", "InstallByPage", "Install", "Start", dataTrackExt);
        DFLog.d(TAG, "startInstall 2, size = " + mModuleNames.size());
        SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();

        // One request covers all modules, so they are installed in a single session.
        for (String name : mModuleNames) {
            builder.addModule(name);
        }

        SplitInstallRequest request = builder.build();
        mInstallManager
                .startInstall(request)
                .addOnSuccessListener(new OnSuccessListener<Integer>() {
                    @Override
                    public void onSuccess(Integer sessionId) {
                        DFLog.d(TAG, "startInstall Task onSuccess");
                        // The session id lets onBackPressed cancel this session.
                        mSessionId = sessionId;
                        startInstallFlag = true;
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        DFLog.d(TAG, "startInstall Task onFailure : " + exception.getMessage());
                        // The flag is set on failure as well, so back presses are handled once the
                        // request has answered either way.
                        startInstallFlag = true;

                        // Only SplitInstallException failures are reported here; any other
                        // exception leaves the page open with startInstallFlag set.
                        if (exception instanceof SplitInstallException) {
                            int errorCode = ((SplitInstallException) exception).getErrorCode();

                            // Each listed code shows a toast, and all but
                            // INCOMPATIBLE_WITH_EXISTING_SESSION also set the progress text and
                            // finish. Codes that are not listed show nothing but still reach
                            // onFailed.
                            switch (errorCode) {
                                case SplitInstallErrorCode.MODULE_UNAVAILABLE:
                                    handleInstallRequestError(getString(R.string.installer_error_code_module_unavailable));
                                    break;
                                //参数非法
                                case SplitInstallErrorCode.INVALID_REQUEST:
                                    handleInstallRequestError(getString(R.string.installer_error_code_invalid_request));
                                    break;
                                case SplitInstallErrorCode.NETWORK_ERROR:
                                    handleInstallRequestError(getString(R.string.installer_error_code_network_error));
                                    break;
                                case SplitInstallErrorCode.INTERNAL_ERROR:
                                    handleInstallRequestError(getString(R.string.installer_error_code_internal_error));
                                    break;
                                case SplitInstallErrorCode.ACCESS_DENIED:
                                    handleInstallRequestError(getString(R.string.installer_error_code_access_denied));
                                    break;
                                case SplitInstallErrorCode.INCOMPATIBLE_WITH_EXISTING_SESSION:
                                    handleInstallRequestError(getString(R.string.installer_error_code_incompatible_with_existing_session), false);
                                    break;
                                case SplitInstallErrorCode.SERVICE_DIED:
                                    handleInstallRequestError(getString(R.string.installer_error_code_service_died));
                                    break;
                                case SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED:
                                    // When too many sessions are active, every session that is
                                    // downloading is also cancelled, which frees slots for a later
                                    // attempt.
                                    handleInstallRequestError("组件准备中,请稍后重试");
                                    checkForActiveDownloads();
                                    break;
                            }
                            // Runs for every SplitInstallException after the switch, so the
                            // failure broadcast is sent even when handleInstallRequestError has
                            // already called finish().
                            onFailed();
                            DLog.e("Cigsaw", errorCode + "", exception.getMessage(), "InstallByPage");
                        }
                    }
                });
    }

    /**
     * The default is to show the message, write it to the progress text and close the page.
     */
    private void handleInstallRequestError(String tips) {
        handleInstallRequestError(tips, true);
    }

    // hasErrorMsg 为 true 时显示提示并关闭页面
    private void handleInstallRequestError(String tips, boolean hasErrorMsg) {
        // An empty message skips the toast, but when hasErrorMsg is true the progress text is
        // still set and the page still finishes.
        if (!TextUtils.isEmpty(tips)) {
            Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
        }
        if (hasErrorMsg) {
            updateProgressMessage(tips);
            finish();
        }
    }

    private void onRequiresUserConfirmation(SplitInstallSessionState state) {
        try {
            // Launches the confirmation screen carried by the session; a SendIntentException is
            // only printed and the page stays open.
            startIntentSenderForResult(state.resolutionIntent().getIntentSender(), USER_CONFIRMATION_REQ_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void onPending(SplitInstallSessionState state) {
        updateProgressMessage(getString(R.string.installer_pending));
    }

    private void onDownloading(SplitInstallSessionState state) {
        // The installer layout is made visible on the first download update.
        if (mInstallerLayout != null && mInstallerLayout.getVisibility() == View.GONE) {
            mInstallerLayout.setVisibility(View.VISIBLE);
        }
        // Percentage in double arithmetic, for example 3000 of 12000 bytes gives 0.25 * 100 = 25.
        // With a zero total, 0 bytes gives NaN, which casts to 0. Any positive count gives
        // infinity, which casts to Integer.MAX_VALUE and is then clamped to 100.
        int progress = (int) (state.bytesDownloaded() * (1d) / state.totalBytesToDownload() * 100);

        if (progress > 100) {
            progress = 100;
        }
        if (mProgressView != null){
            mProgressView.onProgress(progress);
        }
        updateProgressMessage(getString(R.string.installer_downloading));
    }

    /**
     * Cancels every session the manager reports as DOWNLOADING, not only this page's. If the query
     * fails, nothing is cancelled.
     */
    void checkForActiveDownloads() {
        mInstallManager
                .getSessionStates()
                .addOnCompleteListener(new OnCompleteListener<List<SplitInstallSessionState>>() {
                    @Override
                    public void onComplete(Task<List<SplitInstallSessionState>> task) {
                        if (task.isSuccessful()) {
                            for (SplitInstallSessionState state : task.getResult()) {
                                if (state.status() == SplitInstallSessionStatus.DOWNLOADING) {
                                    mInstallManager.cancelInstall(state.sessionId());
                                }
                            }
                        }
                    }
                });
    }

    private void onDownloaded() {
        updateProgressMessage(getString(R.string.installer_downloaded));
    }

    private void onInstalled() {
        // onFailed uses the same action string, so receivers tell the two outcomes apart by
        // KEY_SUCCESS.
        Intent intent = new Intent("1688_Dynamic_Feature_ACTION");
        intent.putExtra(KEY_MODULE_NAMES, mModuleNames);
        setResult(RESULT_OK, intent);
        intent.putExtra(KEY_SUCCESS, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The target Intent takes precedence over the target Uri; with neither, the page only
        // closes.
        if (mTargetIntent != null) {
            // 动态特性安装成功后跳转到targetIntent
            startActivity(mTargetIntent);
        } else if (mTargetUri != null) {
            // 动态特性安装成功后跳转到targetUrl
            Navn.from().to(mTargetUri);
        }
        finish();
    }

    /**
     * The failure path, used for FAILED and CANCELED states and for rejected install requests.
     */
    private void onFailed() {
        Intent intent = new Intent("1688_Dynamic_Feature_ACTION");
        intent.putExtra(KEY_MODULE_NAMES, mModuleNames);
        // Unlike onInstalled, no data intent is attached to the result.
        setResult(RESULT_CANCELED);
        intent.putExtra(KEY_SUCCESS, false);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        DataTrack.getInstance().customEvent("Cigsaw", "InstallByPage", "Install", "Fail", dataTrackExt);
        finish();
    }

    private void updateProgressMessage(String message) {
        // Relies on onCreate having found the view; every caller runs only after onCreate has kept
        // a non-empty module list.
        mProgressText.setText(message);
    }

    /**
     * Back handling depends on the last status from the listener. mStatus starts at 0, which
     * matches UNKNOWN, so before any update the page closes normally.
     */
    @Override
    public void onBackPressed() {
        // Set the action to perform when the user presses the back button.
        if (mStatus == SplitInstallSessionStatus.UNKNOWN) {
            DFLog.d(TAG, "Split download is not started!");
            super.onBackPressed();
            return;
        }
        // While the session is downloaded, cancelling or installing, the back press is ignored.
        if ((mStatus == SplitInstallSessionStatus.DOWNLOADED)
                || (mStatus == SplitInstallSessionStatus.CANCELING)
                || (mStatus == SplitInstallSessionStatus.INSTALLING)) {
            // Cannot cancel the installation and continue with onBackPressed stuff.
            return;
        }
        // Before the request has answered there is no session id to cancel, so back is ignored.
        if (!startInstallFlag) {
            return;
        }
        // A session id of 0 means the request failed, and the page closes normally. Otherwise it
        // closes only after the cancel call completes, whether or not the cancel succeeds.
        if (mSessionId != 0) {
            mInstallManager
                    .cancelInstall(mSessionId)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            DFLog.d(TAG, "Cancel task successfully, session id :" + mSessionId);
                            // The listener may already have finished the page through onFailed on
                            // CANCELED; the check avoids finishing twice.
                            if (!isFinishing()) {
                                finish();
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            DFLog.d(TAG, "Cancel task failed, session id :" + mSessionId);
                            if (!isFinishing()) {
                                finish();
                            }
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }
}
