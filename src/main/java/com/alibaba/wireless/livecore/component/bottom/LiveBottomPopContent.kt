/*
 * Hosts a tab page from CybertronTabFragment inside the bottom offer-list popup. newInstance packs
 * a scene name and a page URL into the arguments, and builds the URL from the live engine's video
 * info at that moment. onCreate asks the base class to use cache after a failure, onCreateView
 * keeps the returned root with a transparent background, and onDestroyView empties and drops that
 * root.
 */
package com.alibaba.wireless.livecore.component.bottom

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.wireless.cybertron.bundle.CybertronTabFragment
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData
import com.alibaba.wireless.seller.R
import com.taobao.taolive.sdk.core.TBLiveVideoEngine

class LiveBottomPopContent : CybertronTabFragment() {
    private var mRoot: View? = null

    companion object {
        /**
         * The URL is built once here, so a later change in the engine's video info does not reach
         * an instance that already exists.
         */
        fun newInstance(): LiveBottomPopContent {
            val b = Bundle().apply {
                putString("sceneName", "pegasus_1936507")
                putString("URL", getUrl())
            }
            return LiveBottomPopContent().apply {
                arguments = b
            }
        }

        private fun getUrl(): String {
            val detailData = TBLiveVideoEngine.getInstance().liveDataModel?.mVideoInfo
            // Only a LiveDetailData adds liveId, feedId and streamerLoginId to the query; any
            // other type, or a null model, gives the base URL.
            return if (detailData is AliLiveDetailData.LiveDetailData) {
                "https://pages.example/live_ stream/native_livestream/dgw6cv0mv/index.html?sceneName=pegasus_1936507&pegasus_pageId=1936507&" +
                        "liveId=${detailData.feedModel?.id}&feedId=${detailData.liveId}&streamerLoginId=${detailData.loginId}"
            } else {
                "https://pages.example/live_ stream/native_livestream/dgw6cv0mv/index.html?sceneName=pegasus_1936507&pegasus_pageId=1936507"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 失败时必须使用缓存
        mParamMap["LAYOUT_PROTOCOL_USE_CACHE_AFTER_FAIL"] = "true"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mRoot takes whatever the base class returned, null included, and only a non-null view
        // gets the transparent background.
        return super.onCreateView(inflater, container, savedInstanceState).also { mRoot = it }?.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        (mRoot as? ViewGroup)?.removeAllViews()
        mRoot = null
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.live_bottom_pop_frag_layout
    }

}
