/*
 * A LayoutInflater that resolves unqualified XML tag names by trying the android.widget,
 * android.webkit and android.app packages in turn. If none of them holds the class, it falls back
 * to the base class, which tries android.view. cloneInContext returns the same type, so inflaters
 * derived for other contexts keep this lookup.
 */
package com.alibaba.wireless.cyber.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 *  在LayoutInflater 下添加View铺平的前缀
 * android
 */
class CyberLayoutInflater (context: Context) : LayoutInflater(context) {
    override fun cloneInContext(newContext: Context): LayoutInflater {
        return CyberLayoutInflater(newContext)
    }

    @Throws(ClassNotFoundException::class)
    override fun onCreateView(name: String, attrs: AttributeSet) : View {
        // The first prefix whose class loads wins; for example, "TextView" resolves as
        // android.widget.TextView. A ClassNotFoundException moves on to the next prefix.
        for (prefix in sClassPrefixList) {
            try {
                val view = createView(name, prefix, attrs)
                if (view != null) {
                    return view
                }
            } catch (e: ClassNotFoundException) {
                // In this case we want to let the base class take a crack at it.
            }
        }

        return super.onCreateView(name, attrs);
    }

    companion object {
        private val sClassPrefixList = arrayOf(
            "android.widget.",
            "android.webkit.",
            "android.app."
        )
    }
}
