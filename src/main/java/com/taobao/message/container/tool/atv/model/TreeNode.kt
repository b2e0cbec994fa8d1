package com.taobao.message.container.tool.atv.model

/**
 * A node of the container's component tree as the debug window draws it: a value and its
 * children.
 */
class TreeNode(val value: Any?) {

    val children = mutableListOf<TreeNode>()
}
