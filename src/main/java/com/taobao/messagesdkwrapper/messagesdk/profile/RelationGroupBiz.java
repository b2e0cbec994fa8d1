/*
 * Defines an asynchronous API for listing, creating, removing, renaming and moving relation
 * groups, plus listener registration, and a proxy class that carries out every call in native code
 * through a long handle. Each proxy method hands the native side two fresh adapter objects built
 * around the caller's single DataCallback, so results, errors and completion all arrive through
 * that one callback. The proxy owns its native handle and releases it once, either when the caller
 * destroys it explicitly or when the object is finalized.
 */
package com.taobao.messagesdkwrapper.messagesdk.profile;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import com.taobao.messagesdkwrapper.messagesdk.model.ResultCode;
import com.taobao.messagesdkwrapper.messagesdk.profile.common.DataCallbackBool;
import com.taobao.messagesdkwrapper.messagesdk.profile.common.DataCallbackCommonResult;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.CreateRelationGroupInfo;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.DataCallbackProfileTargetGroupMap;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.DataCallbackRelationGroupList;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.DataCallbackRelationSubGroupMap;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.RelationGroup;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.RelationGroupParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every operation returns void and reports through its DataCallback, and each takes a context map
 * that the proxy passes to native code unchanged.
 */
public interface RelationGroupBiz {

    /**
     * In CppProxy the listener goes straight to native code; the Java side keeps no list, so
     * removal depends on the native side matching the same object.
     */
    void addListener(RelationGroupBizEvent listener);

    void listRelationGroupWithGroupParams(ArrayList<RelationGroupParam> params, HashMap<String, Object> context, final DataCallback<ArrayList<RelationGroup>> callback);

    /**
     * The result map is keyed by the ProfileTarget values that were asked for, with one
     * RelationGroup per key.
     */
    void listRelationGroupWithProfileTargets(ArrayList<ProfileTarget> params, HashMap<String, Object> context, final DataCallback<HashMap<ProfileTarget, RelationGroup>> callback);

    /**
     * The result map is keyed by RelationGroupParam, with a list of RelationGroup values per key.
     */
    void listSubRelationGroups(ArrayList<RelationGroupParam> params, HashMap<String, Object> context, final DataCallback<HashMap<RelationGroupParam, ArrayList<RelationGroup>>> callback);

    /**
     * Takes one param rather than a list and yields a flat list of groups.
     */
    void listSubRelationGroupsRecursive(RelationGroupParam param, HashMap<String, Object> context, final DataCallback<ArrayList<RelationGroup>> callback);

    /**
     * This method and the remove, rename and move methods below report a single Boolean through
     * onData instead of group data.
     */
    void createRelationGroup(CreateRelationGroupInfo groupInfo, HashMap<String, Object> context, final DataCallback<Boolean> callback);

    void removeRelationGroup(RelationGroupParam group, HashMap<String, Object> context, final DataCallback<Boolean> callback);

    void renameRelationGroup(RelationGroupParam group, String newName, HashMap<String, Object> context, final DataCallback<Boolean> callback);

    void moveRelationGroup(RelationGroupParam movedGroup, RelationGroupParam newParentGroup, HashMap<String, Object> context, final DataCallback<Boolean> callback);

    void removeListener(RelationGroupBizEvent listener);

