/*
 * Builds a ShareBean from the live data held by LiveDataManager plus a share template, and decides
 * whether the new live process applies. translateToShareBean copies the title, cover, host image
 * and house number. It then serializes at most three products as a JSON list of image and price.
 */
package com.alibaba.wireless.anchor.createlive.support.utils

import com.alibaba.fastjson.JSON
import com.alibaba.wireless.anchor.core.LiveDataManager
import com.alibaba.wireless.anchor.createlive.support.bean.ProductSellBean
import com.alibaba.wireless.anchor.createlive.support.bean.ShareBean
import com.alibaba.wireless.anchor.createlive.support.bean.ShareBeforeLiveBean
import com.alibaba.wireless.anchor.util.LiveUtil
import com.taobao.taolive.sdk.utils.TaoLog
import kotlin.jvm.JvmStatic

object LiveExtraUtil {
    @JvmStatic
    fun translateToShareBean(
        productSellBeans: List<ProductSellBean>?,
        shareBeforeLiveBean: ShareBeforeLiveBean
    ): ShareBean? {
        val wrap = LiveDataManager.getInstance().getLiveData()

        // A null wrapper and a missing liveVideoDO both end here, so callers must handle a null
        // result.
        if (wrap?.liveVideoDO == null) {
            TaoLog.Loge("share", "data error:$wrap")
            return null
        }
        val shareBean = ShareBean()

        // Status and start time are fixed values, not read from the live data.
        shareBean.liveStatus = "1"
        shareBean.title = wrap.liveVideoDO.title
        shareBean.coverImg = wrap.liveVideoDO.coverImg
        shareBean.startLiveTime = ""
        // headPicture stays unset when there is no broadcaster.
        if (wrap.liveVideoDO.broadCaster != null) {
            shareBean.headPicture = wrap.liveVideoDO.broadCaster.headImg
        }
        shareBean.houseNo = wrap.liveVideoDO.houseNo
        shareBean.templateUrl = shareBeforeLiveBean.shareParam?.templateUrlString

        val detailList: MutableList<ProductDetail> = ArrayList<ProductDetail>()

        if (!productSellBeans.isNullOrEmpty()) {
            // Only the first three products are shared. Five inputs keep indices 0 to 2, and two
            // inputs are kept as they are.
            val subList: List<ProductSellBean> =
                if (productSellBeans.size > 3) productSellBeans.subList(
                    0,
                    3
                ) else productSellBeans
            for (productSellBean in subList) {
                val productDetail = ProductDetail()
                productDetail.imgUrl = productSellBean.image
                productDetail.price = productSellBean.minPrice
                detailList.add(productDetail)
            }
        }
        // Null or empty product input still produces an empty JSON array here.
        shareBean.prdList = JSON.toJSONString(detailList)

        return shareBean
    }

    fun getForceNew(): Boolean {
        // 已是新直播流程则直接标记为新流程，否则看 AB 结果
        return if (LiveUtil.isNewLiveProcess()) true
        else LiveProcessAB.hitNewProcess()
    }
}
