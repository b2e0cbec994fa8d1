/*
 * Opens the action's url through Navn navigation. A null action or an empty url does nothing.
 */
package com.alibaba.wireless.bizassistant.handler

import android.net.Uri
import android.text.TextUtils
import com.alibaba.wireless.bizassistant.context.BizAssistantAction
import com.alibaba.wireless.nav.Navn

class URLActionHandler : SimpleActionHandler {
    override fun execute(action: BizAssistantAction?) {
        if (TextUtils.isEmpty(action?.url)) {
            return
        }
        Navn.from().to(Uri.parse(action?.url))
    }
}
