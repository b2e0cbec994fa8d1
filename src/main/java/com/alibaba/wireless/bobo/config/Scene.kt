package com.alibaba.wireless.bobo.config

/**
 * The room a BoBo runtime serves. value is the scene name the backend's actions carry; the runtime
 * class of a scene is named after it (BoBo + value).
 */
enum class Scene(val value: String) {
    ANCHOR_LIVE_ROOM("anchorLiveRoom")
}
