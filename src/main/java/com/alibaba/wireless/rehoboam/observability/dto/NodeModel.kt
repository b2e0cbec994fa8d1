/*
 * Serializable record of one node's name, description and checked state.
 */
package com.alibaba.wireless.rehoboam.observability.dto

import java.io.Serializable

data class NodeModel(val nodeName: String, val nodeDesc: String, val nodeState: Boolean): Serializable
