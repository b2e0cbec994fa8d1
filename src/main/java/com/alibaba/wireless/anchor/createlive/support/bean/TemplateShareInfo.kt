/*
 * Holds template share data: feed title, numeric houseNo, company name and integer status.
 */
package com.alibaba.wireless.anchor.createlive.support.bean

//开播前的后端分享参数
class TemplateShareInfo {
    var feedTitle: String? = null
    var houseNo: Long? = null
    var streamerCompanyName: String? = null
    var liveStatus: Int? = null
}
