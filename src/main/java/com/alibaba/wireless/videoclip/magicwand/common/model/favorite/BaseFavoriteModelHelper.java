/*
 * Keeps an in-memory list of favorite MaterialDetail items mirrored to a JSON file whose path the
 * subclass supplies. The first loadData or getDataList posts a ThreadManager task. That task
 * parses the file, swaps the result into mDataList under the object's lock, merges items added
 * earlier and sets mIsLoaded. add and remove are synchronized and save through a background Task.
 * Listeners are answered by a further ThreadManager post that passes mDataList itself.
 */
package com.alibaba.wireless.videoclip.magicwand.common.model.favorite;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class BaseFavoriteModelHelper implements IFavoriteAction {
    /**
     * Before loading, this holds only items added so far; the load merges them into the parsed
     * list and then replaces this reference.
     */
    protected List<MaterialDetail> mDataList = new ArrayList<>();
    /**
     * Only the load task sets this, after the merge; reset clears it so the next load reads the
     * file again.
     */
    private final AtomicBoolean mIsLoaded = new AtomicBoolean(false);

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public void loadData() {
        // With no listener, this only fills the cache; once loaded it does nothing, since
        // notifyResult ignores null.
        loadData(null);
    }

    protected abstract String getLocalFilePath();

    @Override
    public void saveData() {
        // The path lookup and the serialization both run inside the Task, so the file gets the
        // list as it is when the task runs.
        Task.build(() -> FileUtil.saveToFile(getLocalFilePath(), JSON.toJSONString(mDataList))).start();
    }

    @Override
    public synchronized boolean add(MaterialDetail detail) {
        if (detail == null) {
            return false;
        }

        // Duplicates are found by tid: with tid 7 already present, adding another tid-7 detail
        // returns false and saves nothing.
        if (!isFavorite(detail) && mDataList.add(detail)) {
            // Before the file has been read, a load is started; it carries the item over and saves it.
            if (mIsLoaded.get()) {
                saveData();
            } else {
                loadData(null);
            }
            return true;
        }

        return false;
    }

    @Override
    public synchronized boolean remove(MaterialDetail detail) {
        // List.remove matches by equals, not by the tid test isFavorite uses; nothing is saved
        // when no item matched.
        if (mDataList.remove(detail)) {
            saveData();
            return true;
        }

        return false;
    }

    @Override
    public boolean isFavorite(MaterialDetail detail) {
        if (detail == null) {
            return false;
        }

        for (MaterialDetail item : mDataList) {
            if (item != null && item.getTid() == detail.getTid()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void reset() {
        mDataList.clear();
        mIsLoaded.set(false);
    }

    @Override
    public List<MaterialDetail> getFromCache() {
        return mDataList;
    }

    @Override
    public void getDataList(IFavoriteListener listener) {
        if (mIsLoaded.get()) {
            notifyResult(listener);
        } else {
            loadData(listener);
        }
    }

    private void loadData(IFavoriteListener listener) {
        // The flag is checked again inside the task because several loads can be queued before the
        // first finishes; the later ones only notify.
        ThreadManager.post(1, () -> {
            if (mIsLoaded.get()) {
                notifyResult(listener);
            } else {
                String fileJsonText = FileUtil.readFromFile(getLocalFilePath());
                // A missing or empty file yields an empty list instead of a parse.
                List<MaterialDetail> loaded = TextUtils.isEmpty(fileJsonText)
                        ? new ArrayList<MaterialDetail>()
                        : JSON.parseArray(fileJsonText, MaterialDetail.class);
                synchronized (this) {
                    // The parsed list replaces the field; items added before the read are carried over.
                    List<MaterialDetail> pending = mDataList;
                    mDataList = loaded;
                    boolean changed = false;
                    // Example: the file holds tids 1 and 2 and tid 3 was added early, so pending
                    // is [3], the result is [1, 2, 3] and the file is rewritten. A pending tid
                    // already in the file is dropped without a write.
                    for (MaterialDetail item : pending) {
                        if (!isFavorite(item)) {
                            mDataList.add(item);
                            changed = true;
                        }
                    }

                    mIsLoaded.set(true);
                    if (changed) {
                        // Already on the worker, so the merged list is written here.
                        FileUtil.saveToFile(getLocalFilePath(), JSON.toJSONString(mDataList));
                    }
                }
                notifyResult(listener);
            }
        });
    }

    private void notifyResult(IFavoriteListener listener) {
        if (listener != null) {
            ThreadManager.post(2, () -> listener.onFavoriteRetrieve(mDataList));
        }
    }
}
