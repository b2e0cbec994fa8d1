/*
 * Reads the spm query parameter from the message's detail link. It reports the spm and the link as
 * properties of MsgMonitor's MSG_SPM_MSG_ARRIVE phase.
 */
package com.alibaba.wireless.msg.monitor;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.msg.messagev2.basemodel.SystemMessage;

import java.util.HashMap;

/**
 * Logs the spm of a message's detail link when the message arrives.
 */
public class SpmMonitor {

    public static void traceSpmMessageArrive(SystemMessage message) {
        if (message == null) {
            return;
        }
        String url = message.getDetailLink();
        String spm = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                // A link that fails to parse is reported as if it had no spm.
                spm = Uri.parse(url).getQueryParameter(MsgMonitor.MSG_SPM_QUERY_KEY);
            } catch (Exception e) {
                spm = null;
            }
        }
        HashMap<String, String> props = new HashMap<String, String>();
        // An empty or missing spm is replaced by MSG_SPM_MSG_VALUE_NULL and a null link by an
        // empty string, so both keys always carry a value.
        props.put(MsgMonitor.MSG_SPM_KEY, TextUtils.isEmpty(spm) ? MsgMonitor.MSG_SPM_MSG_VALUE_NULL : spm);
        props.put(MsgMonitor.MSG_SPM_KEY_URL, url == null ? "" : url);
        MsgMonitor.finishPhase(MsgMonitor.MSG_SPM_MSG_ARRIVE, props);
    }
}
