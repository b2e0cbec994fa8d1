/*
 * Holds keyed values in a tree of spaces, where each space reads through to its ancestors, and
 * tells per-key observers when a value they can see changes. A put or remove on one space updates
 * its local MapData. The change is then pushed down through mDispatchSpaces to descendant spaces
 * that do not shadow the key, and each of them calls onValueUpdated or onValueRemoved to reach its
 * observers. Spaces join their parent's dispatch set lazily: attaching the first observer enables
 * observation, which adds the space to its parent and enables the parent in turn, up to the root.
 * Edits to a dispatch set requested while it is being walked are queued and applied after the
 * walk.
 */
package com.alibaba.wireless.video.base;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ValueSpace implements Serializable, IKeep {

    /**
     * Tree node holding this space's values and its links to parent and observing children. An
     * anonymous subclass routes its callbacks to mValueUpdateObservers.
     */
    private final ValueSpaceImp mKeyContents;
    /**
     * Observers per key, guarded by the ValueSpace.this monitor both when observers are added or
     * removed and while callbacks run.
     */
    private final HashMap<Key, HashSet<BaseValueObserver>> mValueUpdateObservers = new HashMap<>();

    private static abstract class ValueSpaceImp implements Serializable {

        /**
         * Values set on this space only. Inherited values live in ancestors and are found by
         * walking mParentSpace.
         */
        private final MapData mValues = new MapData();
        private ValueSpaceImp mParentSpace;
        /**
         * True while this space wants its parent's changes. Setting it adds the space to the
         * parent's mDispatchSpaces, and clearing it removes the space again.
         */
        private boolean mIsObservEnabled;
        /**
         * Set while a dispatch walks mDispatchSpaces. During that time changeDispatchSpaces queues
         * edits to the set in mPendingRunnableSet, so the HashSet is not modified mid-iteration.
         */
        private boolean mIterateDispatchSpaces;
        private final HashSet<ValueSpaceImp> mDispatchSpaces = new HashSet<>();
        private final Set<Runnable> mPendingRunnableSet = new HashSet<>();
        private ValueSpaceImp mRoot;
        /**
         * Only ever set to true, from addObserver, outside this node's locks. Once it is set,
         * losing the last child no longer turns observation off.
         */
        private volatile boolean mHasObservers;

        protected abstract <V> void onValueUpdated(Key<V> key, V oldValue, V newValue);
        protected abstract <V> void onValueRemoved(Key<V> key, V value);

        /**
         * A new space reads through its parent at once. It is not yet in the parent's dispatch
         * set, though, so it gets no notice of parent changes until observation is enabled.
         */
        private ValueSpaceImp(ValueSpaceImp parentSpace) {
            mParentSpace = parentSpace;
            mIsObservEnabled = false;
            if (parentSpace != null) {
                mRoot = parentSpace.mRoot;
            } else {
                mRoot = this;
            }
        }

        /**
         * Moves this space from the old parent's dispatch set to the new one, whether or not it
         * was observing. No callbacks fire, even for keys whose inherited value differs under the
         * new parent.
         */
        private void updateParent(ValueSpaceImp valueSpace) {
            if (valueSpace == mParentSpace) return;
            ValueSpaceImp preParent = mParentSpace;
            mParentSpace = valueSpace;
            if (mParentSpace != null) {
                mRoot = valueSpace.mRoot;
            } else {
                mRoot = this;
            }
            if (preParent != null) {
                preParent.removeDispatchSpace(this);
            }
            if (mParentSpace != null) {
                mParentSpace.addDispatchSpace(this);
            }
        }

        /**
         * Walks up the chain, so a key stored only in the root is found from any depth.
         */
        private boolean globalContains(Key key) {
            if(localContains(key)) {
                return true;
            } else {
                return mParentSpace != null && mParentSpace.globalContains(key);
            }
        }

        private boolean localContains(Key key) {
            synchronized (mValues) {
                return mValues.containsKey(key);
            }
        }

        /**
         * Flips the flag under the dispatch-set lock, then, outside it, joins or leaves the
         * parent. The parent's addDispatchSpace enables the parent in turn, so one observer on a
         * leaf makes every ancestor up to the root observing.
         */
        private void setObservEnabled(final boolean enable) {
            synchronized (mDispatchSpaces) {
                if (enable == mIsObservEnabled) return;
                mIsObservEnabled = enable;
            }
            if (mParentSpace != null) {
                if (enable) {
                    mParentSpace.addDispatchSpace(ValueSpaceImp.this);
                } else {
                    mParentSpace.removeDispatchSpace(ValueSpaceImp.this);
                }
            }
        }

        /**
         * Walks mParentSpace to the top rather than reading mRoot, then does a normal put there,
         * so the change dispatches from the root down.
         */
        private <V> void putRoot(final Key<V> key, final V value) {
            ValueSpaceImp root = this;
            while (root.mParentSpace != null) {
                root = root.mParentSpace;
            }
            root.put(key, value);
        }

        /**
         * Runs an edit to mDispatchSpaces at once or, if this space is in the middle of a dispatch
         * walk, queues it to run after the walk.
         */
        private void changeDispatchSpaces(final Runnable runnable) {
            synchronized (mDispatchSpaces) {
                if (mIterateDispatchSpaces) {
                    mPendingRunnableSet.add(runnable);
                } else {
                    runnable.run();
                }
            }
        }

        /**
         * Detaches from the parent and drops local values without notifying observers. Clearing
         * the children is deferred if a dispatch is in progress.
         */
        private void release() {
            if (mParentSpace != null) {
                mParentSpace.removeDispatchSpace(this);
            }
            synchronized (mValues) {
                mValues.clear();
            }
            changeDispatchSpaces(new Runnable() {
                @Override
                public void run() {
                    synchronized (mDispatchSpaces) {
                        mDispatchSpaces.clear();
                    }
                }
            });
        }

        /**
         * Once the last child leaves and this space has no observers of its own, observation is
         * turned off, which also detaches this space from its own parent.
         */
        private void removeDispatchSpace(final ValueSpaceImp child) {
            if (child == null) return;
            // Goes through changeDispatchSpaces so that a child can leave while this space is
            // dispatching to its children.
            changeDispatchSpaces(new Runnable() {
                @Override
                public void run() {
                    boolean empty;
                    synchronized (mDispatchSpaces) {
                        mDispatchSpaces.remove(child);
                        empty = mDispatchSpaces.isEmpty();
                    }
                    if (empty && !mHasObservers) setObservEnabled(false);
                }
            });
        }

        /**
         * Enabling observation here also makes this space join its own parent.
         */
        private void addDispatchSpace(final ValueSpaceImp child) {
            changeDispatchSpaces(new Runnable() {
                @Override
                public void run() {
                    synchronized (mDispatchSpaces) {
                        mDispatchSpaces.add(child);
                    }
                    setObservEnabled(true);
                }
            });
        }

        /**
         * Local entries are never null, because put turns null into remove, so a null result means
         * there is nothing to undo. If an ancestor still holds the key, observers see an update to
         * the inherited value rather than a removal: with parent K=1 and child K=2,
         * child.remove(K) dispatches an update from 2 to 1.
         */
        private <V> void remove(Key<V> key) {
            synchronized (mValues) {
                V oldValue = mValues.remove(key);
                if (oldValue == null) {return;}
                V parentValue;
                if (mParentSpace != null && mParentSpace.globalContains(key)) {
                    parentValue = mParentSpace.get(key);
                } else {
                    parentValue = null;
                }
                if (parentValue == null) {
                    dispatchValueRemoved(key, oldValue, false);
                } else {
                    dispatchValueUpdated(key, oldValue, parentValue, false);
                }
            }
        }

        /**
         * The reported old value falls back to the inherited one. A first local put of K=5 over
         * parent K=1 dispatches an update from 1 to 5; with no value anywhere, the old value is
         * null. Dispatch runs while mValues is held.
         */
        private <V> void put(Key<V> key,V value) {
            if(value == null) {
                remove(key);
            } else {
                synchronized (mValues) {
                    V oldValue = mValues.get(key);
                    if (oldValue == null && mParentSpace != null && mParentSpace.globalContains(key)) {
                        oldValue = mParentSpace.get(key);
                    }
                    mValues.put(key,value);
                    dispatchValueUpdated(key, oldValue, value, false);
                }
            }
        }

        /**
         * Null counts as absent, so a local miss falls through to the nearest ancestor holding the
         * key.
         */
        private <V> V get(Key<V> key) {
            synchronized (mValues) {
                V value = mValues.get(key);
                if (value == null) {
                    value = mParentSpace != null && mParentSpace.globalContains(key) ? mParentSpace.get(key) : null;
                }
                return value;
            }
        }

        /**
         * checkContainsKey is true for the children reached by dispatch. A child with its own
         * value for the key shadows the parent, so neither it nor its descendants are told. This
         * space's own observers are notified after all descendants.
         */
        private <V> void dispatchValueRemoved(final Key<V> key, final V value, boolean checkContainsKey) {
            if (checkContainsKey) {
                synchronized (mValues) {
                    if (mValues.containsKey(key)) {return;}
                }
            }
            synchronized (mDispatchSpaces) {
                if (mIsObservEnabled) {
                    // Pending edits from an earlier walk are discarded. Edits queued during this
                    // walk are applied before the flag drops.
                    mPendingRunnableSet.clear();
                    mIterateDispatchSpaces = true;
                    for (ValueSpaceImp s :mDispatchSpaces) {
                        s.dispatchValueRemoved(key, value, true);
                    }
                    for (Runnable r : mPendingRunnableSet) {
                        r.run();
                    }
                    mIterateDispatchSpaces = false;
                    mPendingRunnableSet.clear();
                }
            }
            this.onValueRemoved(key, value);
        }

        /**
         * Mirrors dispatchValueRemoved, carrying both the old and new values down through the same
         * shadowing check.
         */
        private <V> void dispatchValueUpdated(final Key<V> key, final V oldValue, final V newValue, boolean checkContainsKey) {
            if (checkContainsKey) {
                synchronized (mValues) {
                    if (mValues.containsKey(key)) {return;}
                }
            }
            synchronized (mDispatchSpaces) {
                if (mIsObservEnabled) {
                    mPendingRunnableSet.clear();
                    mIterateDispatchSpaces = true;
                    for (ValueSpaceImp s : mDispatchSpaces) {
                        s.dispatchValueUpdated(key, oldValue, newValue, true);
                    }
                    for (Runnable r: mPendingRunnableSet) {
                        r.run();
                    }
                    mIterateDispatchSpaces = false;
                    mPendingRunnableSet.clear();
                }
            }
            this.onValueUpdated(key, oldValue, newValue);
        }

    }

    public ValueSpace(final ValueSpace parent, String spaceName) {
        // Callbacks look up observers by key under ValueSpace.this, so every observer callback
        // runs holding that monitor. A key with no observer set returns early.
        this.mKeyContents = new ValueSpaceImp(parent == null ? null : parent.mKeyContents) {
            @Override
            protected void onValueUpdated(final Key key, final Object oldValue,final Object newValue) {
                synchronized (ValueSpace.this) {
                    HashSet<BaseValueObserver> observers = mValueUpdateObservers.get(key);
                    if (observers == null) { return; }
                    for (BaseValueObserver observer : observers) {
                        observer.valueUpdated(key, oldValue, newValue);
                    }
                }
            }

            @Override
            protected void onValueRemoved(final Key key, final Object value) {
                synchronized (ValueSpace.this) {
                    HashSet<BaseValueObserver> observers = mValueUpdateObservers.get(key);
                    if (observers == null) { return; }
                    for (BaseValueObserver observer : observers) {
                        observer.valueRemoved(key, value);
                    }
                }
            }
        };
    }

    /**
     * parent must be non-null, because its mKeyContents is read directly.
     */
    public final void updateParent(final ValueSpace parent) {
        mKeyContents.updateParent(parent.mKeyContents);
    }

    public final void remove(final Key key) {
        if (key == null) return;
        mKeyContents.remove(key);
    }

    /**
     * A null value removes the key, because the node turns put(key, null) into remove.
     */
    public final <V> void put(final Key<V> key, final V value) {
        if (key == null) return;
        mKeyContents.put(key, value);
    }

    @Deprecated
    public final <V> void putGlobal(final Key<V>key,final V value) {
        if (key == null) return;
        mKeyContents.putRoot(key, value);
    }

    public boolean contains(final Key key) {
        if (key == null) return false;
        return mKeyContents.globalContains(key);
    }

    /**
     * Compares with value.equals against the local or inherited value. A null value gives false
     * even when the key is absent.
     */
    public final <V> boolean isEqual(final Key<V> key,final V value) {
        if (key == null || value == null) {
            return false;
        } else {
            return value.equals(mKeyContents.get(key));
        }
    }

    public final <V> V get(final Key<V> key) {
        if (key == null) return null;
        return mKeyContents.get(key);
    }

    /**
     * Stored values are never null, so defaultValue is returned exactly when the key is null or no
     * space in the chain holds it.
     */
    public final <V> V get(Key<V> key, V defaultValue) {
        V value = get(key);
        return value !=null ? value : defaultValue;
    }

    /**
     * Registered observer sets stay in place. Only the node's values, its parent link and its
     * children are dropped.
     */
    public void release() {
        mKeyContents.release();
    }

    private abstract static class BaseValueObserver {
        final Key[] keys;
        final HashMap<Key, HashSet<BaseValueObserver>> target;
        final ValueSpace valueSpace;
        boolean isValid;
        boolean isObserving;

        protected abstract <V> void valueUpdated(final Key<V> key, final V oldValue, final V newValue);
        protected abstract <V> void valueRemoved(final Key<V> key, final V value);

        protected final void condition() {
        }
        
        /**
         * An observer is valid only with at least one key and no null keys. An invalid one never
         * registers, because the add methods return early, and it never becomes valid again.
         */
        private BaseValueObserver(HashMap<Key, HashSet<BaseValueObserver>> target, ValueSpace valueSpace, Key... keys) {
            this.keys = keys;
            this.target = target;
            this.valueSpace = valueSpace;
            this.isObserving = false;
            this.isValid = (keys != null && keys.length > 0);
            if (this.isValid) {
                for (Key key : keys) {
                    if (key == null) {
                        this.isValid = false;
                    }
                }
            }
        }
    }

    /**
     * Removes the observer from each key's set but leaves empty sets and mHasObservers as they
     * are.
     */
    private void removeObserver(final HashMap<Key, HashSet<BaseValueObserver>> target, final BaseValueObserver observer, Key ... keys) {
        synchronized (ValueSpace.this) {
            for (Key k : keys) {
                HashSet<BaseValueObserver> set = target.get(k);
                if (set != null) {
                    set.remove(observer);
                }
            }
        }
    }

    /**
     * Registers under every key. For this space's own map it then marks the node as observed and
     * enables observation, so parent changes start flowing down to it.
     */
    private void addObserver(final HashMap<Key, HashSet<BaseValueObserver>> target, final BaseValueObserver observer, final Key... keys) {
        synchronized (ValueSpace.this) {
            for (Key key : keys) {
                HashSet<BaseValueObserver> observers = target.get(key);
                if (observers == null) {
                    observers = new HashSet<BaseValueObserver>();
                    target.put(key, observers);
                }
                observers.add(observer);
            }
        }
        if (target == mValueUpdateObservers) {
            mKeyContents.mHasObservers = true;
            mKeyContents.setObservEnabled(true);
        }
    }

    /**
     * Fires trigger-on callbacks once every one of its keys has been updated since observing
     * began, and trigger-off callbacks when one of them is then removed. Values already present
     * when observing starts count only after they are put again.
     */
    public final static class MultiValueConditionObserver extends BaseValueObserver {

        private final HashSet<Callback<ValueSpace>> mTriggerOnCallbacks = new HashSet<>();
        private final HashSet<Callback<ValueSpace>> mTriggerOffCallbacks = new HashSet<>();

        private final HashSet<Key> mAddedKeys = new HashSet<>();

        private MultiValueConditionObserver(final HashMap<Key, HashSet<BaseValueObserver>> target, final ValueSpace valueSpace, final Key... keys) {
            super(target, valueSpace, keys);
        }

        /**
         * Unregisters first so that no new notices arrive, then invalidates the observer and drops
         * its callbacks. The observer cannot be reused afterwards.
         */
        public final void release() {
            valueSpace.removeObserver(target, this, keys);
            synchronized (this) {
                isValid = false;
            }
            clearCallbacks();
        }

        public void clearCallbacks() {
            synchronized (mTriggerOnCallbacks) {
                mTriggerOnCallbacks.clear();
            }
            synchronized (mTriggerOffCallbacks) {
                mTriggerOffCallbacks.clear();
            }
        }

        public final void removeCallback(Callback callback) {
            if (callback == null) return;
            synchronized (mTriggerOnCallbacks) {
                mTriggerOnCallbacks.remove(callback);
            }
            synchronized (mTriggerOffCallbacks) {
                mTriggerOffCallbacks.remove(callback);
            }
        }

        @Override
        protected void valueUpdated(Key key, Object oldValue, Object newValue) {
            synchronized (this) {
                if (!isValid) return;
            }

            boolean trigger = false;
            synchronized (mAddedKeys) {
                // Once all keys are collected, further updates change nothing, so trigger-on fires
                // once per fill. With keys A and B: put A gives size 1, put B gives size 2 and
                // fires, and a later put A returns here. If a key is listed twice, the set can
                // never reach keys.length, so trigger-on never fires.
                if (mAddedKeys.size() == keys.length) return;
                mAddedKeys.add(key);
                if (mAddedKeys.size() == keys.length) {
                    trigger = true;
                }
            }

            if (trigger) synchronized (mTriggerOnCallbacks) {
                for (Callback callback : mTriggerOnCallbacks) {
                    callback.onCall(valueSpace);
                }
            }
        }

        @Override
        protected void valueRemoved(Key key, Object value) {
            synchronized (this) {
                if (!isValid) return;
            }

            boolean trigger = false;

            synchronized (mAddedKeys) {
                // Below full, a removal just forgets the key. From full, losing one key fires
                // trigger-off: with A and B collected, remove B drops the set to 1 and fires, and
                // a following remove A only shrinks the set.
                if (mAddedKeys.size() < keys.length) {
                    mAddedKeys.remove(key);
                    return;
                }
                mAddedKeys.remove(key);
                if (mAddedKeys.size() < keys.length) {
                    trigger = true;
                }
            }

            if (trigger) synchronized (mTriggerOffCallbacks) {
                for (Callback callback : mTriggerOffCallbacks) {
                    callback.onCall(valueSpace);
                }
            }
        }

        public final MultiValueConditionObserver addTriggerOnCallback(Callback<ValueSpace> callback) {
            synchronized (this) {
                if (!isValid) return this;
            }
            synchronized (mTriggerOnCallbacks) {
                mTriggerOnCallbacks.add(callback);
            }

            // Registration waits for the first callback, so an observer with no callbacks is in no
            // observer set.
            if (!isObserving) {
                isObserving = true;
                valueSpace.addObserver(target, this, keys);
            }
            return this;
        }

        public final MultiValueConditionObserver addTriggerOffCallback(Callback<ValueSpace> callback) {
            synchronized (this) {
                if (!isValid) return this;
            }
            synchronized (mTriggerOffCallbacks) {
                mTriggerOffCallbacks.add(callback);
            }

            if (!isObserving) {
                isObserving = true;
                valueSpace.addObserver(target, this, keys);
            }
            return this;
        }
    }

    /**
     * Forwards every change of one key to its callbacks as an old/new pair. A removal arrives as
     * (value, null).
     */
    public static class ValueObserver<V> extends BaseValueObserver {

        private final Key<V> mKey;
        protected final HashSet<ValueUpdateCallback> mCallbacks = new HashSet<>();

        private ValueObserver(final HashMap<Key, HashSet<BaseValueObserver>> target, final ValueSpace valueSpace, final Key<V> key) {
            super(target, valueSpace, key);
            this.mKey = key;
        }

        public final void release() {
            valueSpace.removeObserver(target, this, mKey);
            synchronized (mCallbacks) {
                isValid = false;
                clearCallbacks();
            }
        }

        public final void clearCallbacks() {
            synchronized (mCallbacks) {
                mCallbacks.clear();
            }
        }

        /**
         * Registers with the space on the first callback only. Callbacks added to a released or
         * invalid observer are ignored.
         */
        public final void addCallback(ValueUpdateCallback<V> callback) {
            if(callback == null) return;
            synchronized (mCallbacks) {
                if (!isValid) return;
                mCallbacks.add(callback);
                if (!isObserving) {
                    isObserving = true;
                    valueSpace.addObserver(target, this, mKey);
                }
            }
        }

        public final void removeCallback(final ValueUpdateCallback<V> callback) {
            if(callback == null) return;
            synchronized (mCallbacks) {
                if (!isValid) return;
                mCallbacks.remove(callback);
            }
        }

        @Override
        protected void valueUpdated(Key key, Object oldValue, Object newValue) {
            // Callbacks run holding mCallbacks and the space monitor, in HashSet order.
            synchronized (mCallbacks) {
                if (!isValid) return;
                for (ValueUpdateCallback callback : mCallbacks) {
                    callback.onUpdated(oldValue, newValue);
                }
            }
        }

        @Override
        protected void valueRemoved(Key key, Object value) {
            synchronized (mCallbacks) {
                if (!isValid) return;
                for (ValueUpdateCallback callback : mCallbacks) {
                    callback.onUpdated(value, null);
                }
            }
        }
    }

    public interface ValueUpdateCallback<V> {
        void onUpdated(final V oldValue, final V newValue);
    }

    /**
     * A call with a single Key resolves to this overload rather than the varargs one, because Java
     * tries non-varargs methods first.
     */
    public final <V> ValueObserver<V> observer(final Key<V> key) {
        return new ValueObserver<V>(mValueUpdateObservers, this, key);
    }

    public final MultiValueConditionObserver observer(final Key... keys) {
        return new MultiValueConditionObserver(mValueUpdateObservers, this, keys);
    }
}
