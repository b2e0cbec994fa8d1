/*
 * MTOP data object that holds one nullable liveId, null until it is set.
 */
package com.alibaba.wireless.anchor.sdk.assist

import mtopsdk.mtop.domain.IMTOPDataObject

class CreatePreCallBackData : IMTOPDataObject {
    var liveId: String? = null
}
