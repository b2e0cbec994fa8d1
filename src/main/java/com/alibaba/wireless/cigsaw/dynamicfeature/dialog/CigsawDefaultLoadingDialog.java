/*
 * Modal dialog that installs a set of modules and then runs a Runnable. On the first onStart it
 * either posts onInstalled, when the modules are already present, or starts a Play Core install
 * session. A state listener, registered in onStart and removed in onStop, drives the progress ring
 * and the message text from session updates. INSTALLED runs the callback if the dialog is still
 * showing and then dismisses. FAILED and request errors raised as SplitInstallException dismiss
 * without running it. mStatus and startInstallFlag together decide whether the back key closes the
 * dialog.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.dialog;

import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.wireless.cigsaw.dynamicfeature.DefaultProgressView;
import com.alibaba.wireless.seller.R;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.text.DecimalFormat;
import java.util.List;

public class CigsawDefaultLoadingDialog extends LoadingDialog<Runnable> {

    private LinearLayout mInstallerLayout;
    private TextView mProgressText;
    private DefaultProgressView mProgressView;
    /**
     * True until the first onStart. A later stop and start only re-registers the listener and does
     * not open a second session.
     */
    private boolean mFirstStartup = true;
    /**
     * Status of the last matching session update. It starts at 0, which is UNKNOWN, so back works
     * before any update arrives.
     */
    private int mStatus;
    private static final String TAG = "CigsawDefaultLoadingDialog";

    private final DecimalFormat decimalFormat = new DecimalFormat("#.00");
    /**
     * Set once the start request's task completes, whether it succeeds or fails. Until then, back
     * is ignored for statuses that fall to the default branch.
     */
    private boolean startInstallFlag;

    public CigsawDefaultLoadingDialog(Context context, List<String> moduleNames, Runnable runnable) {
        super(context, R.style.CigsawLoadingDialog, moduleNames, runnable);
    }

    /**
     * Request code passed to startIntentSenderForResult for the confirmation screen.
     */
    private static final int USER_CONFIRMATION_REQ_CODE = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cigsaw_dialog_loading);
        // Touches outside the dialog do not dismiss it, so closing goes only through onBackPressed
        // or the install outcome.
        setCanceledOnTouchOutside(false);

        mProgressText = (TextView) findViewById(R.id.installer_status);
        mInstallerLayout = (LinearLayout) findViewById(R.id.installer_layout);
        mProgressView = (DefaultProgressView) findViewById(R.id.installer_progress);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered before startInstall so that no update for the new session is
        // missed.
        mInstallManager.registerListener(mSplitInstallStateUpdatedListener);
        if (mFirstStartup) {
            startInstall();
        }
        mFirstStartup = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mInstallManager.unregisterListener(mSplitInstallStateUpdatedListener);
    }

    private void startInstall() {
        // Already installed, so the dialog finishes as soon as it is showing, without opening a session.
        if (mInstallManager.getInstalledModules().containsAll(mModuleNames)) {
            // Posted rather than called directly: Dialog.show only marks the dialog as showing
            // after onStart returns, and onInstalled runs the callback only when isShowing is
            // true.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onInstalled();
                }
            });
            return;
        }
        SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
        for (String module : mModuleNames) {
            builder.addModule(module);
        }
        SplitInstallRequest request = builder.build();
        mInstallManager.startInstall(request).addOnSuccessListener(new OnSuccessListener<Integer>() {
                                                                       @Override
                                                                       public void onSuccess(Integer integer) {
                                                                           // Only records that the request finished. Progress
                                                                           // and the result come through
                                                                           // mSplitInstallStateUpdatedListener.
                                                                           startInstallFlag = true;
                                                                       }
                                                                   }
        ).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                startInstallFlag = true;
                // A failure that is not a SplitInstallException leaves the dialog open, but back
                // now works because the flag is set.
                boolean isSplitError = e instanceof SplitInstallException;
                if (!isSplitError){
                    return;
                }
                switch (((SplitInstallException) e).getErrorCode()) {
                    case SplitInstallErrorCode.SERVICE_DIED:
                        handleInstallRequestError(getContext().getString(R.string.installer_error_service_died));
                        break;
                    case SplitInstallErrorCode.INVALID_REQUEST:
                        handleInstallRequestError(getContext().getString(R.string.installer_error_invalid_request));
                        break;
                    case SplitInstallErrorCode.MODULE_UNAVAILABLE:
                        handleInstallRequestError(getContext().getString(R.string.installer_error_module_unavailable));
                        break;
                    case SplitInstallErrorCode.NETWORK_ERROR:
                        handleInstallRequestError(getContext().getString(R.string.installer_error_network_error));
                        break;
                    case SplitInstallErrorCode.ACCESS_DENIED:
                        handleInstallRequestError(getContext().getString(R.string.installer_error_access_denied));
                        break;
                    case SplitInstallErrorCode.INCOMPATIBLE_WITH_EXISTING_SESSION:
                        // Here finish is false, so only a toast is shown, yet the onFailed call
                        // after the switch still dismisses the dialog.
                        handleInstallRequestError(getContext().getString(R.string.installer_error_incompatible_with_existing_session), false);
                        break;
                    // For code -1 the message is shown and checkForActiveDownloads cancels every
                    // session currently downloading.
                    case -1:
                        handleInstallRequestError("组件准备中,请稍后重试");
                        checkForActiveDownloads();
                        break;
                    case SplitInstallErrorCode.INTERNAL_ERROR:
                        handleInstallRequestError(getContext().getString(R.string.installer_error_internal_error));
                        break;
                }
                // Runs for every SplitInstallException, including codes that match no case, so
                // each of them ends with the dialog dismissed.
                onFailed();
            }
        });
    }

    private void onInstalled() {
        updateProgressMessage("加载完成");
        // If the dialog was already closed, for example by back, the callback is skipped, but
        // dismiss still runs.
        if (isShowing()) {
            mCallback.run();
        }
        dismiss();
    }

    private void onFailed() {
        dismiss();
    }

    private void onDownloading(SplitInstallSessionState state) {
        // The progress layout is revealed on the first download update.
        if (mInstallerLayout != null && mInstallerLayout.getVisibility() == View.GONE) {
            mInstallerLayout.setVisibility(View.VISIBLE);
        }

        // Floating-point division avoids integer truncation: 3,000,000 of 12,000,000 bytes gives
        // 25. A total of 0 gives Infinity, which casts to Integer.MAX_VALUE and is clamped to 100,
        // or NaN when both are 0, which casts to 0.
        int progress = (int) (state.bytesDownloaded() * 1.0 / state.totalBytesToDownload() * 100);
        // Clamped because DefaultProgressView draws any value it is given.
        if (progress > 100) {
            progress = 100;
        }
        if (mProgressView != null) {
            mProgressView.onProgress(progress);
        }
    }

    private void onPending(SplitInstallSessionState state) {
        updateProgressMessage("加载中，请稍后...");
    }

    private SplitInstallStateUpdatedListener mSplitInstallStateUpdatedListener = new SplitInstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(SplitInstallSessionState state) {
            if (mModuleNames == null) {
                return;
            }
            // The match is one-way, so a session covering a superset of these modules also drives
            // this dialog, unlike the exact match in CigsawInstaller.
            if (state.moduleNames().containsAll(mModuleNames)) {
                mStatus = state.status();

                switch (state.status()) {
                    case SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION:
                        onRequiresUserConfirmation(state);
                        break;
                    case SplitInstallSessionStatus.FAILED:
                        onFailed();
                        break;
                    case SplitInstallSessionStatus.INSTALLED:
                        onInstalled();
                        break;
                    case SplitInstallSessionStatus.DOWNLOADING:
                        onDownloading(state);
                        break;
                    case SplitInstallSessionStatus.PENDING:
                        onPending(state);
                        break;
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        switch (mStatus) {
            // UNKNOWN means no matching update has arrived yet, so back closes the dialog even
            // while the start request is still pending.
            case SplitInstallSessionStatus.UNKNOWN:
                super.onBackPressed();
                break;
            // Back is blocked while downloaded, installing or canceling
            case SplitInstallSessionStatus.DOWNLOADED:
            case SplitInstallSessionStatus.INSTALLING:
            case SplitInstallSessionStatus.CANCELING:
                break;
            default:
                // For PENDING, DOWNLOADING, REQUIRES_USER_CONFIRMATION and the other remaining
                // statuses, back is ignored until the start request's task has completed.
                if (!startInstallFlag) {
                    return;
                }
                super.onBackPressed();
                break;
        }
    }

    private void updateProgressMessage(String message) {
        // mProgressText is set in onCreate, so this works only after the dialog has been created.
        mProgressText.setText(message);
    }

    // Display any relevant error to users.
    private void handleInstallRequestError(String msg) {
        handleInstallRequestError(msg, true);
    }

    /**
     * With finish false only the toast appears. With finish true the message also goes into the
     * status text and the dialog is dismissed.
     */
    private void handleInstallRequestError(String msg, boolean finish) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
        if (finish) {
            updateProgressMessage(msg);
            dismiss();
        }
    }

    /**
     * Cancels every session in DOWNLOADING state, not only sessions for mModuleNames. A failed
     * getSessionStates task is ignored.
     */
    void checkForActiveDownloads() {
        mInstallManager
                .getSessionStates()
                .addOnCompleteListener(
                        new OnCompleteListener<List<SplitInstallSessionState>>() {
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
                        }
                );
    }


    private void onRequiresUserConfirmation(SplitInstallSessionState state) {
        try {
            // Relies on the owner Activity, which Dialog records when it is built with an Activity
            // context, as DefaultLoadingDialogFactory does. The confirmation result comes back to
            // that Activity.
            getOwnerActivity().startIntentSenderForResult(
                    state.resolutionIntent().getIntentSender()
                    , USER_CONFIRMATION_REQ_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException exception) {
            exception.printStackTrace();
        }
    }
}
