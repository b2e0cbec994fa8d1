package com.alibaba.wireless.cyber.v2.common

import com.taobao.android.dinamicx.template.download.DXTemplateItem

/**
 * @Desc: 请求模板的回参实体类
 *
 */
data class DXTemplateFetchResult (
    /**
     * 模板
     */
    var template: DXTemplateItem?,

    /**
     * 请求模板的状态
     */
    var state: DXTemplateState
)
