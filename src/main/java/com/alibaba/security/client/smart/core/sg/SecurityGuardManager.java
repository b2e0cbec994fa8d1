/*
 * Proxies two calls into the security SDK: reading the app key from its static data store, and
 * running a LiteVM bytecode program over a byte array. parseLvData goes through fixed stages:
 * check the inputs, get the component, create an instance, call method 0, then destroy the
 * instance. It stops at the first failure of the early stages and returns null. Each failure is
 * logged with a numeric stage code, the live ID, version and scene, then queued on
 * WuKongEasyTrackManager.
 */
package com.alibaba.security.client.smart.core.sg;

import android.content.Context;
import android.content.ContextWrapper;

import com.alibaba.security.client.smart.core.track.WuKongEasyTrackManager;
import com.alibaba.security.client.smart.core.track.model.TrackLog;
import com.alibaba.security.common.util.ExceptionUtils;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.security.open.litevm.ILiteVMComponent;
import com.alibaba.wireless.security.open.litevm.LiteVMInstance;
import com.alibaba.wireless.security.open.litevm.LiteVMParamType;
import com.alibaba.wireless.security.open.litevm.LiteVMParameterWrapper;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

/**
 * @desc: 机器安全sdk的代理类
 */
public class SecurityGuardManager {

    private static final String TAG = "LrSecurityGuardManager";

    /**
     * AUTH_CODE and BIZ_ID are both passed to createLiteVMInstance, the first as the auth code and
     * the second as the business ID.
     */
    public static final String AUTH_CODE = "decrypt1_android";

    public static final String BIZ_ID = "decrypt1_android";

    /**
     * liteVMComponent为空异常
     */
    private static final int LRCLiteVMErrorInterface = 2;
    /**
     * 创建LiteVM实例异常
     */
    private static final int LRCLiteVMErrorInstance = 3;
    /**
     * 解密结果为空
     */
    private static final int LRCLiteVMErrorResult = 4;
    /**
     * 入参为空
     */
    private static final int LRCLiteVMErrorParameter = 1;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    private static final class HOLDER {
        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }

        /**
         * The JVM initializes HOLDER on the first getInstance call, so the single instance is
         * created then, exactly once.
         */
        private static final SecurityGuardManager INSTANCE = new SecurityGuardManager();
    }

    public static SecurityGuardManager getInstance() {
        return HOLDER.INSTANCE;
    }

    private SecurityGuardManager() {
    }

    /**
     * 从安全盾牌里获得当前的应用APPKEY
     */
    public String getAppKeyFromSecurityGuard(Context context) {
        // Written with its full name because the SDK's class has the same simple name as this one.
        com.taobao.wireless.security.sdk.SecurityGuardManager securityGuardManager =
                com.taobao.wireless.security.sdk.SecurityGuardManager.getInstance(
                        context);
        if (securityGuardManager != null) {
            IStaticDataStoreComponent aStaticDataStoreComp =
                    securityGuardManager.getStaticDataStoreComp();
            if (aStaticDataStoreComp != null) {
                return aStaticDataStoreComp.getAppKeyByIndex(0);
            }
        }
        // Falls back to an empty string when the SDK manager or its data store is null.
        return "";
    }


    /**
     * 通过LiteVM执行字节码处理数据，返回处理结果
     */
    public byte[] parseLvData(Context context, byte[] byteCode, byte[] data, long liveId, String version, String scene) {
        // Null and zero-length inputs are rejected with code 1 before the SDK is touched; for
        // example, an empty data array gives one error report and a null result.
        if (byteCode == null || data == null || byteCode.length == 0 || data.length == 0) {
            reportError(context, liveId, version, LRCLiteVMErrorParameter, "data is null", scene);
            return null;
        }
        byte[] result = null;
        //获取lite vm component
        ILiteVMComponent liteVMComponent = null;
        try {
            // A thrown exception and a null component both map to code 2.
            liteVMComponent =
                    com.taobao.wireless.security.sdk.SecurityGuardManager.getInstance(
                            new ContextWrapper(context)).getInterface(
                            ILiteVMComponent.class);
            if (liteVMComponent == null) {
                reportError(context, liveId, version, LRCLiteVMErrorInterface, "liteVMComponent == null", scene);
                return null;
            }
        } catch (Exception e) {
            //异常情况
            reportError(context, liveId, version, LRCLiteVMErrorInterface, ExceptionUtils.getStackTrace(e), scene);
            return null;
        }

        //创建lite vm实例
        LiteVMInstance liteVMInstance = null;
        try {
            // Code 3 covers a null instance or a thrown exception; in either case no instance
            // exists yet, so there is nothing to destroy.
            liteVMInstance = liteVMComponent.createLiteVMInstance(AUTH_CODE, BIZ_ID, byteCode, null);
            if (liteVMInstance == null) {
                reportError(context, liveId, version, LRCLiteVMErrorInstance, "liteVMInstance == null", scene);
                return null;
            }
        } catch (Exception e) {
            reportError(context, liveId, version, LRCLiteVMErrorInstance, ExceptionUtils.getStackTrace(e), scene);
            return null;
        }

        //执行字节方法，得到返回值
        LiteVMParameterWrapper[] params =
                new LiteVMParameterWrapper[]{new LiteVMParameterWrapper(LiteVMParamType.PARAM_TYPE.PARAM_TYPE_DATA,
                        data)};
        try {
            // Invokes method index 0 of the loaded bytecode with the data as its only parameter.
            // Failures here are reported with code 4 but do not return early, so the instance is
            // still destroyed below.
            result = liteVMComponent.callLiteVMByteMethod(liteVMInstance, 0, params);
            if (result == null || result.length == 0) {
                reportError(context, liveId, version, LRCLiteVMErrorResult, "result is null", scene);
            }
        } catch (Exception e) {
            //失败情况
            reportError(context, liveId, version, LRCLiteVMErrorResult, ExceptionUtils.getStackTrace(e), scene);
        }
        //销毁实例
        try {
            liteVMComponent.destroyLiteVMInstance(liteVMInstance);
        } catch (Exception e) {
        }
        // Null after an exception; otherwise whatever the call returned, which can be an empty
        // array.
        return result;
    }

    /**
     * Builds a LiteVM track log for the live ID and attaches the version, stage code, message or
     * stack trace, and scene; the version also serves as the upload key.
     */
    private void reportError(Context context, long liveId, String version, int error, String msg, String scene) {
        TrackLog trackLog = TrackLog.createLiteVmLog(context, liveId);
        trackLog.setResult(0);
        trackLog.addExtension("version", version);
        trackLog.addExtension("error", error);
        trackLog.addExtension("msg", msg);
        trackLog.addExtension("scene", scene);
        WuKongEasyTrackManager.getInstance().t(trackLog, version);
    }
}
