package com.taobao.message.container.tool.atv.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.taobao.message.container.tool.atv.model.TreeNode

/**
 * Draws a tree of nodes as indented lines, one per node (its value), children under their parent.
 */
class AndroidTreeView(private val ctx: Context, private val root: TreeNode) {

    fun getView(): View {
        val layout = LinearLayout(ctx)
        layout.orientation = LinearLayout.VERTICAL
        addNode(layout, root, 0)
        return layout
    }

    private fun addNode(layout: LinearLayout, node: TreeNode, depth: Int) {
        layout.addView(TextView(ctx).apply {
            text = node.value?.toString() ?: ""
            setPadding(depth * 24, 0, 0, 0)
        })
        node.children.forEach { addNode(layout, it, depth + 1) }
    }
}
