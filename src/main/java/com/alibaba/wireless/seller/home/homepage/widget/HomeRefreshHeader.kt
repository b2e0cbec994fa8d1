/*
 * Pull-to-refresh header that turns the base view's refresh callbacks into a state and shows one
 * of four tip strings next to a loading image. reset, refreshing, pullToRefresh and
 * releaseToRefresh all pass through changeToState, which updates the text only when the state
 * changes. Pull progress, errors and the label setters are ignored, so the text always comes from
 * the fixed tip array.
 */
package com.alibaba.wireless.seller.home.homepage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.LongDef
import com.alibaba.wireless.image.fresco.view.AlibabaImageView
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.widget.loadinglayout.RefreshBaseView
import com.taobao.phenix.request.SchemeInfo

// 2130969047 is the default style attribute resource
class HomeRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 2130969047)
        : RefreshBaseView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Long constants for the header state, restricted through the RefreshState annotation.
         */
        const val NONE = 0L
        const val PULL_TO_REFRESH = 1L
        const val RELEASE_TO_REFRESH = 2L
        const val REFRESHING = 3L
        const val HIDE = 4L

        @Retention(AnnotationRetention.SOURCE)
        @LongDef(
            NONE,
            PULL_TO_REFRESH,
            RELEASE_TO_REFRESH,
            REFRESHING,
            HIDE
        )
        annotation class RefreshState
    }

    /**
     * Starts equal to NONE, so a reset() before any other state change returns early and leaves
     * the layout's own text.
     */
    @RefreshState
    private var mState : Long = 0

    /**
     * Index 0 is shown for pull, 1 for release, 2 for refreshing and 3 for the reset state,
     * matching changeToState.
     */
    private val mDefaultRefreshTips  = arrayOf(context.getString(2131822777),
        context.getString(2131822782),
        context.getString(2131822780),
        context.getString(2131822779))

    private var mRefreshTipView : TextView

    /**
     * Inflates the layout into this view before the views are looked up, so mRefreshTipView is set
     * before any callback runs.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(2131494128, this, true)
        val imageView = findViewById<AlibabaImageView>(R.id.uik_refresh_header_img)
        mRefreshTipView = findViewById(R.id.uik_refresh_text)
        imageView.setImageUrl(SchemeInfo.wrapRes(R.drawable.mro_loading))
    }

    override fun reset() {
        changeToState(HomeRefreshHeader.NONE)
    }

    override fun refreshing() {
        changeToState(HomeRefreshHeader.REFRESHING)
    }

    /**
     * Progress is not shown; the text changes only on discrete state transitions.
     */
    override fun pulling(progress: Int) {
    }

    override fun pullToRefresh() {
        changeToState(HomeRefreshHeader.PULL_TO_REFRESH)
    }

    override fun releaseToRefresh() {
        changeToState(HomeRefreshHeader.RELEASE_TO_REFRESH)
    }

    override fun error() {
    }

    override fun setPullLabel(pullLabel: String?) {
    }

    override fun setRefreshingLabel(refreshingLabel: String?) {
    }

    override fun setReleaseLabel(releaseLabel: String?) {
    }

    private fun changeToState(@RefreshState state: Long) {
        // Repeated callbacks with the same state leave the text untouched.
        if (mState == state) {
            return
        }
        mState = state
        // HIDE has no branch, so it is stored as the state but keeps whatever text was last shown.
        if (mState == HomeRefreshHeader.NONE) {
            mRefreshTipView!!.text = mDefaultRefreshTips[3]
        } else if (mState == HomeRefreshHeader.PULL_TO_REFRESH) {
            mRefreshTipView!!.text = mDefaultRefreshTips[0]
        } else if (mState == HomeRefreshHeader.RELEASE_TO_REFRESH) {
            mRefreshTipView!!.text = mDefaultRefreshTips[1]
        } else if (mState == HomeRefreshHeader.REFRESHING) {
            mRefreshTipView!!.text = mDefaultRefreshTips[2]
        }
    }
}