    /**
     * Implements RelationGroupBiz by passing the native handle as the first argument of a private
     * native method that matches each interface method.
     */
    final class CppProxy implements RelationGroupBiz
    {
        /**
         * Handle to the native object; the constructor keeps it non-zero, and it never changes
         * after construction.
         */
        private final long nativeRef;
        /**
         * Becomes true on the first release of the handle, so nativeDestroy cannot run twice for
         * one handle.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so a proxy never exists that would hand 0 to the
            // native calls.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet returns the old value and stores true in one atomic step, so only the
            // first caller, whether explicit or the finalizer, sees false and calls nativeDestroy;
            // any later call does nothing.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }
        /**
         * Fallback for proxies that were never destroyed explicitly; it goes through the same
         * guarded method, so a handle that was already released is not released again.
         */
        @Override protected void finalize() throws java.lang.Throwable
        {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addListener(RelationGroupBizEvent listener)
        {
            native_addListener(this.nativeRef, listener);
        }

        @Override
        public void removeListener(RelationGroupBizEvent listener)
        {
            native_removeListener(this.nativeRef, listener);
        }

        @Override
        public void listRelationGroupWithGroupParams(ArrayList<RelationGroupParam> params, HashMap<String, Object> context, final DataCallback<ArrayList<RelationGroup>> callback) {
            // The typed adapter forwards onData unchanged, and the result adapter turns native
            // outcomes into the caller's onError or onComplete. For example, native code calling
            // onData with a list and then onSuccess gives the caller onData(list) followed by
            // onComplete().
            native_listRelationGroupWithGroupParams(this.nativeRef, params, context, new DataCallbackRelationGroupList() {
                @Override
                public void onData(ArrayList<RelationGroup> data) {
                    callback.onData(data);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result) {
                    // The message string is result.toString(), and the same ResultCode goes along
                    // with its passthroughError field, so callers can inspect the code itself as
                    // well as the text.
                    callback.onError(result.toString(), result.passthroughError, result);
                }

                @Override
                public void onSuccess() {
                    // Native success carries no payload, so it only marks the end of the call; any
                    // data has already been sent through onData.
                    callback.onComplete();
                }
            });
        }

        @Override
        public void listRelationGroupWithProfileTargets(ArrayList<ProfileTarget> params, HashMap<String, Object> context, final DataCallback<HashMap<ProfileTarget, RelationGroup>> callback) {
            native_listRelationGroupWithProfileTargets(this.nativeRef, params, context, new DataCallbackProfileTargetGroupMap() {
                @Override
                public void onData(HashMap<ProfileTarget, RelationGroup> data) {
                    callback.onData(data);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result) {
                    callback.onError(result.toString(), result.passthroughError, result);
                }

                @Override
                public void onSuccess() {
                    callback.onComplete();
                }
            });
        }

        @Override
        public void listSubRelationGroups(ArrayList<RelationGroupParam> params, HashMap<String, Object> context, final DataCallback<HashMap<RelationGroupParam, ArrayList<RelationGroup>>> callback) {
            native_listSubRelationGroups(this.nativeRef, params, context, new DataCallbackRelationSubGroupMap() {
                @Override
                public void onData(HashMap<RelationGroupParam, ArrayList<RelationGroup>> data) {
                    callback.onData(data);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result) {
                    callback.onError(result.toString(), result.passthroughError, result);
                }

                @Override
                public void onSuccess() {
                    callback.onComplete();
                }
            });
        }

        @Override
        public void listSubRelationGroupsRecursive(RelationGroupParam param, HashMap<String, Object> context, final DataCallback<ArrayList<RelationGroup>> callback) {
            native_listSubRelationGroupsRecursive(this.nativeRef, param, context, new DataCallbackRelationGroupList() {
                @Override
                public void onData(ArrayList<RelationGroup> data) {
                    callback.onData(data);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result) {
                    callback.onError(result.toString(), result.passthroughError, result);
                }

                @Override
                public void onSuccess() {
                    callback.onComplete();
                }
            });
        }

        @Override
        public void createRelationGroup(CreateRelationGroupInfo groupInfo, HashMap<String, Object> context, final DataCallback<Boolean> callback) {
            // DataCallbackBool gets a primitive boolean, which is autoboxed to Boolean when passed
            // to the caller's DataCallback<Boolean>.
            native_createRelationGroup(this.nativeRef, groupInfo, context, new DataCallbackBool() {
                @Override
                public void onData(boolean data) {
                    callback.onData(data);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result) {
                    callback.onError(result.toString(), result.passthroughError, result);
                }

                @Override
                public void onSuccess() {
                    callback.onComplete();
                }
            });
        }

        @Override
        public void removeRelationGroup(RelationGroupParam group, HashMap<String, Object> context, final DataCallback<Boolean> callback) {
            native_removeRelationGroup(this.nativeRef, group, context, new DataCallbackBool() {
                @Override
                public void onData(boolean data) {
                    callback.onData(data);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result) {
                    callback.onError(result.toString(), result.passthroughError, result);
                }

                @Override
                public void onSuccess() {
                    callback.onComplete();
                }
            });
        }

        @Override
        public void renameRelationGroup(RelationGroupParam group, String newName, HashMap<String, Object> context, final DataCallback<Boolean> callback) {
            // newName goes between the group and the context, matching the order in
            // native_renameRelationGroup.
            native_renameRelationGroup(this.nativeRef, group, newName, context, new DataCallbackBool() {
                @Override
                public void onData(boolean data) {
                    callback.onData(data);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result) {
                    callback.onError(result.toString(), result.passthroughError, result);
                }

                @Override
                public void onSuccess() {
                    callback.onComplete();
                }
            });
        }

        @Override
        public void moveRelationGroup(RelationGroupParam movedGroup, RelationGroupParam newParentGroup, HashMap<String, Object> context, final DataCallback<Boolean> callback) {
            // The group being moved comes first and the new parent second; swapping them would ask
            // the native side for the reverse move.
            native_moveRelationGroup(this.nativeRef, movedGroup, newParentGroup, context, new DataCallbackBool() {
                @Override
                public void onData(boolean data) {
                    callback.onData(data);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result) {
                    callback.onError(result.toString(), result.passthroughError, result);
                }

                @Override
                public void onSuccess() {
                    callback.onComplete();
                }
            });
        }

        /**
         * Each native method takes the handle first, then the caller's arguments in interface
         * order, then the data adapter, and last the result adapter.
         */
        private native void nativeDestroy(long nativeRef);
        private native void native_addListener(long _nativeRef, RelationGroupBizEvent listener);
        private native void native_removeListener(long _nativeRef, RelationGroupBizEvent listener);
        private native void native_listRelationGroupWithGroupParams(long _nativeRef, ArrayList<RelationGroupParam> params, HashMap<String, Object> context, DataCallbackRelationGroupList dataCallback, DataCallbackCommonResult resultCallback);
        private native void native_listRelationGroupWithProfileTargets(long _nativeRef, ArrayList<ProfileTarget> params, HashMap<String, Object> context, DataCallbackProfileTargetGroupMap dataCallback, DataCallbackCommonResult resultCallback);
        private native void native_listSubRelationGroups(long _nativeRef, ArrayList<RelationGroupParam> params, HashMap<String, Object> context, DataCallbackRelationSubGroupMap dataCallback, DataCallbackCommonResult resultCallback);
        private native void native_listSubRelationGroupsRecursive(long _nativeRef, RelationGroupParam param, HashMap<String, Object> context, DataCallbackRelationGroupList dataCallback, DataCallbackCommonResult resultCallback);
        private native void native_createRelationGroup(long _nativeRef, CreateRelationGroupInfo groupInfo, HashMap<String, Object> context, DataCallbackBool dataCallback, DataCallbackCommonResult resultCallback);
        private native void native_removeRelationGroup(long _nativeRef, RelationGroupParam group, HashMap<String, Object> context, DataCallbackBool dataCallback, DataCallbackCommonResult resultCallback);
        private native void native_renameRelationGroup(long _nativeRef, RelationGroupParam group, String newName, HashMap<String, Object> context, DataCallbackBool dataCallback, DataCallbackCommonResult resultCallback);
        private native void native_moveRelationGroup(long _nativeRef, RelationGroupParam movedGroup, RelationGroupParam newParentGroup, HashMap<String, Object> context, DataCallbackBool dataCallback, DataCallbackCommonResult resultCallback);
    }
}
