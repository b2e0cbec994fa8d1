/*
 * Shows a popup menu anchored to a view as two PopupWindows, an arrow image and a grid of items,
 * both built and shown in a task posted to the UI handler. Picking an item forwards the click to
 * the listener and dismisses both windows, and dismissing the grid also closes the arrow.
 */
package com.taobao.message.chat.component.messageflow.menuitem

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.PopupWindow
import com.alibaba.wireless.seller.R
import com.taobao.message.kit.util.UIHandler
import com.taobao.message.uikit.util.DisplayUtil

class MenuWindow(private val context: Activity, private val attachView: View, private val data: List<MessageMenuItem>, private val isBelow: Boolean = false, private val isLeft: Boolean = false, private val isCenter:Boolean = false, private val listener: AdapterView.OnItemClickListener) {

	@Volatile
	private var tipIsDismiss = false

	fun showTips(callback:()->Unit) {

		UIHandler.post {
			// Nothing is shown if the given activity or the anchor's activity is already finishing
			// when the posted task runs.
			if (!context.isFinishing) {
				if (attachView.context is Activity) {
					val context = attachView.context as Activity
					if (context.isFinishing) {
						return@post
					}
				}
				val iv = ImageView(context)
				iv.setImageDrawable(context.getResources().getDrawable(R.drawable.alimp_msg_tip_arrow))

				iv.rotation = if (isBelow) 180F else 0F

				val arrowWindow = PopupWindow(iv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				mTipArrowWindow = arrowWindow
				arrowWindow.setBackgroundDrawable(ColorDrawable())
				// Measuring with unspecified specs gives the arrow its natural size, which the
				// offsets below read.
				arrowWindow.getContentView().measure(0, 0)


				val contentView = LayoutInflater.from(context).inflate(R.layout.alimp_message_menu_layout, null, false) as ViewGroup
				val menuGV = contentView.findViewById(R.id.menu_layout_grid) as GridView
				menuGV.isVerticalScrollBarEnabled = (false)
				menuGV.setOnItemClickListener { parent, view, position, id ->
					listener.onItemClick(parent, view, position, id)
					dismiss()
				}

				val adapter = MenuGridAdapter(context)

				menuGV.setAdapter(adapter)
				adapter.setData(data)



				// Each row holds at most five items, so 7 items give 44 + 54×5 = 314 dp wide, two
				// rows, and 44×2 + 24 + 10 = 122 dp high.
				val tipViewWidth = DisplayUtil.dip2px(44f) + DisplayUtil.dip2px(54f) * (if (data.size < 5) data.size else 5)
				val lineCount = Math.ceil(data.size / 5.0)
				val tipViewHeight = (DisplayUtil.dip2px((context as Context?)!!, 44f) * lineCount).toInt() + DisplayUtil.dip2px(24f) + DisplayUtil.dip2px(10f) * (lineCount - 1).toInt()
				val viewWindow = PopupWindow(contentView, tipViewWidth, tipViewHeight)
				mTipViewWindow = viewWindow
				viewWindow.setOutsideTouchable(true)
				viewWindow.setBackgroundDrawable(ColorDrawable())
				viewWindow.getContentView().measure(0, 0)
				viewWindow.setOnDismissListener {
					if (mTipArrowWindow.isShowing()) {
						mTipArrowWindow.dismiss()
					}
				}
				// Above the anchor, the y offset lifts the grid by the anchor's height, half the
				// arrow and the grid's own height; below the anchor, it drops the grid by half the
				// arrow.
				viewWindow.showAsDropDown(attachView, if (isCenter) attachView.measuredWidth / 2 - tipViewWidth / 2 else DisplayUtil.dip2px(-10f), if (isBelow) iv.measuredHeight / 2 else -attachView.measuredHeight - iv.measuredHeight / 2 - tipViewHeight)
				// When the grid is wider than the anchor, the arrow's left edge goes to the
				// anchor's middle; otherwise the arrow goes roughly under the grid's middle.
				val offset = if (tipViewWidth > attachView.measuredWidth) attachView.measuredWidth / 2 else tipViewWidth / 2 - iv.measuredWidth / 2
				arrowWindow.showAsDropDown(attachView, if (isCenter) attachView.measuredWidth / 2 - iv.measuredWidth / 2 else offset, if (isBelow) 0 else -attachView.measuredHeight - iv.measuredHeight)

				tipIsDismiss = false
			}
		}
	}

	/**
	 * Both lateinit windows are set only inside the posted task, so this must not run before
	 * showTips has shown them.
	 */
	fun dismiss() {
		mTipViewWindow.dismiss()
		mTipArrowWindow.dismiss()

	}
	lateinit var mTipArrowWindow: PopupWindow
	lateinit var mTipViewWindow: PopupWindow
}
