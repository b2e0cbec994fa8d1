/*
 * Carries a mini app id and page path, both nullable.
 */
package com.alibaba.wireless.anchor.createlive.support.bean

class ExtraInfo {
    var miniAppId: String? = null
    var miniAppPath: String? = null

}
