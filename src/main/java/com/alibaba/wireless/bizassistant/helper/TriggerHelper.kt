/*
 * Handles a behaviour trigger by finding the host screen and showing or updating the assistant
 * view there. The host is the current interactive scene, or the top activity if there is no such
 * scene. A Fragment host supplies its root view and activity, an Activity supplies its decor view,
 * and any other host is only logged. The protocol is read from the global trigger map under
 * uniqueKey at each trigger, so the latest stored protocol is used.
 */
package com.alibaba.wireless.bizassistant.helper

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.wireless.behavior.listener.TriggerCallback
import com.alibaba.wireless.bizassistant.context.BizAssistantInit
import com.alibaba.wireless.bizassistant.log.BATraceImpl
import com.alibaba.wireless.compute.interactive.InteractiveManager
import com.taobao.application.common.ApmManager

/**
 * 场景触发点
 */
class TriggerHelper(
  val uniqueKey: String,
  val sceneName: String?,
  val triggerName: String?,
  val actionName: String?
) : TriggerCallback {

  /**
   * The sceneName parameter shadows the constructor property, and the parameter is the one passed
   * down.
   */
  override fun trigger(sceneName: String,triggerName:String,  basicInfo: Map<String, Any>) {
    /**
     * 优先使用当前交互场景，没有时使用栈顶Activity
     */
    val scene = InteractiveManager.getInstance().currentScene?.scene
      ?: ApmManager.getTopActivity()

    if (scene is Fragment) {
      // A fragment whose view is null or not a ViewGroup passes null, which ends in handleAttach's
      // null-parameter branch.
      handleViewCompatDisplay(scene.view as? ViewGroup, scene.activity, sceneName)
    } else if (scene is Activity) {
      // If the decor view is not a ViewGroup, the trigger returns without doing anything.
      handleViewCompatDisplay(scene.window.decorView as? ViewGroup ?: return, scene, sceneName)
    } else {
      BATraceImpl.e("TriggerHelper", "trigger scene not support, uniqueKey: $uniqueKey")
    }
  }

  /**
   * 先尝试查询ba_view，已存在则更新，否则添加
   */
  private fun handleViewCompatDisplay(
    rootView: ViewGroup?, activity: Activity?, sceneName: String
  ) {
    /**
     * 去拿最新的协议
     */
    val protocol =
      BizAssistantInit.globalContext.trigger2Protocol[uniqueKey]

    // A new compact helper is made on every trigger, so it never holds on to an old protocol.
    BAViewCompactHelper(protocol, sceneName).handleAttachOrUpdate(rootView, activity)
  }
}
