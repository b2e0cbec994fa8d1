/*
 * Wraps the share parameters in a single nullable shareParam field.
 */
package com.alibaba.wireless.anchor.createlive.support.bean

//开播前的后端分享参数
class ShareBeforeLiveBean {
    var shareParam: ShareBeanDetail? = null
}
