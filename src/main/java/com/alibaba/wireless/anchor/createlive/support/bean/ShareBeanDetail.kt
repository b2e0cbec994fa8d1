/*
 * Groups share title, URLs, content template, image list and source with nested template share
 * info and mini app info.
 */
package com.alibaba.wireless.anchor.createlive.support.bean

//开播前的后端分享参数
class ShareBeanDetail {
    var title: String? = null
    var originUrl: String? = null
    var shareContentStringTemplate: String? = null
    var templateUrlString: String? = null
    var imageUrls: ArrayList<String>? = null
    var source: String? = null
    var templateShareInfo: TemplateShareInfo? = null
    var extraInfo: ExtraInfo? = null

}
