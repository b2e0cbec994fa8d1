package com.taobao.taolive.sdk.utils;

import android.os.Message;

/**
 * Stand-in for the live SDK's handler callback: receives the messages of a WeakHandler.
 */
public interface IHandler {

    void handleMessage(Message msg);
}
