/*
 * A FrameLayout that inflates a layout holding a ViewPager2 and a row of indicator bars, pages a
 * list of StaticBannerBean through a SupportVideoAdapter, and keeps the highlighted bar in step
 * with the selected page. The adapter is built only when the context resolves to a
 * FragmentActivity; setData hands the list to it and then wires the pager and rebuilds the
 * indicators. Page changes go through one internal callback, which forwards to an optional outer
 * callback, moves the highlight and tells the adapter which item is shown. Detaching drops the
 * adapter and pager, and reattaching rebuilds them and replays the last list and link.
 */
package com.alibaba.wireless.livecore.dinamicx.assist.follow

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment
import com.alibaba.wireless.livecore.dinamicx.assist.video.SupportVideoAdapter
import com.alibaba.wireless.roc.component.ComponentContext
import com.alibaba.wireless.roc.component.page.PageContext
import com.alibaba.wireless.seller.R

class BannerContainer @JvmOverloads constructor(private val mPageContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1):FrameLayout(mPageContext, attrs, defStyleAttr) {

    /* 轮播数据 */
    private var mList: List<StaticBannerBean>? = null

    /**
     * Both mutable fields here live in the companion, so every BannerContainer instance shares one
     * value of each.
     */
    companion object {
        @JvmField
        var resourceId = ""

        const val TAG = "RRye"

        const val TYPE_CONTENT = "content"
        const val TYPE_OFFER = "offer"

        /**
         * Written by setData and passed back into setData when onAttachedToWindow rebuilds the
         * view.
         */
        @JvmField
        var mLinkUrl: String? = null
    }

    private var mViewPager: ViewPager2? = null


    private var mRoot: View? = null
    /* 自定义indicator容器 */
    private lateinit var mIndicatorLayout: LinearLayout

    /* indicator normal shape */
    private var normalImage = R.drawable.indicator_shape_dot
    /* indicator selected shape */
    private var checkedImage = R.drawable.indicator_shape_dot_selected
    /**
     * Optional outer listener; mOnPageChangeCallback forwards each pager event to it when it is
     * non-null.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /* ViewPage的adapter */
    private var mFragmentAdapter: SupportVideoAdapter? = null


    /* 每个indicator的间距 */
    private var indicatorMargin = dpToPx(2)


    /* ViewPage上次位置 */
    private var lastPosition = 0

    /* ViewPage的getOffscreenPageLimit */
    private var offscreenPageLimit = 3

    private var selectedAllBtn = true

