/*
 * Shows a swipeable ViewPager2 of cards inside a FrameLayout, with a small grey label pinned to
 * the bottom-end corner. When the template loads, the animationType query parameter of the
 * template URL picks the page transformer. When the data loads, the card array is read from the
 * bound JSON, each card is tagged with its index and the total count, and the array goes to the
 * adapter. A page-change callback treats the first and last pager positions as end slots and jumps
 * back into the real cards. Rendering needs onTemplateLoaded to have set the template URL first.
 */
package com.alibaba.wireless.roc.component.nativecomplex

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ComponentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.roc.component.RocComponent
import com.alibaba.wireless.roc.component.RocUIComponent
import com.alibaba.wireless.roc.component.listener.LinkageEventListener
import com.alibaba.wireless.roc.component.page.PageContext
import com.alibaba.wireless.roc.data.ComponentData
import com.alibaba.wireless.util.DisplayUtil

class NativeComplexComponent(context: Context) : RocUIComponent<NativeComplexComponent.NativeComplexData>(context),
    LifecycleObserver {

    private var mBindData: NativeComplexData? = null
    private  var pageContext: PageContext? = null

    class NativeComplexData : JSONObject(), ComponentData

    private var renderContainer: FrameLayout? = null
    private var mContainerWidth: Int = 0
    private var mContainerHeight: Int = 0
    /**
     * Starts empty, so renderWithData does nothing until onTemplateLoaded stores a non-blank
     * template URL.
     */
    private var mRenderUrl: String? = ""
    private var mComponent: ViewPager2? = null
    private var mCardAdapter: NativeComplexAdapter? = null
    private var mListener: LinkageEventListener? = null
    /**
     * Holds the last registered callback so that a later render replaces it instead of adding
     * another one.
     */
    private var mPageCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        mComponent = ViewPager2(context)
        mCardAdapter = NativeComplexAdapter(context = context)
        mComponent?.apply {
            adapter = mCardAdapter
        }
        (mComponent?.getChildAt(0) as? RecyclerView)?.layoutManager?.isItemPrefetchEnabled = false
    }

    override fun setRocComponent(rocComponent: RocComponent) {
        super.setRocComponent(rocComponent)
        // Reads through mRocComponent, so it must run after the super call. The lifecycle observer
        // is added only when the base context is a ComponentActivity.
        pageContext = mRocComponent.componentContext.pageContext
        (pageContext?.baseContext as? ComponentActivity)?.lifecycle?.addObserver(this)
    }

    override fun getTransferClass(): Class<NativeComplexData> {
        return NativeComplexData::class.java
    }

    /**
     * Reuses one container across calls and clears its children first, so the same ViewPager2 is
     * never added to the container twice.
     */
    override fun createView(): View {
        if (renderContainer == null) {
            renderContainer = FrameLayout(mContext)
        }
        var childView = renderContainer!!.childCount
        if (childView > 0) {
            renderContainer!!.removeAllViews()
        }
        mContainerWidth = ViewGroup.LayoutParams.MATCH_PARENT
        mContainerHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        // The same 8dp value is the pager's bottom padding and the label's end margin, which
        // leaves room under the cards for the label.
        val margin: Int = DisplayUtil.dipToPixel(8f)
        mComponent?.setPadding(0,0, 0, margin)


        val adText = TextView(mContext)
        adText.text = "广告"
        adText.setTextColor(Color.parseColor("#9B9B9B"))
        adText.textSize = 6f //6sp

        val lp1 = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp1.setMargins(0,0,margin,0)
        lp1.gravity = Gravity.END or Gravity.BOTTOM

        renderContainer!!.addView(adText,lp1)
        val lp2 = FrameLayout.LayoutParams(
            mContainerWidth,
            mContainerHeight
        )
        renderContainer!!.addView(mComponent,lp2)

        renderContainer!!.setBackgroundColor(Color.TRANSPARENT)//背景色
        return renderContainer!!
    }
    override fun onDataLoaded() {
        super.onDataLoaded()
        mBindData = mData
        // Runs before rendering, so the theme reaches the listener even when rendering is skipped
        // because there is no template URL.
        disPatchEvent()
        renderWithData()
    }

    override fun onTemplateLoaded() {
        super.onTemplateLoaded()
        mRenderUrl = mRocComponent.componentDO.templateUrl
        if (mRenderUrl.isNullOrBlank()) {
            return
        }
        // For example, "...?animationType=cascade" selects CascadeStackTransformer. Any other
        // value, or no parameter at all, falls back to the cube transformer.
        val mRenderUrlUrlQueryParameter = Uri.parse(mRenderUrl)
            .getQueryParameter("animationType")
        if (mRenderUrlUrlQueryParameter == "cube") {
            mComponent?.setPageTransformer(CubeRotationTransformer())
        } else if (mRenderUrlUrlQueryParameter == "cascade") {
            mComponent?.setPageTransformer(CascadeStackTransformer())
        } else {
            mComponent?.setPageTransformer(CubeRotationTransformer())
        }
    }

    private fun renderWithData() {
        if (TextUtils.isEmpty(mRenderUrl)) {
            return
        }
        if (renderContainer == null) {
            createView()
        }
        // extResoureData is a JSON string. If it is missing, "{}" is parsed, there is no card
        // array, the adapter receives an empty JSONArray and size is 0.
        var dataSource = mBindData?.getString("extResoureData")
        val mAllData = JSON.parseObject(dataSource ?: "{}")
        val mList = mAllData?.getJSONArray("card")
        // Each object entry gets the whole bound data plus curIndex and allCount. Entries that are
        // not JSONObjects are left unchanged.
        mList?.forEachIndexed { index, any ->
            val data: JSONObject? = any as? JSONObject
            data?.put("backupSourceData",mBindData)
            data?.put("curIndex", index)
            data?.put("allCount", mList.size)
        }
        //  插入到双头尾，给空间展示数据

        val size = mList?.size?.plus(2) ?: 0
        // With 3 cards, size is 5, and positions 0 and 4 are the end slots that the callback jumps
        // away from.
        onInfinitePageChangeCallback(mComponent,size)
        mCardAdapter?.setData(mList ?: JSONArray())
        mComponent?.setCurrentItem(1,false)
        //先滑到下一页，再滑回来
        mComponent?.postDelayed({
            // After one second the pager animates to position 2, and after two seconds it goes
            // back to 1, showing the user that the cards can be swiped.
            mComponent?.setCurrentItem(2)
        }, 1000)

        mComponent?.postDelayed({
            mComponent?.setCurrentItem(1)
        }, 2000)
    }

    private fun disPatchEvent() {

        var p : PageContext? = pageContext

        // The activity becomes the listener only when it implements LinkageEventListener.
        if (p?.baseContext is LinkageEventListener) {
            registerEventListener(p?.baseContext as LinkageEventListener?)
        }
        // When nativeTheme is present, the theme is sent once and the listener is then cleared, so
        // each later data load must register it again before sending.
        if (mData.getJSONObject("nativeTheme") !=null) {
            mListener?.changeTheme(mData.getJSONObject("nativeTheme"))
            registerEventListener(null)
        }
    }

    private fun registerEventListener(listener: LinkageEventListener?) {
        mListener = listener

    }

    private fun onInfinitePageChangeCallback(mViewPager: ViewPager2?, size: Int ) {
        if (mViewPager != null) {
            // Removes the callback from the previous render so that it does not keep acting on an
            // old size.
            mPageCallback?.let { mViewPager.unregisterOnPageChangeCallback(it) }
            mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    var mBottomNav = 0
                    var mTopNav = 1
                    // Acts only once scrolling stops. With size 5, landing on position 4 jumps
                    // without animation to 1, and landing on 0 jumps to 3.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (mViewPager.currentItem == size - 1) {
                            mViewPager.setCurrentItem(mTopNav, false); //末尾跳转到头部
                        } else if (mViewPager.currentItem == mBottomNav) {
                            mViewPager.setCurrentItem(size-2, false); //头部跳转到尾部
                        }
                    }
                }
            }.also { mPageCallback = it })
        }
    }

}
