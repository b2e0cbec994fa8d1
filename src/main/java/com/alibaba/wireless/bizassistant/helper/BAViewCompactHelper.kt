/*
 * Shows the assistant entry view inside a root view, or refreshes it if it is already there.
 * handleAttachOrUpdate searches the root for the "bizAssistantView" tag. If it finds that view, it
 * passes the protocol to the view's hint ability. Otherwise it builds a BizAssistantView tied to a
 * new BAViewActionHelper and hands it to handleAttach. handleAttach picks an entry animation from
 * the protocol and leaves adding the view to AnimUtils.
 */
package com.alibaba.wireless.bizassistant.helper

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.alibaba.wireless.bizassistant.context.BizAssistantProtocol
import com.alibaba.wireless.bizassistant.utils.AnimType
import com.alibaba.wireless.bizassistant.utils.AnimUtils
import com.alibaba.wireless.bizassistant.view.BizAssistantView
import com.alibaba.wireless.bizassistant.view.IEntryViewAbility
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.core.util.Global
import com.alibaba.wireless.image.ImageService

/**
 * 处理兼容ba_view的helper
 */
class BAViewCompactHelper(private val protocol: BizAssistantProtocol?, private val sceneName: String) {

  /**
   * 已存在则更新View的协议，否则创建并添加View
   */
  fun handleAttachOrUpdate(rootView: ViewGroup?, activity: Activity?) {
    // The search covers the whole subtree; the return inside apply leaves the method, so a new
    // view is built only when no tagged view exists or rootView is null.
    rootView?.findViewWithTag<View>("bizAssistantView")
      ?.apply {
        (this as? IEntryViewAbility)?.hintAbility?.updateProtocol(protocol, this)
        return
      }; handleAttach(
      buildBizAssistantView(rootView?.context), rootView, activity
    )
  }

  /**
   * 执行添加view的行为
   */
  fun handleAttach(
    toAddView: View?, rootView: ViewGroup?, activity: Activity?
  ) {
    // A null context from buildBizAssistantView also ends up here: debug builds throw, other
    // builds return without adding anything.
    if (toAddView == null || rootView == null || activity == null) {
      if (Global.isDebug()) {
        throw RuntimeException("handleAttachWithAnim params null!")
      }

      return
    }

    AnimUtils.anim(
      type = if (!protocol?.actionParam?.bizParam?.anim?.fromViewTag.isNullOrEmpty()) {
        AnimType.FROM_VIEW
      } else if (!protocol?.actionParam?.bizParam?.anim?.fromX.isNullOrEmpty() && !protocol?.actionParam?.bizParam?.anim?.fromY.isNullOrEmpty()) {
        AnimType.FROM_POSITION
      } else {
        AnimType.NO_ANIM
      },
      toAddView = toAddView,
      parentView = rootView,
      activity = activity,
      protocol = protocol,
    )
  }

  private fun buildBizAssistantView(context: Context?): BizAssistantView? {
    if (context == null) return null

    /**
     *  创建View及Helper对象 对象以View绑定，View销毁时销毁
     */
    return BAViewActionHelper(context, protocol).let { helper ->
      BizAssistantView(context).apply {
        // The same helper serves as hint ability, attach listener and click listener, so it stays
        // in use only as long as the view holds it.
        hintAbility = helper
        scene = sceneName
        addOnAttachStateChangeListener(helper)
        setOnClickListener(helper)
        Log.d("BAViewCompactHelper", "buildBizAssistantView sceneName:$sceneName")
        (ServiceManager.get(ImageService::class.java) as ImageService).bindImage(
          this, protocol?.actionParam?.url
        )
        // This tag must match the string searched for in handleAttachOrUpdate, or every trigger
        // would add another view.
        tag = "bizAssistantView"
      }
    }
  }
}
