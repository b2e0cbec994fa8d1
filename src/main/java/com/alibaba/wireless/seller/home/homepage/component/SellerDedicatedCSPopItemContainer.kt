/*
 * Shows a titled pair of contact items whose icons and texts come from XML attributes. A tap on
 * either item runs an action chosen by the shape of the string bound to it. bindContainerValue
 * classifies each string with handleValueType, and a tap hands that data to navToOrTel. navToOrTel
 * runs the action only inside the callback it passes to the hide event set by bindHideEvent. The
 * default hide event never calls that callback, so taps do nothing until bindHideEvent is called.
 */
package com.alibaba.wireless.seller.home.homepage.component

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.wireless.flowgateway.outflow.OutFlowManager
import com.alibaba.wireless.nav.Navn
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.ToastUtil

class SellerDedicatedCSPopItemContainer : LinearLayout {

    private var title: String? = null

    private var firstItemIcon: Drawable? = null

    private var firstItemDesc: String? = null

    private var secondItemIcon: Drawable? = null

    private var secondItemDesc: String? = null

    private var mFirstItemLl: LinearLayout? = null
    private var mFirstItemData: ItemContainerData? = null

    private var mSecondItemLl: LinearLayout? = null
    private var mSecondItemData: ItemContainerData? = null

    /**
     * Receives the action to run after hiding, and the caller decides when, or whether, to invoke
     * it.
     */
    private var hideEvent: (onFinished: () -> Unit) -> Unit = {}

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.layout_seller_cs_pop_content_item, this)

        val titleView = findViewById<View>(R.id.tv_title) as? TextView
        val firstItemIconView = findViewById<View>(R.id.iv_first_contact_item) as? ImageView
        val firstItemDescView = findViewById<View>(R.id.tv_first_contact_item) as? TextView

        val secondItemIconView = findViewById<View>(R.id.iv_second_contact_item) as? ImageView
        val secondItemDescView = findViewById<View>(R.id.tv_second_contact_item) as? TextView

        mFirstItemLl = findViewById<View>(R.id.first_item_ll) as? LinearLayout
        mSecondItemLl = findViewById<View>(R.id.second_item_ll) as? LinearLayout

        // With no attributes, as with the one-argument constructor, the method returns here, so no
        // texts, icons or item click listeners are set.
        val a = attrs ?: return

        val typeArray = context.obtainStyledAttributes(a, R.styleable.SellerDedicatedCSPopItemContainer)

        // Indices are positions in the SellerDedicatedCSPopItemContainer styleable. The array is
        // recycled only after all reads.
        title = typeArray.getString(4)

        firstItemIcon = typeArray.getDrawable(1)
        firstItemDesc =
            typeArray.getString(0)

        secondItemIcon = typeArray.getDrawable(3)
        secondItemDesc =
            typeArray.getString(2)

        typeArray.recycle()

        titleView?.text = this.title

        // A missing icon attribute keeps the layout's own image.
        firstItemIcon?.let { firstItemIconView?.setImageDrawable(it) }
        firstItemDescView?.text = firstItemDesc

        secondItemIcon?.let { secondItemIconView?.setImageDrawable(it) }
        secondItemDescView?.text = secondItemDesc


        mFirstItemLl?.setOnClickListener {
            navToOrTel(mFirstItemData)
        }

        mSecondItemLl?.setOnClickListener {
            navToOrTel(mSecondItemData)
        }
    }


    private fun navToOrTel(containerData: ItemContainerData?) {
        hideEvent {
            // A null item or an empty value ends the action after hiding. A value whose type is
            // null matches no branch.
            if (TextUtils.isEmpty(containerData?.value)) {
                return@hideEvent
            }

            when {
                containerData?.type == ItemType.DING_TALK_CALL -> {
                    startDingTalkApp(containerData.value)
                }
                containerData?.type == ItemType.LINK_ROUTE -> {
                    Navn.from().to(Uri.parse(containerData.value))
                }
                containerData?.type == ItemType.PHONE_CALL -> {
                    val callIntent = Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:${containerData.value}")
                    )
                    // Needed because the view's context may not be an activity.
                    callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Starting the dial screen fails when no app handles it, and a toast then asks
                    // the user to dial by hand.
                    try {
                        context.startActivity(callIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showToast("系统不支持跳转到拨号界面，请手动拨号")
                    }
                }
            }
        }
    }


    fun startDingTalkApp(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val uri = Uri.parse(url)
        // When tryOutFlow returns false, the fixed package name is passed to installApkOrToMarket.
        if (!OutFlowManager.getInstance().tryOutFlow(uri)) {
            OutFlowManager.getInstance().installApkOrToMarket("com.alibaba.android.rimet")
        }
    }


    fun bindContainerValue(firstValue: String?, secondValue: String?) {
        // Values are classified once here, and taps use the stored data, so changing an item needs
        // another bind.
        mFirstItemData = ItemContainerData(firstValue, handleValueType(firstValue))
        mSecondItemData = ItemContainerData(secondValue, handleValueType(secondValue))
    }

    fun handleValueType(value: String?): ItemType? {
        if (TextUtils.isEmpty(value)) {
            return null
        }

        if (value?.startsWith("dingtalk://", true) == true) {
            return ItemType.DING_TALK_CALL
        }

        if (Patterns.WEB_URL.matcher(value ?: "").matches()) {
            return ItemType.LINK_ROUTE
        }

        // Only reached for non-empty values, so get(0) always has a character to read.
        if (value?.get(0)?.isDigit() == true) {
            return ItemType.PHONE_CALL
        }

        return null
    }

    fun bindHideEvent(event: (() -> Unit) -> Unit) {
        hideEvent = event
    }

    fun changeFirstItemVisibility(visibility: Int) {
        mFirstItemLl?.visibility = visibility
    }


    fun changeSecondItemVisibility(visibility: Int) {
        mSecondItemLl?.visibility = visibility
    }

}
