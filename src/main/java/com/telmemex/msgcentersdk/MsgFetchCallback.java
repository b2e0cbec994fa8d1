package com.telmemex.msgcentersdk;

/**
 * Handle that the host passes to the native message-centre SDK through {@link MsgCenterMgr};
 * only the native side calls back on it.
 */
public interface MsgFetchCallback {
    void onResult(MsgListEntity messages);
}
