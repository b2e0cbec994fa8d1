package com.alibaba.wireless.mvvm.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.mvvm.sync.RecyclerViewSync;
import com.alibaba.wireless.mvvm.sync.ViewSync;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the view synchronisers by view class. A view is synced by the synchroniser of its
 * own class or, failing that, of its nearest registered superclass.
 */
public class SyncManager {

    public static final SyncManager REGISTER = new SyncManager();

    private final Map<Class, ViewSync> syncs = new HashMap<>();

    private SyncManager() {
        register(RecyclerView.class, new RecyclerViewSync());
    }

    public synchronized void register(Class viewClass, ViewSync viewSync) {
        viewSync.buildSyncs();
        syncs.put(viewClass, viewSync);
    }

    public synchronized ViewSync find(Class viewClass) {
        for (Class c = viewClass; c != null; c = c.getSuperclass()) {
            ViewSync viewSync = syncs.get(c);
            if (viewSync != null) {
                return viewSync;
            }
        }
        ViewSync viewSync = new ViewSync();
        viewSync.buildSyncs();
        syncs.put(View.class, viewSync);
        return viewSync;
    }
}
