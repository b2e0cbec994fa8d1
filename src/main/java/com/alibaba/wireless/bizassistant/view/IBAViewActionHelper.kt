package com.alibaba.wireless.bizassistant.view

import android.view.View
import com.alibaba.wireless.bizassistant.context.BizAssistantProtocol

/**
 * Receives an updated protocol object together with the view it belongs to.
 */
interface IBAViewActionHelper {
    /**
     * 更新转换对象
     * @param newProtocol 对象数据
     * @param view 代表自己的view
     */
    fun updateProtocol(newProtocol: BizAssistantProtocol?, view: View?)

}
