/*
 * Callbacks around DX pre-creation and template rendering: each before-method gets only the
 * template, which may be null, and each after-method also gets the DX error, performance info,
 * tracking data and hit status.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.common.ViewResultState
import com.taobao.android.dinamicx.DXError
import com.taobao.android.dinamicx.DXPerformInfo
import com.taobao.android.dinamicx.template.download.DXTemplateItem

/**
 * DX pre-creation and rendering of the templates of one page.
 */
interface ICyberDXRenderLifecycle {

    fun getName(): String

    fun beforePreCreate(template: DXTemplateItem?)

    /**
     * Only the pre-create result carries a ViewResultState.
     */
    fun afterPreCreate(
        template: DXTemplateItem?,
        renderState: ViewResultState,
        dxError: DXError?,
        dxPrefInfo: DXPerformInfo?,
        perfromTrackData: Map<String, String>?,
        hitStatus: Int
    )

    fun beforeRenderTemplate(template: DXTemplateItem?)

    fun afterRenderTemplate(
        template: DXTemplateItem?,
        dxError: DXError?,
        dxPrefInfo: DXPerformInfo?,
        perfromTrackData: Map<String, String>?,
        hitStatus: Int
    )
}
