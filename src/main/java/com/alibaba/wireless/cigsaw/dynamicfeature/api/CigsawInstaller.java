/*
 * Singleton entry point for installing dynamic feature modules through Play Core split install.
 * init must run before getInstallManager is first called, because the holder class reads
 * mApplication once, when it loads. Callers can do one of three things. They can open an install
 * page through a deep-link intent carrying the modules and a target. They can show a loading
 * dialog that runs a Runnable when installation finishes. Or they can start a session directly and
 * get events through an InstallListener whose per-session state listener removes itself on a
 * terminal status.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.util.Log;

import com.alibaba.wireless.cigsaw.dynamicfeature.dialog.DefaultLoadingDialogFactory;
import com.alibaba.wireless.cigsaw.dynamicfeature.dialog.LoadingDialog;
import com.alibaba.wireless.cigsaw.dynamicfeature.dialog.LoadingDialogFactory;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public enum CigsawInstaller {

    INSTANCE;

    /**
     * Set by init. Read by startInstall, onRequiresUserConfirmation and the ManagerHolder
     * initializer.
     */
    private Application mApplication;

    /**
     * Builds the dialog shown by installAndCallback.
     */
    private LoadingDialogFactory mLoadingDialogFactory = new DefaultLoadingDialogFactory();

    public void init(Application application) {
        mApplication = application;
        // This first call also triggers ManagerHolder's initialization, so the cached manager is
        // bound to the application just stored.
        if (getInstallManager() == null) {
            Log.e("cigsaw", "Failed to fetch SplitInfoManager instance!");
        }
    }

    public synchronized void installAndIntent(Context context, List<String> moduleNames, Intent targetIntent) {
        Uri uri = Uri.parse("1688_seller://dynamicfeature/installByPage");
        Intent jumpIntent = new Intent(Intent.ACTION_VIEW, uri);
        // The list is copied into an ArrayList so it can be put into the intent as a Serializable
        // extra named "moduleNames", next to "targetIntent" here or "targetUri" in installAndNav.
        jumpIntent.putExtra("moduleNames", new ArrayList<String>(moduleNames));
        jumpIntent.putExtra("targetIntent", targetIntent);
        context.startActivity(jumpIntent);
    }

    public synchronized void installAndNav(Context context, List<String> moduleNames, Uri targetUri) {
        Uri uri = Uri.parse("1688_seller://dynamicfeature/installByPage");
        Intent jumpIntent = new Intent(Intent.ACTION_VIEW, uri);
        jumpIntent.putExtra("moduleNames", new ArrayList<String>(moduleNames));
        jumpIntent.putExtra("targetUri", targetUri);
        context.startActivity(jumpIntent);
    }


    public void installAndCallback(final Activity context, final List<String> moduleNames, final Runnable runnable) {
        // If every module is already installed, the callback runs synchronously on the caller's
        // thread and no dialog is created.
        if (moduleLoaded(moduleNames)) {
            runnable.run();
            return;
        }

        final LoadingDialog dialog = mLoadingDialogFactory.createDialog(context, moduleNames, runnable);
        // The dialog is skipped for a finishing Activity, whose window can no longer host it.
        if (!context.isFinishing()) {
            dialog.show();
        }
    }


    public void startInstall(List<String> moduleNames) {
        // A null or empty list does nothing. A list whose modules are all installed also returns
        // without starting a session.
        if (moduleNames == null || moduleNames.isEmpty()) {
            return;
        }

        if (moduleLoaded(moduleNames)) {
            return;
        }

        // With a null listener the session runs and only its log lines report progress.
        startInstall(moduleNames, null);
    }

    public void deferredInstall(List<String> moduleNames) {
        // Asks Play to install the modules later in the background. No session id or callback
        // comes back.
        getInstallManager().deferredInstall(moduleNames);
    }

    public boolean moduleLoaded(String moduleName) {
        return getInstallManager().getInstalledModules().contains(moduleName);
    }

    public boolean moduleLoaded(List<String> names) {
        // containsAll is true for an empty list, so an empty request counts as loaded.
        return getInstallManager().getInstalledModules().containsAll(names);
    }

    public void startInstall(final List<String> modules, final InstallListener listener) {
        // A fresh manager is created here rather than the cached one, and both registering and
        // unregistering the listener use this same instance.
        final SplitInstallManager mySplitInstallManager = SplitInstallManagerFactory.create(mApplication);
        SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
        for (String module : modules) {
            builder.addModule(module);
        }
        final SplitInstallStateUpdatedListener stateListener = new SplitInstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(final SplitInstallSessionState sessionState) {

                if (modules == null) {
                    return;
                }
                Log.d("CigsawInstaller", "startInstall: onStateUpdate sessionState's status = " + sessionState.status() +
                        " sessionState detail = " + sessionState.toString());
                // Requires the session's module set to equal the request in both directions. A
                // request for [a, b] ignores sessions for [a] or for [a, b, c].
                boolean containsModuleName = sessionState.moduleNames().containsAll(modules) && modules.containsAll(sessionState.moduleNames());
                if (!containsModuleName) {
                    return;
                }
                switch (sessionState.status()) {
                    case SplitInstallSessionStatus.DOWNLOADING:
                        if (listener != null) {
                            listener.onProgress(sessionState, sessionState.bytesDownloaded(), sessionState.totalBytesToDownload());
                        }
                        break;
                    case SplitInstallSessionStatus.INSTALLED:
                        if (listener != null) {
                            listener.onComplete(sessionState);
                        }
                        // INSTALLED, FAILED and CANCELED are terminal, so the listener removes
                        // itself after notifying. Other statuses keep it registered.
                        mySplitInstallManager.unregisterListener(this);
                        break;
                    case SplitInstallSessionStatus.FAILED:
                        if (listener != null) {
                            listener.onError(sessionState);
                        }
                        mySplitInstallManager.unregisterListener(this);
                        break;
                    case SplitInstallSessionStatus.CANCELED:
                        if (listener != null) {
                            listener.onCanceled(sessionState);
                        }
                        mySplitInstallManager.unregisterListener(this);
                        break;
                    case SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION:
                        // The listener stays registered here so that the statuses after the user
                        // confirms still reach the InstallListener.
                        onRequiresUserConfirmation(sessionState);
                        break;
                }
            }
        };
        mySplitInstallManager.registerListener(stateListener);

        // The success callback only means the request was accepted and gives the session id.
        // Progress and the result arrive through stateListener.
        mySplitInstallManager.startInstall(builder.build()).addOnSuccessListener(new OnSuccessListener<Integer>() {

            @Override
            public void onSuccess(final Integer integer) {
                Log.d("CigsawInstaller", "startInstallTask create success and sessionid = " + integer);
                if (listener != null) {
                    listener.onStart(integer);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("CigsawInstaller", "startInstallTask create Fail " + e.getMessage());
                // When the request fails no session exists, so the state listener is removed here
                // because it would never see a terminal status.
                mySplitInstallManager.unregisterListener(stateListener);
                if (listener != null) {
                    listener.onStartFail(e);
                }
            }
        });
    }

    public Application getApplication() {
        return mApplication;
    }


    public SplitInstallManager getInstallManager() {
        return ManagerHolder.INSTALL_MANAGER;
    }

    /**
     * Holder idiom: INSTALL_MANAGER is created on the first getInstallManager call, using whatever
     * mApplication holds at that moment.
     */
    private static class ManagerHolder {
        private static final SplitInstallManager INSTALL_MANAGER = SplitInstallManagerFactory.create(CigsawInstaller.INSTANCE.mApplication);
    }


    private void onRequiresUserConfirmation(SplitInstallSessionState state) {
        try {
            // Launches Play's confirmation screen from the application context. A
            // SendIntentException is only printed, and the session stays waiting.
            mApplication.startIntentSender(state.resolutionIntent()
                    .getIntentSender(), null, Intent.FLAG_ACTIVITY_SINGLE_TOP, 0, 0);
        } catch (IntentSender.SendIntentException exception) {
            exception.printStackTrace();
        }
    }
}
