/*
 * Reads the face-shape switch from the Orange remote config group named by CONFIG_NAME, falling
 * back to "true" when no value is set.
 */
package com.alibaba.wireless.anchor.util

import com.taobao.orange.OrangeConfig

object OrangeAnchorUtil {
    private const val ENABLE_FACE_SHAPE = "enableFaceShape"
    private const val CONFIG_NAME = "anchor_standrad"
    @JvmStatic
    fun enableFaceShape(): Boolean {
        return StringUtil.parseBoolean(OrangeConfig.getInstance().getConfig(CONFIG_NAME, ENABLE_FACE_SHAPE, "true"))
    }

    /**
     * Returns "1" only when the config string is exactly "true"; any other value, including other
     * letter cases, gives "0".
     */
    @JvmStatic
    fun getEnableFaceShapeLevel(): String {
        return if (OrangeConfig.getInstance().getConfig(CONFIG_NAME, ENABLE_FACE_SHAPE, "true") == "true") "1" else "0"
    }


}
