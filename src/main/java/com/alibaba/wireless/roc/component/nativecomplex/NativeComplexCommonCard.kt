/*
 * A FrameLayout base card. At construction it inflates the layout id a subclass supplies and then
 * calls initView. setData stores the JSON and calls renderWithData. Both overrides run from the
 * base constructor, before the subclass's own property initializers.
 */
package com.alibaba.wireless.roc.component.nativecomplex

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.alibaba.fastjson.JSONObject

open class NativeComplexCommonCard<T : NativeComplexCommonCard.CommonCardData>(mContext: Context) :
    FrameLayout(mContext) {

    init {
        initLayout()
    }

    open class CommonCardData : JSONObject()

    /**
     * Subclasses return their real layout. The base card's -1 inflates nothing, so a bare base
     * card stays empty.
     */
    open fun getLayoutId(): Int {
        return -1
    }

    private fun initLayout() {
        getLayoutId()
        // An id of -1 skips inflation, but initView still runs.
        if (getLayoutId() != -1) {
            LayoutInflater.from(context).inflate(getLayoutId(), this)
        }
        initView()
    }

    open var mBindData = JSONObject()

    /**
     * The data is stored before rendering, so renderWithData can read mBindData.
     */
    fun setData(data: JSONObject) {
        mBindData = data
        renderWithData()
    }

    open fun renderWithData() {}

    open fun initView() {}
}
