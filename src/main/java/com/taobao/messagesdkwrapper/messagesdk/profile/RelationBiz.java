package com.taobao.messagesdkwrapper.messagesdk.profile;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import com.taobao.messagesdkwrapper.messagesdk.model.ResultCode;
import com.taobao.messagesdkwrapper.messagesdk.profile.common.DataCallbackBool;
import com.taobao.messagesdkwrapper.messagesdk.profile.common.DataCallbackCommonResult;
import com.taobao.messagesdkwrapper.messagesdk.profile.common.DataCallbackInt;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.AddRelationParam;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.BlackMember;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.BlackMemberResult;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.DataCallbackBlackMemberList;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.DataCallbackBlackMemberResult;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.DataCallbackRelationJVContentList;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.DataCallbackRelationList;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.DataCallbackRelationResult;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.DataCallbackSearchRelationList;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.DataCallbackSearchRemoteItemList;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Relation;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.RelationGroupParam;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.RelationJVContent;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.RelationResult;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.SearchRelationItem;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.SearchRelationRemoteItem;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.SearchRelationRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 表达 user - user 之间的关系，可以关注，或者拉黑
 */
public interface RelationBiz {
    /**
     * 添加监听者。
     *
     * @param listener A RelationBizEvent object.
     */
    void addListener(RelationBizEvent listener);

    /**
     * 移除监听者。
     *
     * @param listener A RelationBizEvent object.
     */
    void removeListener(RelationBizEvent listener);

    /**
     * 获取关系列表数据
     *
     * @param fetchStrategy A fetch strategy value.
     * @param context       A Map<String, Object> object with optional context values.
     * @param callback      Callback: A DataCallback object.On success, returns a list of Relation. On error, prints the error message. On complete, complete
     */
    void listRelation(final int fetchStrategy,
                      final HashMap<String, Object> context,
                      final DataCallback<ArrayList<Relation>> callback);


    /**
     * 根据游标获取关系列表数据
     *
     * @param cursor         A Relation object: required.<br>
     * @param relationTypes  The types of the relationships to query.
     * @param fetchStrategy  A fetch strategy value.
     * @param count          A int value. Number of entries retrieved at a time.
     * @param context        A Map<String, Object> object with optional context values.
     * @param callback       Callback: A DataCallback object.On success, returns an RelationResult object. On error, prints the error message. On complete, complete
     */
    void listRelationByCursor(Relation cursor, ArrayList<String> relationTypes, final int fetchStrategy, int count,
                              final HashMap<String, Object> context, final DataCallback<RelationResult> callback);

    /**
    * Queries relationships by groups.<br>
    * Relational group query. You can set multiple groups for query. Each group contains two parts: <br>
    * RelationType, list of ProfileTargets. <br>
    * Query the members in the list for relations of the corresponding type.
    *
    * @param groupParams A list of RelationGroupParam objects: required.
    * @param context     A Map<String, Object> object with optional context values.
    * @param callback    Callback: A DataCallback object.On success, returns a list of Relation. On error, prints the error message. On complete, complete
    */
    void listRelationWithGroupParams(ArrayList<RelationGroupParam> groupParams,
                                     final HashMap<String, Object> context,
                                     final DataCallback<ArrayList<Relation>> callback);

    /**
    * Queries for relations by group cursor.
    *
    * @param cursor      A Relation object: required.
    * @param groupParams A list of RelationGroupParam objects: required.
    * @param count       A int value. Number of entries retrieved at a time.
    * @param context     A Map<String, Object> object with optional context values.
    * @param callback    Callback: A DataCallback object.On success, returns RelationResult. On error, prints the error message. On complete, complete
    */
    void listRelationWithGroupParamsByCursor(Relation cursor,
                                             ArrayList<RelationGroupParam> groupParams,
                                             int count,
                                             final HashMap<String, Object> context,
                                             final DataCallback<RelationResult> callback);

    /**
     * Queries for a relationship by specify relationship.
     *
     * @param params A list of ProfileTarget objects: required.
     * @param fetchStrategy  A fetch strategy value.
     * @param context        A Map<String, Object> object with optional context values.
     * @param callback       Callback: A DataCallback object.On success, returns a list of Relation. On error, prints the error message. On complete, complete
     */
    void listRelationsByRelationParams(ArrayList<ProfileTarget> params, final int fetchStrategy,
                                       final HashMap<String, Object> context, final DataCallback<ArrayList<Relation>> callback);


