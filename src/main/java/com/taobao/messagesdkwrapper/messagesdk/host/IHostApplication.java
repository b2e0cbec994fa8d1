/*
 * Abstract host contract that a subclass fills in. It supplies the environment type, the Mtop, UT,
 * FullLink, Accs, log and configurable proxies, and the file and data paths. It also supplies
 * mappings between biz domains, prefixes, types and identifiers, app and device details, server
 * time, and decryption of data. Most members are abstract. Only isCombineDataBase,
 * getMessageSDKDataDirVer and forceCloseFTS carry defaults (false, 0 and null), and a subclass may
 * override them. Two groups of int constants, EnvType_ and DBType_, each number their cases from
 * 0.
 */
package com.taobao.messagesdkwrapper.messagesdk.host;

import com.taobao.messagesdkwrapper.messagesdk.model.AccessID;
import com.taobao.messagesdkwrapper.messagesdk.model.ICallbackResultCode;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.util.List;

/*
* SDK HOST application, host must do work
* */
public abstract class IHostApplication {

    // EnvType
    /**
     * daily环境，用于日常测试开发
     */
    public static final int EnvType_Daily = 0;
    /**
     * pre release环境，用于上线前预览
     */
    public static final int EnvType_PreRelease = 1;
    /**
     * release环境，用于正式上线
     */
    public static final int EnvType_Release = 2;
    /**
     * develop环境
     */
    public static final int EnvType_Develop = 3;

    /**
     * The result can be compared with the EnvType_ constants: 0 daily, 1 pre-release, 2 release, 3
     * develop.
     */
    public abstract int getEnvType();

    public abstract AccessID getAccessID(String accessSpace);

    public abstract IMtopProxy getMtopProxy(String bizDomain, int bizType);

    public abstract void downloadFile(String diskKey, String filePath, ICallbackResultCode<Boolean> callback);

    public abstract IUTProxy getUTProxy();

    public abstract IFullLink getFullLink(String bizDomain, int accsType);

    public abstract IAccsProxy getAccsProxy();

    public abstract ILog getLogProxy();

    public abstract IConfigurableProxy getConfigurableProxy();

    public abstract String getFullLinkTraceID(String value);

    public abstract String getIMPaaSFilePath();

    public abstract String getDataDir();
    public abstract String getResourceDir();

    public abstract String prefixFromBizDomain(String bizDomain);
    public abstract String bizDomainFromPrefix(String prefix);
    public abstract String typeFromBizDomain(String bizDomain);
    public abstract String bizDomainFromType(String type);
    public abstract String paasAppkeyFromOwnerIdentifier(String wxaOwnerIdentifier, int wxaChannelType);
    public abstract String getAppKey();
    public abstract String getAppName();
    public abstract String getAppVersion();
    public abstract String getAppLocale();

    public abstract Target targetFromIdentifier(String identifier, int bizType);
    public abstract String spell(String identifier);

    // -- DB router
    public abstract String simpleSpell(String identifier);
    public abstract boolean isAlwaysRoamMsgInSingleConv(); // 是否统一采用异步拉消息方式
    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isCombineDataBase() {    // 是否使用大版本合并库
        return false;
    }

    /**
     * Ignores the identifier and returns 0 unless a subclass overrides it.
     */
    public int getMessageSDKDataDirVer(String identifier){
        return 0;
    }

    /**
     * 上层业务强制设置某些消息类型关闭 FTS（全文检索）
     * @return 需要关闭 FTS 的消息类型
     */
    public List<Integer> forceCloseFTS() {
        // The default null names no message types; an override returns the type codes to switch
        // off.
        return null;
    }
    // ---------

    public abstract long getServerMilliTime();
    public abstract String getPaasAppKey();
    public abstract String getTimeZone();
    public abstract String getDeviceId();

    // -- device
    public abstract String getDeviceName();
    public abstract String getDeviceType();
    public abstract String getOSName();
    public abstract String getOSVersion();
    public abstract String getDeviceLocale();

    public abstract String decryptBySecurityGuard(String data);

    // DBType
    public static final int DBType_Message = 0;
    public static final int DBType_Conversation = 1;
    public static final int DBType_Profile = 2;
    public static final int DBType_Group = 3;
}
