// Replacement for the UC web engine's network delegate hook; only the UC core calls delegates, so
// Instance keeps the one set for each slot.
package com.uc.webview.export.extension;

import android.util.SparseArray;

public interface INetworkDelegate {

    class Instance {

        private static final SparseArray<INetworkDelegate> delegates = new SparseArray<>();

        public static synchronized void set(int slot, INetworkDelegate delegate) {
            delegates.put(slot, delegate);
        }
    }
}
