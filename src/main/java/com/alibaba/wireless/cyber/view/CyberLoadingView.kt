/*
 * A vertical LinearLayout with centred content that shows a loading layout. fill inflates that
 * layout into the view itself, sets orientation and gravity, and returns the same instance for
 * chaining.
 */
package com.alibaba.wireless.cyber.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alibaba.wireless.seller.R

open class CyberLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Uses an inflater from the view's own context unless the caller supplies one.
     */
    fun fill(layoutInflater: LayoutInflater = LayoutInflater.from(context)): CyberLoadingView {
        layoutInflater.inflate(R.layout.layout_loading, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        return this
    }
}
