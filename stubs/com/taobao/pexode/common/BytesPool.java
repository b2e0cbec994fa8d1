// Stand-in for the decoder's byte buffer pool: hands out buffers of at least the asked size and
// keeps released ones for reuse.
package com.taobao.pexode.common;

import java.util.ArrayDeque;

public class BytesPool {

    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public synchronized byte[] offer(int size) {
        for (byte[] buffer : free) {
            if (buffer.length >= size) {
                free.remove(buffer);
                return buffer;
            }
        }
        return new byte[size];
    }

    public synchronized void release(byte[] buffer) {
        if (buffer != null) {
            free.push(buffer);
        }
    }
}
