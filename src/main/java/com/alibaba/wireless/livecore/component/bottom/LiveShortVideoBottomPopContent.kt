/*
 * Shows a bottom pop-up page whose content comes from a URL stored in the fragment arguments, on a
 * transparent background. The companion newInstance is the way to build it: it puts the scene
 * name, the URL from getUrl and the offer id into the arguments Bundle before the framework
 * creates the view. onCreate sets LAYOUT_PROTOCOL_USE_CACHE_AFTER_FAIL to "true" in the base
 * class's mParamMap, and onDestroyView empties the root view before the base teardown.
 */
package com.alibaba.wireless.livecore.component.bottom

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.wireless.cybertron.bundle.CybertronTabFragment
import com.alibaba.wireless.seller.R
import com.taobao.taolive.sdk.core.TBLiveVideoEngine
import com.taobao.taolive.sdk.model.TBLiveDataModel
import com.taobao.taolive.sdk.model.common.VideoInfo

class LiveShortVideoBottomPopContent : CybertronTabFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mParamMap["LAYOUT_PROTOCOL_USE_CACHE_AFTER_FAIL"] = "true"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The base class may return no view, so the background is set only when there is one.
        view?.setBackgroundColor(Color.TRANSPARENT)
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Child views are removed before the base class tears the view down.
        if (view is ViewGroup) {
            (view as ViewGroup).removeAllViews()
        }
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.live_bottom_pop_frag_layout

    companion object {
        /**
         * The arguments must be set before the fragment is attached, because the base class reads
         * them from there.
         */
        fun newInstance(offerId: String): LiveShortVideoBottomPopContent {
            val bundle = Bundle()
            bundle.putString("sceneName", "pegasus_2000034")
            val url = getUrl(offerId)
            bundle.putString("URL", url)
            bundle.putString("offerId", offerId)
            val content = LiveShortVideoBottomPopContent()
            content.arguments = bundle
            return content
        }

        /**
         * Returns the base page URL when demandOfferId is null or empty. For any other id, for
         * example "123", it appends "&demandOfferId=123&scene=demand_video" without URL-encoding
         * the id. LiveBottomPopTabComponent checks tab URLs for that same "demand_video" text.
         */
        private fun getUrl(demandOfferId: String?): String {
            val tbLiveDataModel: TBLiveDataModel? = TBLiveVideoEngine.getInstance().liveDataModel
            var vo: VideoInfo? = null
            if (tbLiveDataModel != null) {
                vo = tbLiveDataModel.mVideoInfo
            }
            if (!TextUtils.isEmpty(demandOfferId)) {
                return "https://live.shop.example/live_stream/native_livestream/dwqlesgmu/index.html?pageId=2000034&sceneName=pegasus_2000034&pegasus_pageId=2000034&demandOfferId=" + demandOfferId + "&scene=demand_video"
            }
            return "https://live.shop.example/live_stream/native_livestream/dwqlesgmu/index.html?pageId=2000034&sceneName=pegasus_2000034&pegasus_pageId=2000034"
        }
    }
}
