package com.alibaba.wireless.roc.component.nativecomplex

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.alibaba.fastjson.JSONObject

open class NativeComplexCommonCard<T : NativeComplexCommonCard.CommonCardData>(mContext: Context) :
    FrameLayout(mContext) {

    /**
     * Runs in the base constructor, so overrides of getLayoutId and initView run before subclass
     * properties are initialised.
     */
    init {
        initLayout()
    }

    open class CommonCardData : JSONObject()

    /**
     * Subclasses must return a real layout, because it is always inflated.
     */
    open fun getLayoutId(): Int {
        return -1
    }

    private fun initLayout() {
        getLayoutId()
        LayoutInflater.from(context).inflate(getLayoutId(), this)
        initView()
    }

    open var mBindData = JSONObject()

    fun setData(data: JSONObject) {
        mBindData = data
        renderWithData()
    }

    open fun renderWithData() {}

    open fun initView() {}
}
