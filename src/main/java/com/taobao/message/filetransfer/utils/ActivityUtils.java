/*
 * Null checks that return their argument, so a caller can check and assign in one expression; a
 * null throws NullPointerException, carrying the message when one is given.
 */
package com.taobao.message.filetransfer.utils;

/**
 * Checks of the file pages' collaborators.
 */
public class ActivityUtils {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
