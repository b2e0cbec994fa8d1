/*
 * Holds a native key/value dictionary, which the constructor creates and which close or finalize
 * releases. The setters and parseString check the handle, then forward to native code and return
 * its int status. nPtr has package access, so other classes in this package can read the handle.
 */
package com.taobao.taopai.media.ff;

import java.io.Closeable;

public final class Dictionary
    implements Closeable
{
    /**
     * Zero after close; every operation except close then throws IllegalStateException.
     */
    long nPtr;

    public Dictionary()
    {
        nPtr = nInitialize();
    }

    public int parseString(String string)
    {
        // Uses "=" between key and value and ":" between pairs, for example "a=1:b=2".
        return parseString(string, DEFAULT_KEY_VALUE_SEP, DEFAULT_PAIRS_SEP);
    }

    public int parseString(String string, String keyValueSeparators, String pairsSeparators)
    {
        jniGuard();
        // The getClass() calls make a null argument throw NullPointerException before it reaches
        // native code.
        string.getClass();
        keyValueSeparators.getClass();
        pairsSeparators.getClass();

        return nParseString(nPtr, string, keyValueSeparators, pairsSeparators);
    }

    public int set(String key, long value)
    {
        jniGuard();

        return nSetI(nPtr, key, value);
    }

    public int set(String key, String value)
    {
        jniGuard();

        return nSet(nPtr, key, value);
    }

    public int setSize(String key, int width, int height)
    {
        jniGuard();

        return nSetSize(nPtr, key, width, height);
    }

    public int setRational(String key, int num, int den)
    {
        jniGuard();

        return nSetRational(nPtr, key, num, den);
    }

    @Override
    public void close()
    {
        // The zero check makes repeated close calls, including finalize after an explicit close,
        // do nothing.
        if (0 != nPtr) {
            nDispose(nPtr);
            nPtr = 0;
        }
    }

    private void jniGuard()
    {
        if (0 == nPtr) {
            throw new IllegalStateException();
        }
    }

    @Override
    protected void finalize()
    {
        close();
    }

    private static native long nInitialize();

    private static native void nDispose(long dict);

    private static native int nSet(long dict, String key, String value);

    private static native int nSetI(long dict, String key, long value);

    private static native int nSetSize(long dict, String key, int width, int height);

    private static native int nSetRational(long dict, String key, int num, int den);

    private static native int nParseString(long dict, String string, String keyValueSeparators, String pairsSeparators);

    public static final String DEFAULT_KEY_VALUE_SEP = "=";

    public static final String DEFAULT_PAIRS_SEP = ":";
}
