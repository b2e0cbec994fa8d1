/*
 * Receives pushed data through the TaoBaseService callbacks and acts only in onData, where it
 * decodes the bytes as UTF-8 JSON into a list of BizAssistantProtocol, records the list size for
 * tracing and passes the list to BizAssistantInit.globalContext. The other callbacks do nothing.
 */
package com.alibaba.wireless.bizassistant.event

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.wireless.bizassistant.context.BizAssistantInit
import com.alibaba.wireless.bizassistant.context.BizAssistantProtocol
import com.alibaba.wireless.bizassistant.log.BATraceImpl
import com.taobao.accs.base.TaoBaseService

class BAProtocolUpdateService : TaoBaseService() {

    override fun onSendData(p0: String?, p1: String?, p2: Int, p3: ExtraInfo?) {
    }

    override fun onBind(p0: String?, p1: Int, p2: ExtraInfo?) {
    }

    override fun onUnbind(p0: String?, p1: Int, p2: ExtraInfo?) {
    }

    override fun onData(serviceId: String?, dataId: String?, host: String?, bytes: ByteArray?, extraInfo: ExtraInfo?) {
        // Payloads with no bytes or an empty dataId are dropped before any decoding.
        if (bytes == null || TextUtils.isEmpty(dataId)) {
            return
        }
        try {
            val protocolJson = String(bytes, Charsets.UTF_8)
            if (TextUtils.isEmpty(protocolJson)) {
                return
            }
            val protocols = JSON.parseArray(protocolJson, BizAssistantProtocol::class.java)
            BATraceImpl.trackProtocolUpdate(protocols.size)
            BizAssistantInit.globalContext.handleBAProtocol(protocols)
        } catch (e: Exception) {
            // Any exception from decoding, parsing, tracing or handleBAProtocol is logged here and
            // goes no further.
            BATraceImpl.e("BAProtocolUpdateService_onData", "data parse error, msg is " + e.message)
        }
    }

    override fun onResponse(p0: String?, p1: String?, p2: Int, p3: ByteArray?, p4: ExtraInfo?) {
    }
}
