/*
 * Stand-in for the ARanger IPC SDK's exception, thrown by the ACCS service callbacks.
 */
package com.taobao.aranger.exception;

public class IPCException extends Exception {

    public IPCException(String message) {
        super(message);
    }
}
