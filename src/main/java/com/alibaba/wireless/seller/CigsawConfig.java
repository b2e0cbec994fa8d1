/*
 * Compile-time constants for the split-loading setup: three version labels, a mode flag and the
 * names of eight dynamic feature modules.
 */
package com.alibaba.wireless.seller;

public final class CigsawConfig {
    public static final String VERSION_NAME="4.14.20";
    public static final String CIGSAW_ID="4.14.20_5659907";
    public static final String DEFAULT_SPLIT_INFO_VERSION="4.14.20_1.0.0";
    public static final boolean CIGSAW_MODE = true;
    public static final String[] DYNAMIC_FEATURES = {"dynamic_magic_map","sdk_dynamic_debug","sdk_dynamic_flutter","sdk_dynamic_taopai","dynamic_video_tool","sdk_dynamic_artc","dynamic_ww","dynamic_imvideo",};

}
