/* Stand-in for Google Play Core (split install): no dynamic-feature delivery exists on this host. */
package com.google.android.play.core.splitinstall;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Installed modules are the split APKs the app was installed with; a module outside them can't be
 * delivered here, so installing it fails with MODULE_UNAVAILABLE and no session is opened.
 */
public class SplitInstallManagerFactory {

    public static SplitInstallManager create(Context context) {
        return new LocalManager(context);
    }

    private static class LocalManager implements SplitInstallManager {
        private final Context context;
        private final List<SplitInstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();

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
            return Task.success(0);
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
            Set<String> installed = new HashSet<>();
            ApplicationInfo info = context.getApplicationInfo();
            if (info != null && info.splitNames != null) {
                installed.addAll(Arrays.asList(info.splitNames));
            }
            return installed;
        }
    }
}
