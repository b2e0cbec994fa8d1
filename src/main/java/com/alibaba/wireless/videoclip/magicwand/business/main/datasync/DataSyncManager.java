/*
 * Keeps one process-wide registry of list snapshots, each stored under the hashCode of the
 * listener that shared it. A sharer calls sharedData with its list, position and request state.
 * Other code reads these back by that key, can push changes or a finish signal to the sharer's
 * listener, and removes the entry through finishShared. Lookups with an unknown key return null or
 * 0, or do nothing.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.datasync;

import android.util.SparseArray;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.network.RequestState;

import java.util.List;

public class DataSyncManager {

    private SparseArray<DataSyncBean> mShareMap = new SparseArray<>();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The Holder class creates the instance when it is first used, which happens on the first call
     * here.
     */
    public static DataSyncManager getInstance() {
        return DataSyncManager.Holder.Instance;
    }

    public <T> void sharedData(DataSyncListener listener, final List<T> datas, int pos, RequestState requestState) {
        // The items are copied into a container made by the listener, so adding or removing items
        // in the caller's list later does not change the snapshot. A second call with the same
        // listener replaces the earlier entry.
        List<T> data = listener.createDataContainer();
        data.addAll(datas);

        DataSyncBean<T> bean = new DataSyncBean<>();
        bean.listener = listener;
        bean.pos = pos;
        bean.datas = data;
        bean.requestState = requestState;
        mShareMap.put(listener.hashCode(), bean);
    }

    public void finishShared(DataSyncListener listener) {
        mShareMap.remove(listener.hashCode());
    }

    public <T> List<T> getSharedDatas(int key) {
        DataSyncBean<T> bean = (DataSyncBean<T>) mShareMap.get(key);
        if (bean == null) {
            return null;
        }
        // Returns a new copy on every call, so callers can change it without touching the stored
        // list.
        List<T> datas = bean.listener.createDataContainer();
        datas.addAll(bean.datas);
        return datas;
    }

    public int getSharedListPos(int key) {
        DataSyncBean bean = mShareMap.get(key);
        if (bean == null) {
            return 0;
        }
        return bean.pos;
    }

    /**
     * The argument is the same listener-hashCode key that the other getters use.
     */
    public RequestState getSharedRequestState(int pos) {
        DataSyncBean bean = mShareMap.get(pos);
        if (bean == null) {
            return null;
        }
        return bean.requestState;
    }

    public void notifyFinish(int key) {
        DataSyncBean<?> bean = (DataSyncBean<?>) mShareMap.get(key);
        if (bean == null) {
            return;
        }
        bean.listener.notifyFinish();
    }

    public <T> void notify(int key, int state, List<T> datas, RequestState requestState) {
        DataSyncBean<T> bean = (DataSyncBean<T>) mShareMap.get(key);
        if (bean == null) {
            return;
        }
        bean.listener.notifyChange(state, datas, requestState);
    }

    private static class Holder {
        private static DataSyncManager Instance;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
            Instance = new DataSyncManager();
        }
    }

    public class DataSyncBean<T> {
        public DataSyncListener<T> listener;
        public List<T> datas;
        public int pos;
        public RequestState requestState;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    public interface DataSyncListener<T> {
        void notifyChange(int state, List<T> datas, RequestState requestState);

        void notifyFinish();

        /**
         * 数据容器
         */
        List<T> createDataContainer();

    }

}
