/*
 * Groups fixed values used across the SDK into nested holder classes: error message strings,
 * numeric error codes, task status words, HTTP header names with a default content type, and
 * image-processing enums. Every plain field is static final and set from a literal or constant
 * expression, so Java treats it as a constant variable. Each nested class has its own static
 * block, which runs only when that nested class is initialized, independently of the outer class.
 */
package com.alibaba.sdk.android.media;

import com.alibaba.sdk.android.media.utils.FileTypeEnum;
import com.alibaba.wireless.depdog.Dog;

/**
 * Common constants
 *
 */
@Deprecated
public final class Constants {
    /**
     * Byte-size multipliers: MB is 1024 * 1024 = 1048576, so 2 * MB equals Config's 2097152-byte
     * default block size.
     */
    public static final int KB = 1024;
    public static final int MB = 1024 * 1024;

    static {
        // Reading KB, MB or any other constant variable here does not initialize this class, so
        // this block runs only when something else triggers initialization.
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Some messages begin with a space and some do not, so text built by concatenating them is
     * spaced differently depending on which one is used.
     */
    public static final class Error {

        public static final String UNKNOWN = " unknown error";
        public static final String RESUME_FAIL = " resumed upload fail";
        public static final String OPTIONS_BLOCKSIZE = " options blockSize cannot be <= 100 ";
        public static final String NAMESPACE_EMPTY = " namespace cannot be empty";
        public static final String NOT_TASK = " upload task cannot be found";
        public static final String NETWORK = " network is not connected";
        public static final String TOKEN_EMPTY = " generateToken cannot be empty";

        public static final String BLANK_URI = "uri is blank";
        public static final String FILE_BLANK = "file is not exists or is not file or is empty";
        public static final String DATA_EMPTY = "data cannot be empty";

        public static final String LISTENER = "listener == null";
        public static final String NOT_INIT = "upload must be init with UploadEngine before using";
        public static final String RECOVERY_FAIL = "recovery upload failed";

        public static final String SERVER_TOKEN = "InvalidToken";
        public static final String SERVER_SID = "InvalidSid";

        public static final String INIT_CONTEXT_WITH_NULL = " context can not be initialized with null";
        public static final String INIT_TOKEN_WITH_NULL = " tokenGenerator can not be initialized with null";
        public static final String INIT_APPKEY_GET_NULL = " get null appKey in security guard.";

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }
    }

    /**
     * RESUME_FAIL here (10110) shares only its name with Error.RESUME_FAIL; nothing in this class
     * links a code to a message, so each new code needs a value distinct from 20499 and the 101xx
     * and 102xx values already used.
     */
    public static final class ErrorCode {
        public static final int CANCEL_TASK = 20499;
        public static final int RESUME_FAIL = 10110;
        /** context为null */
        public static final int CONTEXT_NULL = 10201;
        /** appkey为空 */
        public static final int APPKEY_NULL = 10202;
        /** 初始化逻辑失败 */
        public static final int INIT_FAILED = 10203;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }
    }

    public static final class Info {

        public static final String FAIL = "failed";
        public static final String PAUSE = "pause";
        public static final String CANCEL = "cancel";
        public static final String SUCCESS = "success";

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }
    }

    /**
     * HTTP matches header names case-insensitively, so these spellings matter only to code that
     * compares strings exactly.
     */
    public static final class HTTP {

        public static final String TARGET_HOST = "Host";
        public static final String CONTENT_TYPE = "Content-Type";
        public static final String CONTENT_LEN = "Content-Length";
        public static final String CONN_DIRECTIVE = "Connection";
        public static final String CONN_KEEP_ALIVE = "Keep-Alive";
        public static final String USER_AGENT = "User-Agent";

        /**
         * 默认的content-type，未知文件类型，如二进制文件
         */
        public static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }
    }

    /**
     * 图片处理相关的常量
     *
     */
    public static final class ImageLoader {

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        /**
         * 水印位置常量
         *
         */
        public enum WatermarkPosition {

            /**
             * Numbers follow a 3x3 grid read left to right, top to bottom: number = row * 3 +
             * column + 1, so RIGHT_CENTER (row 1, column 2) is 1 * 3 + 2 + 1 = 6.
             */
            LEFT_TOP(1),
            LEFT_CENTER(4),
            LEFT_BOTTOM(7),
            CENTER_TOP(2),
            CENTER_CENTER(5),
            CENTER_BOTTOM(8),
            RIGHT_TOP(3),
            RIGHT_CENTER(6),
            RIGHT_BOTTOM(9);

            /**
             * Assigned only in the constructor and there is no setter, so each constant's position
             * number is fixed.
             */
            private int format;

            WatermarkPosition(int format) {

                this.format = format;
            }


            /**
             * Use this rather than ordinal(): constants are declared column by column, so
             * LEFT_CENTER has ordinal 1 but position number 4.
             */
            public int getFormat() {

                return format;
            }

        }

        /**
         * Each output format wraps the FileTypeEnum entry of the same type, so getFileTypeEnum()
         * turns a requested format into its file type.
         */
        public enum ImageFormat {

            PNG(FileTypeEnum.TYPE_PNG),
            WEBP(FileTypeEnum.TYPE_WEBP),
            BMP(FileTypeEnum.TYPE_BMP),
            JPG(FileTypeEnum.TYPE_JPG);

            private FileTypeEnum typeEnum;

            ImageFormat(FileTypeEnum typeEnum) {
                this.typeEnum = typeEnum;
            }

            public FileTypeEnum getFileTypeEnum() {
                return typeEnum;
            }
        }

        /**
         * Each constant carries a lowercase font identifier returned by getFormat(); Java names
         * and strings differ, e.g. ZHENHEI maps to wqy-zenhei and SHUSONG to fangzhengshusong.
         */
        public enum FontType {

            ZHENHEI("wqy-zenhei"),
            MICROHEI("wqy-microhei"),
            SHUSONG("fangzhengshusong"),
            KAITI("fangzhengkaiti"),
            HEITI("fangzhengheiti"),
            FANGSONG("fangzhengfangsong"),
            DROIDSANSFALLBACK("droidsansfallback");

            private String format;

            FontType(String format) {

                this.format = format;
            }


            public String getFormat() {

                return format;
            }

        }

    }
}
