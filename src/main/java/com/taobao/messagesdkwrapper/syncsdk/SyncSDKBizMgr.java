/*
 * Declares an empty class with no members beyond the default constructor.
 */
package com.taobao.messagesdkwrapper.syncsdk;

public class SyncSDKBizMgr {
}
