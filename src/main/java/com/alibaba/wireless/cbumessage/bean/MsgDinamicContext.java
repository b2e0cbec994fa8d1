/*
 * DinamicX user context whose sendEvent does nothing unless a subclass overrides it.
 */
package com.alibaba.wireless.cbumessage.bean;

import com.taobao.android.dinamicx.DXUserContext;

public class MsgDinamicContext extends DXUserContext {

    public void sendEvent(SGUEvent event) {

    }
}
