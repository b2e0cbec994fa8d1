package com.alibaba.wireless.cyber.v2.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.wireless.cyber.v2.context.CyberContext

/**
 * Debug overlay of a cyber page: a small label in the top corner naming the page's biz and how
 * many structure nodes and components its protocol holds.
 */
class DebugProtocolView(context: Context, cyberContext: CyberContext?) : TextView(context) {

    init {
        val protocol = cyberContext?.protocol
        text = "biz=${cyberContext?.biz}, subBiz=${cyberContext?.subBiz}, " +
            "structure=${protocol?.structure?.size ?: 0}, component=${protocol?.component?.size ?: 0}"
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.argb(0x99, 0, 0, 0))
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.END
        )
    }
}
