/*
 * Process-wide singleton wrapping one native message-SDK business object. Its handle is created in
 * the constructor and passed as the first argument to each private native call. getInstance builds
 * it lazily, initializes the callback thread pools with it, and only then publishes it. Public
 * methods forward lifecycle events (init, uninit, background, foreground) and data-folder deletion
 * to native, and finalize releases the handle.
 */
package com.taobao.messagesdkwrapper.messagesdk;

import com.taobao.messagesdkwrapper.WrapperLoader;
import com.taobao.messagesdkwrapper.messagesdk.host.IHostApplication;
import com.taobao.messagesdkwrapper.messagesdk.internal.CallbackThreadPools;

public class MessageSDKBizMgr extends WrapperLoader {

    /** SubSDK类型*/
    public static final int Type_Name_SubSDK_AIMSDK = 0;

    /**
     * Volatile so the double-checked read in getInstance sees a fully constructed instance whose
     * thread pools are already initialized.
     */
    private static volatile MessageSDKBizMgr mInstance = null;
    /**
     * Handle to the native object; 0 means none, which finalize uses to skip destroy.
     */
    private long mNativeObject = 0;

    private MessageSDKBizMgr() {
        mNativeObject = createMessageBizMgrObject();
    }

    public static MessageSDKBizMgr getInstance() {

        if(mInstance == null) {
            synchronized (MessageSDKBizMgr.class) {
                if(mInstance == null) {
                    MessageSDKBizMgr instance = new MessageSDKBizMgr();
                    //初始化回调线程池
                    CallbackThreadPools.getInstance().init(instance);
                    // Assigned last, so another thread passing the first null check never gets an
                    // instance before CallbackThreadPools.init has run with it.
                    mInstance = instance;
                }
            }
        }

        return mInstance;
    }

    private native long createMessageBizMgrObject();

    /**
     * 初始化IMSDK
     * @param hostApplication
     */
    public void initMessageSDK(IHostApplication hostApplication) {

        initMessageSDK(mNativeObject, hostApplication);
    }

    /**
     * 反初始化IMSDK
     */
    public void unInitMesageSDK() {

        unInitMessageSDK(mNativeObject);
    }

    public void appDidEnterBackground() {

        // Any Throwable from native here is printed and swallowed; the foreground call below has
        // no such guard and lets errors propagate.
        try {
            appDidEnterBackground(mNativeObject);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void appWillEnterForeground() {
        appWillEnterForeground(mNativeObject);
    }

    /**
     * 删除Sub SDK的数据目录
     *
     * @param strDataPath 数据目录
     * @param typeNameSubSDK Sub SDK类型{@link #Type_Name_SubSDK_AIMSDK}
     * @return native层返回的结果
     */
    public boolean deleteSubSDKDataFolder(String strDataPath, int typeNameSubSDK) {

        boolean result = deleteSubSDKDataFolder(mNativeObject, strDataPath, typeNameSubSDK);

        return result;
    }

    /// C++端接口
    private native void initMessageSDK(long nativeObject, IHostApplication hostApplication);
    private native void unInitMessageSDK(long nativeObject);

    private native void destroy(long nativeObject);

    private native void appDidEnterBackground(long nativeObject);

    private native void appWillEnterForeground(long nativeObject);

    public native void onRunTask(long pUserContext);
    public native void onAccsConnect();
    public native void onAccsDisconnect();
    public native void onAccsDataNtf(String dataId, String service, String bizCode, String data);


    private native boolean deleteSubSDKDataFolder(long nativeObject, String strDataPath, int typeNameSubSDK);

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if(mNativeObject != 0) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
    }

}
