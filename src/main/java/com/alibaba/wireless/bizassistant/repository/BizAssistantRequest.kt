/*
 * Parameter map that also carries the API name, the version and request flags.
 */
package com.alibaba.wireless.bizassistant.repository

import mtopsdk.mtop.domain.IMTOPDataObject

class BizAssistantRequest : HashMap<String, String>(), IMTOPDataObject {
    var API_NAME = ""
    var VERSION = ""
    var NEED_ECODE = true
    var NEED_SESSION = true
    var params = ""
}
