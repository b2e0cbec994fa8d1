/*
 * Base for a track holding clips of one type, which reports list changes to a DataChangeListener.
 * The clip list is an ArrayList subclass whose add, addAll, both remove forms, removeAll and clear
 * mark the track dirty, apply the change and call the listener. Edits made through those methods
 * keep the listener in step with the list. Subclasses supply getType; the final helpers add clips,
 * clear the list, test membership and compute the track length.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseTrackInfo<T extends BaseClip> {
    protected List<T> mClipList;
    private DataChangeListener mListener;

    /**
     * Set by each overridden mutator before the change is applied, even when nothing changes, such
     * as removing a clip that is not in the list.
     */
    protected boolean mIsDirty = false;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BaseTrackInfo(@NonNull DataChangeListener listener) {
        // 列表增删时同步通知监听者
        mClipList = new ArrayList<T>() {
            @Override
            public boolean add(T t) {
                mIsDirty = true;
                boolean result = super.add(t);
                // The listener is called after the element is in the list and receives the same
                // object.
                mListener.onAdd(t);
                return result;
            }

            @Override
            public boolean addAll(@NonNull Collection<? extends T> c) {
                mIsDirty = true;
                boolean result = super.addAll(c);
                // The raw List cast lets a collection of T be passed on as List<BaseClip>; the
                // listener gets the whole argument collection.
                mListener.onAdd((List) c);
                return result;
            }

            @Override
            public T remove(int index) {
                mIsDirty = true;
                T t = super.remove(index);
                mListener.onRemove(t);
                return t;
            }

            @Override
            public boolean remove(@Nullable Object o) {
                mIsDirty = true;
                boolean result = super.remove(o);
                // The listener is called whatever the removal result is.
                mListener.onRemove((BaseClip) o);
                return result;
            }

            @Override
            public boolean removeAll(@NonNull Collection<?> c) {
                mIsDirty = true;
                boolean result = super.removeAll(c);
                mListener.onRemove((List) c);
                return result;
            }

            @Override
            public void clear() {
                mIsDirty = true;
                // A copy is taken before super.clear so the listener still receives the clips
                // being removed; after clearing, the list itself would be empty.
                ArrayList<BaseClip> copyList = new ArrayList<>();
                copyList.addAll(this);
                mListener.onRemove(copyList);
                super.clear();
            }
        };
        // Assigned after the list is built; the overrides read mListener only when they run, and
        // by then it is set.
        mListener = listener;
    }

    public abstract int getType();

    public final List<T> getClipList() {
        return mClipList;
    }

    /**
     * 获取轨道总长度，单位为微秒
     */
    public final long getTrackDuration() {
        // Gives the latest end time, not the sum of durations: clips ending at 2 s and 5 s give 5
        // s. An empty track gives 0.
        long result = 0;
        for (BaseClip clip : mClipList) {
            if (clip.getEndTimeUs() > result) {
                result = clip.getEndTimeUs();
            }
        }
        return result;
    }

    public final void addClipInfos(List<T> clipInfoList) {
        mClipList.addAll(clipInfoList);
    }

    public final void addClipInfo(T clipInfo) {
        mClipList.add(clipInfo);
    }

    public final void clearClipList() {
        mClipList.clear();
    }

    public final boolean exist(T clip) {
        // Uses equals, which the shown clip classes inherit from Object, so this is an identity
        // check.
        return mClipList.contains(clip);
    }

    public interface DataChangeListener {
        void onAdd(BaseClip clip);
        void onAdd(List<BaseClip> clipList);
        void onRemove(BaseClip clip);
        void onRemove(List<BaseClip> clipList);
    }

}
