/*
 * Hosts the observation screen: onCreate sets the layout, puts the fixed title into the title bar,
 * swaps a fresh ObservableFragment into the container, and lightens the status bar only on notched
 * devices.
 */
package com.alibaba.wireless.rehoboam.observability.page

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.wireless.AlibabaBaseLibActivity
import com.alibaba.wireless.common.NotchUtils
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView

class ObservableActivity : AlibabaBaseLibActivity() {

    private lateinit var mFragment: ObservableFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_observable)
        initView()
        initFragment()
        if (NotchUtils.hasNotch(this)) {
            NotchUtils.switchStatusBarToLight(this, Color.parseColor("#fafafa"));
        }
    }

    private fun initView() {
        val titleView = findViewById<View>(R.id.title_container) as AlibabaTitleBarView
        titleView.setTitle("空灵阁-即时特征观测工具")
    }

    private fun initFragment() {
        mFragment = ObservableFragment.newInstance()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // replace swaps out whatever fragment the container holds, so a recreated activity still
        // ends up with exactly the new instance; commit is scheduled, not run immediately.
        transaction.replace(R.id.fragment_container, mFragment)
        transaction.commit()
    }
}
