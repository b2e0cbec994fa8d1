/*
 * Holds share content for a live room as nullable strings, and @JvmField makes each one a public
 * field that Java code reads and writes directly, without getters or setters.
 */
package com.alibaba.wireless.anchor.createlive.support.bean

class ShareBean {
    @JvmField
    var title: String? = null
    @JvmField
    var houseNo: String? = null
    @JvmField
    var streamerCompanyName: String? = null
    @JvmField
    var headPicture: String? = null
    @JvmField
    var prdList: String? = null
    @JvmField
    var startLiveTime: String? = null
    @JvmField
    var liveStatus: String? = null
    @JvmField
    var coverImg: String? = null
    @JvmField
    var miniAppPagePath: String? = null
    @JvmField
    var miniAppId: String? = null
    @JvmField
    var shareUrl: String? = null
    @JvmField
    var templateUrl: String? = null

}
