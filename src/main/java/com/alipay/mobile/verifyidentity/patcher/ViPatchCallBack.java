package com.alipay.mobile.verifyidentity.patcher;

/**
 * Told the outcome of a verification patch run.
 */
public interface ViPatchCallBack {
}
