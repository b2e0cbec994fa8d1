package com.alibaba.wireless.seller.home.homepage.hometab

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.alibaba.wireless.dpl.component.tab.biz.TabV2
import com.alibaba.wireless.dpl.component.tab.biz.TabViewV2
import com.alibaba.wireless.util.DisplayUtil

/**
 * A tab view with one centered single-line text: 16sp normal when unselected and 18sp bold when
 * selected. Its width is fixed up front by measuring the title in a larger bold paint, so changing
 * size and weight on selection never changes the tab's width.
 */
class HomeTabView(ctx: Context, private val title: String?): RelativeLayout(ctx), TabViewV2.ICustomView {

    private val textView = AppCompatTextView(context)

    init {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.gravity = Gravity.CENTER
        // Using the platform text1 id lets code that looks up a tab's text view by that id find
        // this one.
        textView.id = android.R.id.text1
        textView.maxLines = 1

        // Width comes from the title measurement, not from WRAP_CONTENT, unless the title is
        // empty.
        val layoutParams = LayoutParams(getWidth(title), ViewGroup.LayoutParams.WRAP_CONTENT)

        addView(textView, layoutParams)
    }

    override fun getContentView(): View {
        return this
    }

    override fun update(tab: TabV2?) {
        // Width is recomputed only when the tab text differs from the constructor title. The
        // stored title itself is never replaced.
        if (title != tab?.text) {
            textView.layoutParams?.width = getWidth(tab?.text as String?)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 18f else 16f)
        textView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * The text is measured at 25sp with fake bold, wider than the 18sp selected style, plus 15dp
     * of padding. So a title of any length reserves room for its bold selected form. An empty or
     * null text falls back to WRAP_CONTENT.
     */
    private fun getWidth(text: String?): Int {
        if (TextUtils.isEmpty(text)) {
            return ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val paint = Paint()
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25f, context.resources.displayMetrics)
        paint.isFakeBoldText = true
        return paint.measureText(text).toInt() + DisplayUtil.dipToPixel(15f)
    }
}
