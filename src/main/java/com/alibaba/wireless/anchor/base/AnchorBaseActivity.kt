/*
 * Base activity that makes the status bar translucent, then runs the subclass setup in a fixed
 * order: beforeCreate, the content view from layoutId, initWidget, initEvent. A layoutId of 0
 * throws before any view is set, and afterCreate is left for subclasses to call.
 */
package com.alibaba.wireless.anchor.base

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * 主播侧MVC基础ACTIVITY（kt)
 */
abstract class AnchorBaseActivity : AppCompatActivity() {

    abstract val layoutId: Int


    open fun beforeCreate() {}

    open fun afterCreate() {}


    open fun initWidget() {

    }

    abstract fun initEvent()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.beforeCreate()
        if (layoutId == 0) {
            throw IllegalArgumentException("layout cannot be null!")
        } else {
            setContentView(layoutId)
        }
        this.initWidget()
        this.initEvent()
    }


}
