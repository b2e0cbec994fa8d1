/*
 * Builds the seller "my page" top bar inside a given parent. The constructor inflates the layout,
 * adds it to the parent, looks up its child views and wires the scan and setting buttons.
 * updateData then fills the avatar, titles and header click action from one
 * HeaderResponse.HeaderResult, and can be called again for each new result. Every screen is opened
 * through parentFrag, and the setting and header actions first check the member service's login
 * state.
 */
package com.alibaba.wireless.seller.home.homepage.component

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.im.ui.account.IMAccountSwitchActivity
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.seller.home.homepage.component.base.BaseSellerTopBar
import com.alibaba.wireless.seller.home.homepage.ma.MaActivity
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse
import com.alibaba.wireless.seller.home.homepage.setting.SellerSettingActivity
import com.alibaba.wireless.user.AliMemberHelper

class MyPageTopBar(private var context: Context, rootView: ViewGroup, private var parentFrag: Fragment) : BaseSellerTopBar() {

    private var headerName: TextView? = null
    private var subTitle: TextView? = null
    private var headerImage: ImageView? = null

    override var mContainer: View? = null

    override var mPageBgImg: ImageView? = null
    private var mSettingImg: ImageView? = null
    private var mHeaderContainer: FrameLayout? = null
    private var mScanImg: ImageView? = null

    /**
     * Looked up once when the bar is built and reused for every avatar bind.
     */
    private val imageService = ServiceManager.get(ImageService::class.java)

    init {
        // Inflated with attachToRoot false and then added by hand, so mContainer holds the bar's
        // own root view rather than the parent.
        mContainer =
            LayoutInflater.from(context).inflate(R.layout.layout_my_page_top_bar, rootView, false)
        rootView.addView(mContainer)
        // initView must run before initEvent because the listeners are set on the views it finds.
        // A view missing from the layout stays null and gets no listener.
        initView()
        initEvent()
    }

    private fun initView() {
        mPageBgImg = mContainer?.findViewById(R.id.title_bg_img)
        mHeaderContainer = mContainer?.findViewById(R.id.header_image_container)
        headerImage = mContainer?.findViewById(R.id.header_image)
        headerName = mContainer?.findViewById(R.id.header_name)
        subTitle = mContainer?.findViewById(R.id.subTitle)
        mScanImg = mContainer?.findViewById(R.id.img_scan_my_page)
        mSettingImg = mContainer?.findViewById(R.id.img_setting_my_page)
    }

    private fun initEvent() {
        mScanImg?.setOnClickListener {

            // Without an attached activity there is no context for the Intent, so the tap is
            // ignored.
            if (parentFrag.activity == null) {
                return@setOnClickListener
            }

            parentFrag.startActivity(
                Intent(
                    parentFrag.activity,
                    MaActivity::class.java
                )
            )
        }

        mSettingImg?.setOnClickListener {

            // When the user is logged out, a tap only starts login, and the user must tap again to
            // open settings.
            if (!AliMemberHelper.getService().isLogin()) {
                AliMemberHelper.getService().login(true)
                return@setOnClickListener
            }

            if (parentFrag.activity == null) {
                return@setOnClickListener
            }

            parentFrag.startActivity(
                Intent(
                    parentFrag.activity,
                    SellerSettingActivity::class.java
                )
            )
        }
    }

    fun updateData(model: HeaderResponse.HeaderResult) {
        // An empty URL leaves whatever image was bound before.
        if (!TextUtils.isEmpty(model.imageUrl)) {
            imageService.bindImage(headerImage, model.imageUrl)
        }

        // One listener is shared by the avatar container and both title views. An empty jumpUrl
        // sets no listener, so any earlier listener stays.
        if (!TextUtils.isEmpty(model.jumpUrl)) {
            val onClick = View.OnClickListener {
                val isLogin = ("not_login" != model.login)
                // The && binds first. The account switch opens when stored account ids exist or
                // when the model is not marked "not_login", and otherwise login starts.
                if (AliMemberHelper.getService().allAccountIds != null
                    && AliMemberHelper.getService().allAccountIds.size > 0
                    || isLogin
                ) {
                    val intent = Intent(context, IMAccountSwitchActivity::class.java)
                    parentFrag.startActivity(intent)
                    parentFrag.activity?.overridePendingTransition(
                        2130772099,
                        2130772099
                    )
                } else {
                    AliMemberHelper.getService().login(true)
                }
            }

            mHeaderContainer?.setOnClickListener(onClick)
            headerName?.setOnClickListener(onClick)
            subTitle?.setOnClickListener(onClick)
        }

        if (!TextUtils.isEmpty(model.subTitle)) {
            headerName?.text = model.subTitle
        }

        // An empty main title shows a fixed placeholder text instead.
        subTitle?.text = if (TextUtils.isEmpty(model.mainTitle)) "未开店" else model.mainTitle

        // The login flag decides the final header text. "not_login" hides the subtitle and shows
        // fixed text, and any other value shows the member service's loginId.
        if ("not_login" == model.login) {
            subTitle?.visibility = View.GONE
            headerName?.text = "未登录"
        } else {
            headerName?.text = AliMemberHelper.getService().loginId
            subTitle?.visibility = View.VISIBLE
        }
    }

}
