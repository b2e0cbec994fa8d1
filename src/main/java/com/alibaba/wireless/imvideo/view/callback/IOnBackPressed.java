/*
 * Implementers must handle both a back press and an onPhoneReceive call.
 */
package com.alibaba.wireless.imvideo.view.callback;

public interface IOnBackPressed {
    void onBackPressed();

    void onPhoneReceive();
}
