/*
 * Shows a bubble for an action. It creates a GlobalBubbleContainer and returns it at once. Content
 * for the action params is loaded through the CONTENT repository, rendered from the root of the
 * loaded protocol and attached later.
 */
package com.alibaba.wireless.bizassistant.handler

import android.content.Context
import android.view.View
import com.alibaba.wireless.bizassistant.context.BizAssistantAction
import com.alibaba.wireless.bizassistant.context.BizAssistantInit
import com.alibaba.wireless.bizassistant.repository.LoadRepositoryFactory
import com.alibaba.wireless.bizassistant.repository.LoadType
import com.alibaba.wireless.bizassistant.view.GlobalBubbleContainer
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.model.Protocol
import com.alibaba.wireless.util.Handler_

class BubbleActionHandler : ComplexActionHandler {
    override fun execute(
        action: BizAssistantAction?,
        ctx: Context?,
        anchorView: View?
    ): IHintActionAbility? {
        ctx ?: return null
        val globalBubbleContainer = GlobalBubbleContainer(ctx)
        val context = CyberContext(BizAssistantInit.globalScene)
        val repository = LoadRepositoryFactory.get(LoadType.CONTENT)
        val params = action?.params ?: emptyMap<String, String>()
        // The container is returned before the load finishes, so it is empty until this callback
        // runs, and a null result leaves it empty.
        repository.load<Protocol?>(params, action) { data ->
            data ?: return@load
            context.protocol = data
            val renderResult = context.containerRenderer.render("root", ctx)
            // Rendering happens in the load callback, but adding the view and setting the anchor
            // are posted through Handler_.
            Handler_.getInstance().post {
                globalBubbleContainer.addView(renderResult.view)
                globalBubbleContainer.setAnchorView(anchorView)
            }
        }
        return globalBubbleContainer
    }
}
