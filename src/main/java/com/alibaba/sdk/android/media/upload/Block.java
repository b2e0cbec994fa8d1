package com.alibaba.sdk.android.media.upload;

/**
 * One block of a block upload: where it starts, its size and the bytes sent so far.
 */
class Block {
    long offset;
    long size;
    long sendBytes;
}
