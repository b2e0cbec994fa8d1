/*
 * Context whose fields all default, so Env() needs no arguments.
 */
package com.alibaba.wireless.bobo.config

data class Env(
    val name:String = "BOBO",
    val scene: Scene = Scene.ANCHOR_LIVE_ROOM,
    val liveId: String = ""
)