    /**
     * 更新用户关系信息
     *
     * @param updates  A list of RelationJVContent objects: required.
     * @param context  A Map<String, Object> object with optional context values.
     * @param callback Callback: A DataCallback object.On success, returns a list of RelationJVContent.On error, prints the error message.On complete,complete
     */
    void updateRelation(ArrayList<RelationJVContent> updates,
                        final HashMap<String, Object> context,
                        final DataCallback<ArrayList<RelationJVContent>> callback);

    /**
     * 删除关系
     *
     * @param relations Relations: A list of Relation objects: required.
     * @param context   A Map<String, Object> object with optional context values.
     * @param callback  Callback: A DataCallback object.On success, returns a Boolean value.On error, prints the  error message. On complete, complete
     */
    void deleteRelations(ArrayList<Relation> relations,
                         final HashMap<String, Object> context,
                         final DataCallback<Boolean> callback);

    /**
     * Deletes relationships by specify relationships.
     *
     * @param relations A list of ProfileTarget objects: required.
     * @param context   A Map<String, Object> object with optional context values.
     * @param callback  Callback: A DataCallback object.On success, returns a Boolean value.On error, prints the  error message. On complete, complete
     */
    void deleteRelationByParams(final ArrayList<ProfileTarget> relations,
                                final HashMap<String, Object> context,
                                final DataCallback<Boolean> callback);

    /**
     * 关键词搜索关系
     *
     * @param rule     A SearchRelationRule object: required.
     * @param context  A Map<String, Object> object with optional context values.
     * @param callback Callback: A DataCallback object.On success, returns a list of SearchRelationItem objects.On error, prints the error message. On complete, complete
     */
    void searchRelation(final SearchRelationRule rule, final HashMap<String, Object> context,
                        final DataCallback<ArrayList<SearchRelationItem>> callback);

    /**
     * 远程搜索用户关系
     *
     * @param searchKey search key word
     * @param context   A Map<String, Object> object with optional context values.
     * @param callback  Callback: A DataCallback object.On success, returns a list of SearchRelationRemoteItem objects.On error, prints the error message. On complete, complete
     */
    void searchRelationRemote(String searchKey, final HashMap<String, Object> context,
                              final DataCallback<ArrayList<SearchRelationRemoteItem>> callback);


    /**
     * 添加关系
     *
     * @param addRelationParam An AddRelationParam object: required.
     * @param context          A Map<String, Object> object with optional context values.
     * @param callback         Callback: A DataCallback object.On success, returns a Boolean value.On error, prints the error message. On complete, complete
     */
    void addRelation(AddRelationParam addRelationParam, final HashMap<String, Object> context, final DataCallback<Boolean> callback);

    /**
     * 黑名单操作 单个或者多个用户加入黑名单
     *
     * @param params   A list of ProfileTarget objects: required. representing the user who is blacklisted.
     * @param context  A Map<String, Object> object with optional context values.
     * @param callback Callback: A DataCallback object.On success, returns a Boolean object.On error, prints the error message. On complete, complete
     */
    void addBlacklist(ArrayList<ProfileTarget> params, final HashMap<String, Object> context, final DataCallback<Boolean> callback);

    /**
     * 黑名单操作 单个或者多个用户移除黑名单
     *
     * @param params   A list of ProfileTarget objects: required. ProfileTarget: represents the user who is blacklisted.
     * @param context  A Map<String, Object> object with optional context values.
     * @param callback Callback: A DataCallback object.On success, returns a Boolean object.On error, prints the error message. On complete, complete
     */
    void removeBlacklist(ArrayList<ProfileTarget> params, final HashMap<String, Object> context, final DataCallback<Boolean> callback);

    /**
     * 获取黑名单总数
     *
     * @param context          A Map<String, Object> object with optional context values.
     * @param callback         Callback: A DataCallback object.On success, returns an int value.On error, prints the error message. On complete, complete
     */
    void getBlacklistCount(final HashMap<String, Object> context, final DataCallback<Integer> callback);

    /**
     * 游标分页查询黑名单
     *
     * @param cursor          A BlackMember object: required.
     * @param count          A int value. Number of entries retrieved at a time.
     * @param context          A Map<String, Object> object with optional context values.
     * @param callback         Callback: A DataCallback object.On success, returns a BlackMemberResult object.On error, prints the error message. On complete, complete
     */
    void listBlacklistByCursor(BlackMember cursor, int count, final HashMap<String, Object> context, final DataCallback<BlackMemberResult> callback);

