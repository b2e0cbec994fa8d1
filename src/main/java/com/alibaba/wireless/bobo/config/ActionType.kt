package com.alibaba.wireless.bobo.config

/**
 * Types of the decision engine's actions that run a BoBo mission. value is the type name the
 * action carries, written like the scene and mission names (the code gives no spelling).
 */
enum class ActionType(val value: String) {
    REVOKE_REMOTE_API("revokeRemoteApi"),
    LOCAL_EXECUTE("localExecute"),
    REMIND("remind")
}
