package com.alibaba.wireless.user;

import android.os.Bundle;

/**
 * A sign-in listener that also gets the outcome as a code: 1 success, 2 cancel, 0 failure,
 * 3 sign-out (with its type in the bundle).
 */
public interface MultiLoginListener extends LoginListener {

    void onCallback(int callbackType, Bundle bundle);
}