    /**
     * 查询黑名单
     *
     * @param params    A list of ProfileTarget objects: required.
     * @param context   A Map<String, Object> object with optional context values.
     * @param callback  Callback: A DataCallback object.On success, returns a list of BlackMember objects.On error, prints the error message. On complete, complete
     */
    void listBlacklistByProfileTargets(ArrayList<ProfileTarget> params, final HashMap<String, Object> context, final DataCallback<ArrayList<BlackMember>> callback);

    /**
     * Forwards every call to the native object referenced by nativeRef.
     */
    final class CppProxy implements RelationBiz {
        /**
         * Makes sure nativeDestroy runs at most once, even when an explicit destroy and finalize
         * both run, possibly on different threads. getAndSet checks and marks the flag in one
         * atomic step.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle to the native peer. Every native call takes it as its first argument, and it
         * never changes after construction.
         */
        private final long nativeRef;
        private native void nativeDestroy(long nativeRef);

        /**
         * Private, so ordinary callers outside the enclosing type cannot create a proxy directly.
         */
        private CppProxy(long nativeRef) {
            // A zero handle is refused here, since every forwarded call and the final
            // nativeDestroy would otherwise pass zero to native code.
            if (nativeRef==0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native peer. Only the first call reaches nativeDestroy, and later calls,
         * including the one from finalize, do nothing.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native peer if it was never destroyed explicitly. Destroy does nothing on a
         * second call, so running it here after an explicit destroy does no harm, and
         * super.finalize still runs afterwards.
         */
        @Override protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * The listener goes straight to native code, and this proxy keeps no Java-side list of
         * listeners.
         */
        @Override public void addListener(RelationBizEvent listener) {
            native_addListener(this.nativeRef, listener);
        }
        private native void native_addListener(long nativeRef, RelationBizEvent listener);

        @Override public void removeListener(RelationBizEvent listener) {
            native_removeListener(this.nativeRef, listener);
        }
        private native void native_removeListener(long nativeRef, RelationBizEvent listener);

        /**
         * Splits the single DataCallback into two native callbacks, one for the payload and one
         * for the final status. The callback must not be null, because each adapter method calls
         * it whenever native code reports.
         */
        @Override public void listRelation(int fetchStrategy, HashMap<String,Object> context, final DataCallback<ArrayList<Relation>> callback) {
            native_listRelation(this.nativeRef, fetchStrategy, context, new DataCallbackRelationList() {
                @Override
                public void onData(ArrayList<Relation>list){
                    // The payload is forwarded as received, and this adapter does not signal
                    // completion.
                    callback.onData(list);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    // The message text is result.toString(). The ResultCode itself and its
                    // passthroughError are passed along too, so callers can inspect the code
                    // instead of parsing the string.
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    // A successful status becomes onComplete with no data. Any data arrives
                    // separately through the payload adapter above.
                    callback.onComplete();
                }
            });
        }
        /**
         * Despite its name, errorCallback carries both outcomes: onError on failure and onSuccess
         * when the operation finishes.
         */
        private native void native_listRelation(long nativeRef, int fetchStrategy, HashMap<String,Object> context, DataCallbackRelationList callback, DataCallbackCommonResult errorCallback);

        /**
         * The cursor, relationTypes, fetchStrategy and count all go to native code unchecked. The
         * Java side does not require a non-null cursor or a positive count.
         */
        @Override public void listRelationByCursor(Relation cursor, ArrayList<String> relationTypes, int fetchStrategy, int count, final HashMap<String,Object> context, final DataCallback<RelationResult> callback) {
            native_listRelationByCursor(this.nativeRef, cursor, relationTypes, fetchStrategy, count, context, new DataCallbackRelationResult() {
                @Override
                public void onData(RelationResult result){
                    // The same RelationResult reference native code supplied is handed on, with no
                    // filtering here.
                    callback.onData(result);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_listRelationByCursor(long nativeRef, Relation cursor, ArrayList<String> relationTypes, int fetchStrategy, int count, HashMap<String,Object> context, DataCallbackRelationResult callback, DataCallbackCommonResult errorCallback);

        /**
         * Unlike listRelation, this group query takes no fetchStrategy. The group list is
         * forwarded as is, so an empty or null list reaches native code unchanged.
         */
        @Override public void listRelationWithGroupParams(ArrayList<RelationGroupParam> groupParams, final HashMap<String,Object> context, final DataCallback<ArrayList<Relation>> callback) {
            native_listRelationWithGroupParams(this.nativeRef, groupParams, context, new DataCallbackRelationList() {
                @Override
                public void onData(ArrayList<Relation>list){
                    callback.onData(list);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_listRelationWithGroupParams(long nativeRef, ArrayList<RelationGroupParam> groupParams, HashMap<String,Object> context, DataCallbackRelationList callback, DataCallbackCommonResult errorCallback);

        @Override public void listRelationWithGroupParamsByCursor(Relation cursor, ArrayList<RelationGroupParam> groupParams, int count, final HashMap<String,Object> context, final DataCallback<RelationResult> callback) {
            // The parameter is named list but holds a single RelationResult, the cursor-paged form
            // of the group query.
            native_listRelationWithGroupParamsByCursor(this.nativeRef, cursor, groupParams, count, context, new DataCallbackRelationResult() {
                @Override
                public void onData(RelationResult list){
                    callback.onData(list);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_listRelationWithGroupParamsByCursor(long nativeRef, Relation cursor, ArrayList<RelationGroupParam> groupParams, int count, HashMap<String,Object> context, DataCallbackRelationResult callback, DataCallbackCommonResult errorCallback);

        /**
         * fetchStrategy is forwarded the same way as in listRelation, and params reaches native
         * code unchecked.
         */
        @Override public void listRelationsByRelationParams(ArrayList<ProfileTarget> params, final int fetchStrategy, final HashMap<String,Object> context, final DataCallback<ArrayList<Relation>> callback) {
            native_listRelationsByRelationParams(this.nativeRef, params, fetchStrategy, context, new DataCallbackRelationList() {
                @Override
                public void onData(ArrayList<Relation>list){
                    callback.onData(list);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_listRelationsByRelationParams(long nativeRef, ArrayList<ProfileTarget> params, int fetchStrategy, HashMap<String,Object> context, DataCallbackRelationList callback, DataCallbackCommonResult errorCallback);

        /**
         * Inside the adapter, the onData parameter reuses the name updates and shadows the method
         * argument. It holds whatever list native code returns, not the list passed in.
         */
        @Override public void updateRelation(ArrayList<RelationJVContent> updates, final HashMap<String,Object> context, final DataCallback<ArrayList<RelationJVContent>> callback) {
            native_updateRelation(this.nativeRef, updates, context, new DataCallbackRelationJVContentList() {
                @Override
                public void onData(ArrayList<RelationJVContent>updates){
                    callback.onData(updates);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_updateRelation(long nativeRef, ArrayList<RelationJVContent> updates, HashMap<String,Object> context, DataCallbackRelationJVContentList callback, DataCallbackCommonResult errorCallback);

        /**
         * The argument named updates holds the relations to delete, which the interface calls
         * relations. It goes to native code in the same position.
         */
        @Override public void deleteRelations(ArrayList<Relation> updates, final HashMap<String,Object> context, final DataCallback<Boolean> callback) {
            native_deleteRelations(this.nativeRef, updates, context, new DataCallbackBool() {
                // Native code reports a primitive boolean, which is boxed to Boolean for
                // DataCallback<Boolean>, so onData never receives null here.
                @Override
                public void onData(boolean isSuccess){
                    callback.onData(isSuccess);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_deleteRelations(long nativeRef, ArrayList<Relation> updates, HashMap<String,Object> context, DataCallbackBool callback, DataCallbackCommonResult errorCallback);

        /**
         * Deletes by ProfileTarget instead of by Relation objects, and is otherwise adapted the
         * same way as deleteRelations.
         */
        @Override public void deleteRelationByParams(ArrayList<ProfileTarget> relations, final HashMap<String, Object> context, final DataCallback<Boolean> callback) {
            native_deleteRelationByParams(this.nativeRef, relations, context, new DataCallbackBool() {
                @Override
                public void onData(boolean isSuccess){
                    callback.onData(isSuccess);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_deleteRelationByParams(long nativeRef, ArrayList<ProfileTarget> relations, HashMap<String, Object> context, DataCallbackBool callback, DataCallbackCommonResult errorCallback);
        
        /**
         * The rule object is forwarded without any check on the Java side.
         */
        @Override public void searchRelation(SearchRelationRule rule, final HashMap<String,Object> context, final DataCallback<ArrayList<SearchRelationItem>> callback) {
            native_searchRelation(this.nativeRef, rule, context, new DataCallbackSearchRelationList() {
                @Override
                public void onData(ArrayList<SearchRelationItem>list){
                    callback.onData(list);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_searchRelation(long nativeRef, SearchRelationRule rule, HashMap<String,Object> context, DataCallbackSearchRelationList callback, DataCallbackCommonResult errorCallback);

        /**
         * searchKey goes through unchanged, so null or empty keys are not filtered here.
         */
        @Override public void searchRelationRemote(String searchKey, final HashMap<String,Object> context, final DataCallback<ArrayList<SearchRelationRemoteItem>> callback) {
            native_searchRelationRemote(this.nativeRef, searchKey, context, new DataCallbackSearchRemoteItemList() {
                @Override
                public void onData(ArrayList<SearchRelationRemoteItem> list){
                    callback.onData(list);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_searchRelationRemote(long nativeRef, String searchKey, HashMap<String,Object> context, DataCallbackSearchRemoteItemList callback, DataCallbackCommonResult errorCallback);

        /**
         * The result boolean is boxed in the same way as in deleteRelations.
         */
        @Override public void addRelation(AddRelationParam addRelationParam, final HashMap<String,Object> context, final DataCallback<Boolean> callback) {
            native_addRelation(this.nativeRef, addRelationParam, context, new DataCallbackBool() {
                @Override
                public void onData(boolean isSuccess){
                    callback.onData(isSuccess);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_addRelation(long nativeRef, AddRelationParam addRelationParam, HashMap<String,Object> context, DataCallbackBool callback, DataCallbackCommonResult errorCallback);

        /**
         * All targets in params go to native code in one call. onData reports one boolean for the
         * whole batch, not one per target.
         */
        @Override public void addBlacklist(ArrayList<ProfileTarget> params, final HashMap<String,Object> context, final DataCallback<Boolean> callback) {
            native_addBlacklist(this.nativeRef, params, context, new DataCallbackBool() {
                @Override
                public void onData(boolean isSuccess){
                    callback.onData(isSuccess);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_addBlacklist(long nativeRef, ArrayList<ProfileTarget> params, HashMap<String,Object> context, DataCallbackBool callback, DataCallbackCommonResult errorCallback);

        /**
         * Works like addBlacklist, with the same single boolean for the whole batch.
         */
        @Override public void removeBlacklist(ArrayList<ProfileTarget> params, final HashMap<String,Object> context, final DataCallback<Boolean> callback) {
            native_removeBlacklist(this.nativeRef, params, context, new DataCallbackBool() {
                @Override
                public void onData(boolean isSuccess){
                    callback.onData(isSuccess);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_removeBlacklist(long nativeRef, ArrayList<ProfileTarget> params, HashMap<String,Object> context, DataCallbackBool callback, DataCallbackCommonResult errorCallback);

        @Override public void getBlacklistCount(final HashMap<String,Object> context, final DataCallback<Integer> callback) {
            // The native count is a primitive int, boxed to Integer, so onData never receives
            // null.
            native_getBlacklistCount(this.nativeRef, context, new DataCallbackInt() {
                @Override
                public void onData(int count){
                    callback.onData(count);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_getBlacklistCount(long nativeRef, HashMap<String,Object> context, DataCallbackInt callback, DataCallbackCommonResult errorCallback);

        /**
         * The cursor and count are forwarded unchecked, as in listRelationByCursor.
         */
        @Override public void listBlacklistByCursor(BlackMember cursor, int count, final HashMap<String,Object> context, final DataCallback<BlackMemberResult> callback) {
            native_listBlacklistByCursor(this.nativeRef, cursor, count, context, new DataCallbackBlackMemberResult() {
                @Override
                public void onData(BlackMemberResult result){
                    callback.onData(result);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_listBlacklistByCursor(long nativeRef, BlackMember cursor, int count, HashMap<String,Object> context, DataCallbackBlackMemberResult callback, DataCallbackCommonResult errorCallback);

        /**
         * The list of BlackMember objects from native code is passed straight to the caller.
         */
        @Override public void listBlacklistByProfileTargets(ArrayList<ProfileTarget> params, final HashMap<String,Object> context, final DataCallback<ArrayList<BlackMember>> callback) {
            native_listBlacklistByProfileTargets(this.nativeRef, params, context, new DataCallbackBlackMemberList() {
                @Override
                public void onData(ArrayList<BlackMember>list){
                    callback.onData(list);
                }
            }, new DataCallbackCommonResult() {
                @Override
                public void onError(ResultCode result){
                    callback.onError(result.toString(), result.passthroughError, result);
                }
                @Override
                public void onSuccess(){
                    callback.onComplete();
                }
            });
        }
        private native void native_listBlacklistByProfileTargets(long nativeRef, ArrayList<ProfileTarget> params, HashMap<String,Object> context, DataCallbackBlackMemberList callback, DataCallbackCommonResult errorCallback);

    }
}
