/*
 * Defines a single size limit of 100 MiB, which is 104,857,600 bytes.
 */
package com.alibaba.wireless.im.ui.chat.file;

public class FileConstant {
    public static final long FILE_SIZE_LIMIT = 100L * 1024L * 1024L;
}
