/*
 * Carries the gateway render call as a map-backed data object. It holds a fixed API name, version
 * and get method with ecode and session off. The repository sets the scene, param, default scene
 * name and render flag, and setAliETag stores an ETag.
 */
package com.alibaba.wireless.cyber.v2.request

import com.alibaba.wireless.net.support.etag.AliEtagRequest
import com.alibaba.wireless.util.AliSettings
import mtopsdk.mtop.domain.IMTOPDataObject

class CyberGatewayRequest : HashMap<String, String>(), IMTOPDataObject, AliEtagRequest {
    private var API_NAME = "mtop.alibaba.cbu.faas.tpp.cybergateway.entrance.render"
    private var VERSION = "1.0"
    private var methodType = "get"
    private var NEED_ECODE = false
    private var NEED_SESSION = false
    var isGray = AliSettings.TAO_SDK_DEBUG.toString()
    private var aliETag: String? = null
    var scene: String? = null
    var param: String? = null
    var defaultSceneName: String? = null
    var renderData: String? = null

    fun getAliETag(): String? {
        return aliETag
    }

    override fun setAliETag(aliETag: String?) {
        this.aliETag = aliETag
    }
}
