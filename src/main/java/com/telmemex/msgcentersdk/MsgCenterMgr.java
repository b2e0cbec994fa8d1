/*
 * Exposes the message-center client as an abstract API implemented by the nested CppProxy, which
 * forwards each call to a native method together with a handle to the native object.
 * sharedInstance hands back the object produced on the native side; listeners, init and uninit,
 * login state, category and message fetches, read marks and push data all pass straight through.
 * Methods returning void report their outcome through the callback argument, while the getters
 * return synchronously. The native handle is released at most once, either by an explicit destroy
 * call or during finalization.
 */
package com.telmemex.msgcentersdk;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MsgCenterMgr {
    /**
     * Delegates to the native static method in CppProxy; the Java side keeps no cached copy, so
     * any reuse of one instance happens in native code.
     */
    public static MsgCenterMgr sharedInstance() {
        return CppProxy.sharedInstance();
    }

    /**
     * addListener and removeListener each pass the listener object as given to native code; Java
     * keeps no listener list of its own.
     */
    public abstract void addListener(MsgCenterEvent msgCenterEvent);

    public abstract void appWillEnterBackground();

    public abstract void appWillEnterForeground();

    /**
     * commitInit and commitUnInit return nothing; their result code is delivered through
     * ResultCodeFunc instead.
     */
    public abstract void commitInit(HostApp hostApp, ResultCodeFunc resultCodeFunc);

    public abstract void commitUnInit(ResultCodeFunc resultCodeFunc);

    public abstract void fetchAllCategories(MsgCategoriesFetchCallback msgCategoriesFetchCallback);

    public abstract void fetchMessages(MsgListParams msgListParams, MsgFetchCallback msgFetchCallback);

    public abstract void fetchSubscribedCategories(MsgCategoriesFetchCallback msgCategoriesFetchCallback);

    /**
     * Looks up by a string passed as code, unlike the read, notify and subscribe methods, which
     * take the category id as a long.
     */
    public abstract MsgCategoryEntity getMainCategoryEntityById(String code);

    public abstract MsgCategoryEntity getSubCategoryEntityById(String code);

    /**
     * Returns an int count for a long category id, while category entities carry cateId and
     * unreadNum as strings.
     */
    public abstract int getUnreadNum(long cateId);

    /**
     * login and logout each take only the account string and return nothing, with no callback, so
     * the caller gets no confirmation from Java.
     */
    public abstract void login(String account);

    public abstract void logout(String account);

    /**
     * Passes four strings of incoming push data straight through to native code without
     * inspection.
     */
    public abstract void onAccsDataNtf(String key, String body, String content, String sid);

    /**
     * onMsgDisplay and onMsgOpenDetail take a MsgEntity and return nothing, with no callback,
     * unlike setMsgReaded.
     */
    public abstract void onMsgDisplay(MsgEntity msgEntity);

    public abstract void onMsgOpenDetail(MsgEntity msgEntity);

    /**
     * Shares its callback type with fetchAllCategories and fetchSubscribedCategories, so one
     * handler type serves all three.
     */
    public abstract void refreshSubscribedCategories(MsgCategoriesFetchCallback msgCategoriesFetchCallback);

    public abstract void removeListener(MsgCenterEvent msgCenterEvent);

    public abstract void setAllMsgReaded(ResultCodeFunc resultCodeFunc);

    public abstract void setCategoryMsgReaded(long cateId, ResultCodeFunc resultCodeFunc);

    /**
     * Both category settings take the id as a long plus the new value, and report success through
     * ResultCodeFunc.
     */
    public abstract void setCategoryNotify(long cateId, MsgNotifyType msgNotifyType, ResultCodeFunc resultCodeFunc);

    public abstract void setCategorySubscribed(long cateId, boolean subscribe, ResultCodeFunc resultCodeFunc);

    public abstract void setMsgReaded(MsgEntity msgEntity, ResultCodeFunc resultCodeFunc);

    /**
     * Binds one native object: every override forwards to a matching native method, passing
     * nativeRef first so the native side can find its object.
     */
    private static final class CppProxy extends MsgCenterMgr {
        /**
         * Guards release so nativeDestroy runs at most once, even when an explicit destroy and
         * finalization overlap.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Opaque native handle; final and checked non-zero in the constructor, so it cannot change
         * after creation.
         */
        private final long nativeRef;

        private native void native_addListener(long nativeRef, MsgCenterEvent msgCenterEvent);

        private native void native_appWillEnterBackground(long nativeRef);

        private native void native_appWillEnterForeground(long nativeRef);

        private native void native_commitInit(long nativeRef, HostApp hostApp, ResultCodeFunc resultCodeFunc);

        private native void native_commitUnInit(long nativeRef, ResultCodeFunc resultCodeFunc);

        private native void native_fetchAllCategories(long nativeRef, MsgCategoriesFetchCallback msgCategoriesFetchCallback);

        private native void native_fetchMessages(long nativeRef, MsgListParams msgListParams, MsgFetchCallback msgFetchCallback);

        private native void native_fetchSubscribedCategories(long nativeRef, MsgCategoriesFetchCallback msgCategoriesFetchCallback);

        private native MsgCategoryEntity native_getMainCategoryEntityById(long nativeRef, String code);

        private native MsgCategoryEntity native_getSubCategoryEntityById(long nativeRef, String code);

        private native int native_getUnreadNum(long nativeRef, long cateId);

        private native void native_login(long nativeRef, String account);

        private native void native_logout(long nativeRef, String account);

        private native void native_onAccsDataNtf(long nativeRef, String key, String body, String content, String sid);

        private native void native_onMsgDisplay(long nativeRef, MsgEntity msgEntity);

        private native void native_onMsgOpenDetail(long nativeRef, MsgEntity msgEntity);

        private native void native_refreshSubscribedCategories(long nativeRef, MsgCategoriesFetchCallback msgCategoriesFetchCallback);

        private native void native_removeListener(long nativeRef, MsgCenterEvent msgCenterEvent);

        private native void native_setAllMsgReaded(long nativeRef, ResultCodeFunc resultCodeFunc);

        private native void native_setCategoryMsgReaded(long nativeRef, long cateId, ResultCodeFunc resultCodeFunc);

        private native void native_setCategoryNotify(long nativeRef, long cateId, MsgNotifyType msgNotifyType, ResultCodeFunc resultCodeFunc);

        private native void native_setCategorySubscribed(long nativeRef, long cateId, boolean subscribe, ResultCodeFunc resultCodeFunc);

        private native void native_setMsgReaded(long nativeRef, MsgEntity msgEntity, ResultCodeFunc resultCodeFunc);

        private native void nativeDestroy(long nativeRef);

        /**
         * Backs MsgCenterMgr.sharedInstance; the constructor is private and no Java code here
         * calls it, so proxies reach Java from native code through methods like this.
         */
        public static native MsgCenterMgr sharedInstance();

        private CppProxy(long nativeRef) {
            // A zero handle would leave every forwarded call without a native object, so
            // construction fails at once with a RuntimeException.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Public release entry point for code holding the proxy; finalize reaches it too.
         */
        public void _djinni_private_destroy() {
            // getAndSet flips the flag atomically and returns its old value: the first caller sees
            // false and destroys, every later caller sees true and skips.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Runs when the garbage collector finalizes the proxy, so a handle never destroyed
         * explicitly is still released; the atomic flag blocks a second release if destroy already
         * ran.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void addListener(MsgCenterEvent listener) {
            // Each override below is a one-line forward; none checks its arguments, so nulls and
            // ids reach native code unchanged.
            native_addListener(this.nativeRef, listener);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void removeListener(MsgCenterEvent listener) {
            native_removeListener(this.nativeRef, listener);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void commitInit(HostApp hostApp, ResultCodeFunc callback) {
            native_commitInit(this.nativeRef, hostApp, callback);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void commitUnInit(ResultCodeFunc callback) {
            native_commitUnInit(this.nativeRef, callback);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void login(String account) {
            native_login(this.nativeRef, account);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void logout(String account) {
            native_logout(this.nativeRef, account);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void appWillEnterForeground() {
            native_appWillEnterForeground(this.nativeRef);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void appWillEnterBackground() {
            native_appWillEnterBackground(this.nativeRef);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void fetchAllCategories(MsgCategoriesFetchCallback callback) {
            native_fetchAllCategories(this.nativeRef, callback);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void fetchSubscribedCategories(MsgCategoriesFetchCallback callback) {
            native_fetchSubscribedCategories(this.nativeRef, callback);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void refreshSubscribedCategories(MsgCategoriesFetchCallback callback) {
            native_refreshSubscribedCategories(this.nativeRef, callback);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void setCategorySubscribed(long cateId, boolean subscribe, ResultCodeFunc callback) {
            native_setCategorySubscribed(this.nativeRef, cateId, subscribe, callback);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void setCategoryNotify(long cateId, MsgNotifyType msgNotify, ResultCodeFunc callback) {
            native_setCategoryNotify(this.nativeRef, cateId, msgNotify, callback);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public MsgCategoryEntity getSubCategoryEntityById(String code) {
            // Returns whatever native code builds; the Java side adds no null check and makes no
            // copy.
            return native_getSubCategoryEntityById(this.nativeRef, code);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public MsgCategoryEntity getMainCategoryEntityById(String code) {
            return native_getMainCategoryEntityById(this.nativeRef, code);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void setMsgReaded(MsgEntity msg, ResultCodeFunc callback) {
            native_setMsgReaded(this.nativeRef, msg, callback);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void setAllMsgReaded(ResultCodeFunc callback) {
            native_setAllMsgReaded(this.nativeRef, callback);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void setCategoryMsgReaded(long cateId, ResultCodeFunc callback) {
            native_setCategoryMsgReaded(this.nativeRef, cateId, callback);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void fetchMessages(MsgListParams listParams, MsgFetchCallback callback) {
            native_fetchMessages(this.nativeRef, listParams, callback);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public int getUnreadNum(long cateId) {
            // Synchronous native query; the int comes straight back without conversion.
            return native_getUnreadNum(this.nativeRef, cateId);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void onMsgOpenDetail(MsgEntity msg) {
            native_onMsgOpenDetail(this.nativeRef, msg);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void onMsgDisplay(MsgEntity msg) {
            native_onMsgDisplay(this.nativeRef, msg);
        }

        @Override // com.telmemex.msgcentersdk.MsgCenterMgr
        public void onAccsDataNtf(String key, String body, String content, String sid) {
            // Argument order key, body, content, sid matches the native signature exactly.
            native_onAccsDataNtf(this.nativeRef, key, body, content, sid);
        }
    }
}
