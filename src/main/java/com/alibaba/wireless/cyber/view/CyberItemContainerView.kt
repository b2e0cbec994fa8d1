/*
 * A FrameLayout that wraps one rendered item. On construction it gives itself a fixed view id and
 * full-width, content-height ConstraintLayout params. update(itemModel) manages a centred "view
 * data" debug label while a dinamic tool setting is on, and attaches a data-board overlay while
 * the board is open. The label is created once and reused. The current model is stored in its tag,
 * so the click listener always reads the item most recently passed to update.
 */
package com.alibaba.wireless.cyber.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.alibaba.wireless.container.cache.ContainerCache
import com.alibaba.wireless.cyber.model.ItemModel
import com.alibaba.wireless.cyber.v2.common.isDataBoardOpen
import com.alibaba.wireless.roc.debug.DataBoardManager
import com.alibaba.wireless.roc.debug.DinamicSettings
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.AppUtil
import com.alibaba.wireless.util.DisplayUtil

class CyberItemContainerView @JvmOverloads constructor(
    context: Context,
    private val disableCyberContainerMiniHeight: Boolean = false,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var debugView: TextView? = null
    private fun init() {
        id = R.id.cyber_item_container
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // A 1-pixel minimum keeps the measured height above zero even with empty content. The
        // data-board callback in update relies on that when it checks measuredHeight > 0.
        if (!disableCyberContainerMiniHeight) {
            minimumHeight = 1
        }
        layoutParams = params
    }

    /**
     * Runs after the property initializers, so debugView is already null when init() sets the id
     * and params.
     */
    init {
        init()

    }
    fun update(itemModel: ItemModel) {
        if (DinamicSettings.isDinamicToolOpen) {
            // The label is built only on the first update while the tool is on. Later calls just
            // retag it at the else branch.
            if (debugView == null) {
                debugView = TextView(context)
                debugView?.text = "查看数据"
                debugView?.textSize = 13f
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = DisplayUtil.dipToPixel(4f).toFloat()
                drawable.setColor(Color.parseColor("#A0ff5900"))
                debugView?.background = drawable
                debugView?.setPadding(4, 4, 4, 4)
                debugView?.setTextColor(Color.WHITE)
                debugView?.tag = itemModel
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER
                debugView?.setLayoutParams(layoutParams)
                addView(debugView)
                // On click, the tagged model's protocol and data are written as pretty-printed
                // JSON into the "cyber_info_cache" ContainerCache, or as empty strings if there is
                // no model. An activity is then started by action, limited to this app's package.
                // NEW_TASK is needed because the start comes from the application context rather
                // than an activity.
                debugView?.setOnClickListener(OnClickListener {
                    val model = debugView?.getTag() as ItemModel?
                    val cache = ContainerCache("cyber_info_cache")
                    cache.put(
                        "protocol",
                        if (model == null) "" else JSON.toJSONString(model.protocol, true)
                    )
                    cache.put("data", if (model == null) "" else JSON.toJSONString(model.data, true))
                    val intent = Intent("com.alibaba.cyber.component.info")
                    intent.putExtra("name", model?.protocol?.componentType)
                    intent.putExtra("version", model?.protocol?.version)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.setPackage(AppUtil.getPackageName())
                    AppUtil.getApplication().startActivity(intent)
                })
            } else {
                debugView?.setTag(itemModel)
            }
            debugView?.setVisibility(VISIBLE)
        } else {
            // Turning the tool off only hides the label and leaves it attached, so turning it back
            // on just shows it again.
            if (debugView?.getVisibility() == VISIBLE) {
                debugView?.setVisibility(GONE)
            }
        }
        // protocol and componentType must be non-null here, because the !! throws otherwise.
        if (isDataBoardOpen()) {
            DataBoardManager.update(itemModel.data?.getJSONObject("trackInfo"), this,
                itemModel.protocol?.componentType!!, object : DataBoardManager.DataCallback{
                    override fun update(view: View) {
                        // The overlay waits for the next layout pass. The listener removes itself
                        // on first call, so it fires once, and the view is added only if this
                        // container has nonzero height by then.
                        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                                if(measuredHeight > 0) {
                                    addView(view)
                                }
                            }
                        })
                    }

                })
        }


    }
}
