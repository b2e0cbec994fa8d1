/*
 * Computes the spacing around each item of a RecyclerView. Cells that do not span the full width
 * of a staggered grid get side gaps and a bottom line gap. Full-span cells, and rows under a
 * LinearLayoutManager, take their top and bottom offsets from the item's style binding instead.
 * getItemOffsets picks the case from the item's layout params or the layout manager. For the
 * padding case it hands off to topAndBottomPadding, which looks up the adapter's data at the
 * child's layout position.
 */
package com.alibaba.wireless.cyber.v2.view

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.wireless.cyber.v2.adapter.ICyberAdapter
import com.alibaba.wireless.cyber.v2.model.Component
import com.taobao.android.dinamicx.widget.utils.DXScreenTool

class StaggeredItemDecoration @JvmOverloads constructor(
    var needPadding: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * Spacing values are in ap units and are converted to pixels through DXScreenTool at use. The
     * middle value is applied to each inner side, so two neighbouring columns meet with 3 + 3 = 6
     * ap, the same as the 6 ap outer edge.
     */
    private var interItemSpacing = 6f
    private var interItemSpacingMiddle = 3f
    private var lineSpacing = 7f

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.findContainingViewHolder(view)

        if (viewHolder != null) {
            if (viewHolder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                val layoutParams: StaggeredGridLayoutManager.LayoutParams =
                    viewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams

                if (!layoutParams.isFullSpan && needPadding) {
                    // Even span indexes (0, 2, …) get the wide gap on the left and the half gap on
                    // the right. Odd indexes get the mirror image, so in a two-column grid each
                    // column's wide gap faces the outer edge.
                    if (layoutParams.spanIndex % 2 == 0) {
                        outRect.right = DXScreenTool.ap2px(view.context, interItemSpacingMiddle)
                        outRect.left = DXScreenTool.ap2px(view.context, interItemSpacing)
                    }

                    else {
                        outRect.left = DXScreenTool.ap2px(view.context, interItemSpacingMiddle)
                        outRect.right = DXScreenTool.ap2px(view.context, interItemSpacing)
                    }

                    outRect.bottom = DXScreenTool.ap2px(view.context, lineSpacing)
                }

                // This runs whether or not needPadding is set, so full-span cells always get
                // style-driven top and bottom offsets.
                if (layoutParams.isFullSpan) {
                    topAndBottomPadding(outRect, view, parent, state)
                }
            } else if (parent.layoutManager is LinearLayoutManager) {
                topAndBottomPadding(outRect, view, parent, state)
            }
        }
    }

    /**
     * Offsets are set only when the adapter is an ICyberAdapter; otherwise outRect keeps whatever
     * the caller passed in. Style paddings are used as given, without the ap-to-pixel conversion
     * applied above.
     */
    private fun topAndBottomPadding(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        val adapter = parent.adapter

        if (adapter is ICyberAdapter) {
            val item: Any = adapter.getData()[position]

            if (item is Component) {
                val paddingTop = item.template.getStyleBinding()?.run { paddingTop }
                val paddingBottom = item.template.getStyleBinding()?.run { paddingBottom }

                // Int.MIN_VALUE is treated as unset, like null, and becomes 0. For example,
                // paddingTop 12 gives top 12, while MIN_VALUE gives 0.
                outRect.top = if (paddingTop != null && paddingTop != Int.MIN_VALUE) paddingTop else 0
                outRect.bottom =
                    if (paddingBottom != null && paddingBottom != Int.MIN_VALUE) paddingBottom else 0
            } else {
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }

    /**
     * Nothing is drawn, so the spacing shows only as blank offsets.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }
}
