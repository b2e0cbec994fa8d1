/* Stand-in for Google Play Core (split install): a device that has the feature modules this build holds. */
package com.google.android.play.core.splitinstall;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.wireless.seller.CigsawConfig;

import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device has every feature module this build holds: the code of the app's dynamic features
 * (CigsawConfig.DYNAMIC_FEATURES) is compiled into the one build, so they count as installed beside
 * the split APKs the app was installed with. Installing them succeeds at once (a session that reports
 * INSTALLED to the listeners on the main thread); any other module can't be delivered here, so
 * installing it fails with MODULE_UNAVAILABLE and no session is opened.
 */
public class SplitInstallManagerFactory {

    public static SplitInstallManager create(Context context) {
        return new LocalManager(context);
    }

    private static class LocalManager implements SplitInstallManager {
        private final Context context;
        private final List<SplitInstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();
        private int lastSessionId;

        LocalManager(Context context) {
            this.context = context;
        }

        @Override
        public void registerListener(SplitInstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(SplitInstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public Task<Integer> startInstall(SplitInstallRequest request) {
            List<String> modules = request.getModuleNames();
            if (modules.isEmpty()) {
                return Task.failure(new SplitInstallException(SplitInstallErrorCode.INVALID_REQUEST));
            }
            if (!getInstalledModules().containsAll(modules)) {
                return Task.failure(new SplitInstallException(SplitInstallErrorCode.MODULE_UNAVAILABLE));
            }
            final SplitInstallSessionState installed = new SplitInstallSessionState(++lastSessionId,
                    SplitInstallSessionStatus.INSTALLED, SplitInstallErrorCode.NO_ERROR, 0, 0, modules);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (SplitInstallStateUpdatedListener listener : listeners) {
                        listener.onStateUpdate(installed);
                    }
                }
            });
            return Task.success(installed.sessionId());
        }

        @Override
        public Task<Void> cancelInstall(int sessionId) {
            return Task.failure(new SplitInstallException(SplitInstallErrorCode.SESSION_NOT_FOUND));
        }

        @Override
        public Task<List<SplitInstallSessionState>> getSessionStates() {
            return Task.success(new ArrayList<SplitInstallSessionState>());
        }

        @Override
        public Task<Void> deferredInstall(List<String> moduleNames) {
            if (!getInstalledModules().containsAll(moduleNames)) {
                return Task.failure(new SplitInstallException(SplitInstallErrorCode.MODULE_UNAVAILABLE));
            }
            return Task.success(null);
        }

        @Override
        public Set<String> getInstalledModules() {
            Set<String> installed = new HashSet<>(Arrays.asList(CigsawConfig.DYNAMIC_FEATURES));
            ApplicationInfo info = context.getApplicationInfo();
            if (info != null && info.splitNames != null) {
                installed.addAll(Arrays.asList(info.splitNames));
            }
            return installed;
        }
    }
}