    /**
     * The one callback registered on the pager; it forwards to onPageChangeCallback and, on
     * selection, also does the container's own indicator and adapter work.
     */
    private val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (onPageChangeCallback != null) {
                onPageChangeCallback!!.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (onPageChangeCallback != null) {
                onPageChangeCallback!!.onPageSelected(position)
            }
            // Moves the highlight before the adapter is told which item is now shown.
            setIndicatorDots(position)
            //item 展示时候操作
            mFragmentAdapter?.setItemPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (onPageChangeCallback != null) {
                onPageChangeCallback!!.onPageScrollStateChanged(state)
            }
        }
    }

    init {
        init(mPageContext)
    }

    private fun init(mPageContext: Context) {
        // Inflated with no parent and attached later through addView, so the layout root's XML
        // layout params are not applied here.
        mRoot = LayoutInflater.from(mPageContext).inflate(R.layout.container_banner,null)
        mViewPager = mRoot!!.findViewById<View>(R.id.view_pager) as ViewPager2
        mIndicatorLayout = mRoot!!.findViewById<View>(R.id.bvp_layout_indicator) as LinearLayout

        // The adapter needs a FragmentActivity; for any other context the method returns early,
        // leaving mFragmentAdapter null and the root view not added.
        val activityContext = getActivityContext(mPageContext)
        var activity: FragmentActivity? = null
        if (activityContext is FragmentActivity) {
            activity = activityContext
        }
        if (activity == null) {
            return
        }
        Log.i(TAG,"new Adapter..")
        mFragmentAdapter = SupportVideoAdapter(activity)
        mViewPager?.adapter = mFragmentAdapter

        // Clearing first keeps a second root view from stacking when init runs again from
        // onAttachedToWindow.
        removeAllViews()
        addView(mRoot)
    }


    private fun refreshSubTabData(type: String) {
        if (mPageContext !is PageContext) return
        val pageContext: PageContext = mPageContext
        val options = pageContext.option ?: return
        options.put("type", type);
        options.put("resourceId", resourceId);
        var fragment:CyberDataTrackFragment?  = null
        val current = pageContext.fragmentWeakRef.get()
        if (current is CyberDataTrackFragment) {
            fragment = current
        }
        fragment?: return;
        fragment.refresh()
    }

    private fun toggleBtnState(selectedBtn: TextView?, unSelectedBtn: TextView?) {
        selectedBtn?.setTextColor(Color.parseColor("#ff4000"));
        selectedBtn?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);

        unSelectedBtn?.setTextColor(Color.parseColor("#FFFFFF"));
        unSelectedBtn?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F);
    }


    /**
     * Hands the list to the adapter and marks it selected from outside before the pager and
     * indicators are set up; the link URL goes into the shared companion field.
     */
    fun setData(data: List<StaticBannerBean>?, linkUrl: String?) {
        mList = data
        mFragmentAdapter?.setData(data)
        mFragmentAdapter?.setOutSelected(true)
        initBannerData(data!!)
        mLinkUrl = linkUrl
    }

    /**
     * An empty list stops here, leaving pager callbacks and indicators as they were.
     */
    private fun initBannerData(mList: List<StaticBannerBean>) {
        if (mList.isEmpty()) {
            return
        }
        //setup ViewPage
        setupViewPager()
        initIndicatorDots(mList)
    }

    /*** 初始化ViewPage  */
    private fun setupViewPager() {
        // Reached when init returned early for lack of a FragmentActivity, so setData with a
        // non-empty list throws in that case.
        if (mFragmentAdapter == null) {
            throw NullPointerException("You must set adapter for BannerViewPager")
        }
        mViewPager?.adapter = mFragmentAdapter
        // Unregistering before registering keeps repeated setData calls from adding the same
        // callback more than once.
        mViewPager?.unregisterOnPageChangeCallback(mOnPageChangeCallback)
        mViewPager?.registerOnPageChangeCallback(mOnPageChangeCallback)
        mViewPager?.offscreenPageLimit = offscreenPageLimit
    }

    /**
     * Resolves an Activity from the context itself, from a ComponentContext's page context, or
     * from a PageContext's base context; any other context gives null.
     */
    private fun getActivityContext(mContext: Context): Activity? {
        if (mContext is Activity) {
            return mContext
        }
        if (mContext is ComponentContext) {
            if (mContext.pageContext != null && mContext.pageContext.baseContext is Activity) {
                return mContext.pageContext.baseContext as Activity
            }
        }
        if (mContext is PageContext) {
            if (mContext.baseContext is Activity) {
                return mContext.baseContext as Activity
            }
        }
        return null
    }

    /**
     * Builds one bar view per item, with the first drawn as selected.
     */
    private fun initIndicatorDots(mList: List<StaticBannerBean>) {
        mIndicatorLayout.removeAllViews()
        //不超过1张图轮播，隐藏indicator
        if ((this.mList?.size ?: 0) <= 1) {
            return
        }
        val image = mList.size
        for (i in 0 until image) {
            val dotImageView = ImageView(context)
            if (i == 0) {
                dotImageView.setBackgroundResource(checkedImage)
            } else {
                dotImageView.setBackgroundResource(normalImage)
            }
            val params = LinearLayout.LayoutParams(
                dpToPx(2),
                dpToPx(2)
            )
            params.setMargins(
                indicatorMargin,
                indicatorMargin,
                indicatorMargin,
                indicatorMargin
            )
            // The final size is 24 dp by 2 dp; at density 3.0 this gives 72 by 6 px.
            params.width = dpToPx(24)
            params.height = dpToPx(2)

            dotImageView.layoutParams = params
            mIndicatorLayout.addView(dotImageView)

        }
        // Also sets lastPosition to 0, so the next page selection clears the first bar.
        setIndicatorDots(0)
    }

    /**
     * indicator的位置进行移动
     *
     * @param position 滑动下标
     */
    fun setIndicatorDots(position: Int) {
        val imageSize = if (mList == null) 0 else mList!!.size
        if (imageSize <= 1) {
            return
        }
        // Positions are reduced modulo the list size; with 4 items, position 5 lights bar 1 and,
        // if lastPosition was 3, bar 3 is cleared.
        val currentPosition = position % imageSize
        val lastIndex = lastPosition % imageSize
        val lastDotImageView = mIndicatorLayout.getChildAt(lastIndex)
        lastDotImageView.setBackgroundResource(normalImage)
        val currentDotImageView = mIndicatorLayout.getChildAt(currentPosition)
        currentDotImageView.setBackgroundResource(checkedImage)
        // Stores the raw position, which is reduced again on the next call.
        lastPosition = position
    }

    /**
     * Rounds to the nearest pixel using the system display density; 2 dp at density 2.75 gives 2 ×
     * 2.75 + 0.5 = 6.0, so 6 px.
     */
    private fun dpToPx(dip: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dip * scale + 0.5f).toInt()
    }



    /**
     * Nulling the adapter lets onAttachedToWindow tell that the view must be rebuilt.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.i(TAG,"onDetachedFromWindow,hash:"+hashCode())
        mViewPager?.unregisterOnPageChangeCallback(mOnPageChangeCallback)
        mViewPager?.adapter = null
        mFragmentAdapter = null
        mViewPager = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.i(TAG,"onAttachedToWindow,hash:"+hashCode()+",context.."+context)
        // Skips rebuilding while the adapter still exists, as on the first attach after the
        // constructor has built it.
        if (mFragmentAdapter != null) return;
        // init re-inflates the layout, so a fresh pager replaces the one dropped on detach.
        init(context)

        // Replays the stored list and the shared link URL into the new adapter and indicators.
        if (mList != null) setData(mList, mLinkUrl)

    }
}
