/*
 * Keeps a lookup from action type to action, built from the protocol's action list, and runs those
 * actions when the view is shown or clicked. On attach it reports exposure, then after 2000 ms
 * runs the exposure trigger's action types. On click it reports the click and runs the click
 * trigger's types. For each type, executeActionWhenTrigger gets a handler from
 * ActionHandlerFactory: simple handlers just run, while a complex handler returns a hint ability
 * that is kept until detach or a protocol update. updateProtocol swaps the protocol, rebuilds the
 * lookup, drops the kept hint ability and replays the attach steps.
 */
package com.alibaba.wireless.bizassistant.helper

import android.content.Context
import android.view.View
import com.alibaba.wireless.bizassistant.context.BizAssistantAction
import com.alibaba.wireless.bizassistant.context.BizAssistantProtocol
import com.alibaba.wireless.bizassistant.handler.ActionHandlerFactory
import com.alibaba.wireless.bizassistant.handler.ComplexActionHandler
import com.alibaba.wireless.bizassistant.handler.IHintActionAbility
import com.alibaba.wireless.bizassistant.handler.SimpleActionHandler
import com.alibaba.wireless.bizassistant.log.BATraceImpl
import com.alibaba.wireless.bizassistant.view.IBAViewActionHelper
import com.alibaba.wireless.bizassistant.view.IEntryViewAbility

class BAViewActionHelper(private val context: Context, private var protocol: BizAssistantProtocol?) :
  IBAViewActionHelper, View.OnAttachStateChangeListener, View.OnClickListener {

  /**
   * actionTypeArr -> BizAssistantAction
   */
  private val actionMap = mutableMapOf<String, BizAssistantAction>()

  /**
   * 「视图」相关的[IHintActionAbility]只会操作当前的BAView，只保留一个实例
   *
   * 视图解绑（[View.OnAttachStateChangeListener.onViewDetachedFromWindow]）或更新协议时将其置空，下次触发时重新创建
   *
   */
  private var hintAbilityInstance: IHintActionAbility? = null

  init {
    // Actions with a null or empty type are skipped, and a later action with the same type
    // overwrites an earlier one: two actions typed "a" leave only the second in the map.
    protocol?.actionParam?.bizParam?.actions?.forEach { action ->
      if (!action.type.isNullOrEmpty()) { actionMap[action.type!!] = action }
    }
  }

  /**
   * 当View重新Attache的时候
   * 1.上报曝光
   * 2.延迟执行曝光触发的Action
   */
  override fun onViewAttachedToWindow(v: View) {
    // The map is rebuilt here because detach clears it, so a re-attached view would otherwise find
    // no actions.
    fillActionMap()
    BATraceImpl.trackBAViewExp(protocol?.actionParam?.bizParam?.trigger?.exp)

    // The lambda reads the protocol field only when it fires, so a protocol swapped within the
    // 2000 ms decides which exposure actions run.
    v.postDelayed({
      executeActionWhenTrigger(protocol?.actionParam?.bizParam?.trigger?.exp, v)
    }, 2000L)
  }

  private fun fillActionMap() {
    actionMap.clear()
    protocol?.actionParam?.bizParam?.actions?.forEach { action ->
      if (!action.type.isNullOrEmpty()) { actionMap[action.type!!] = action }
    }
  }

  /**
   * With the map cleared, a trigger arriving after detach finds no actions, so it neither runs a
   * handler nor creates a hint ability.
   */
  override fun onViewDetachedFromWindow(v: View) {
    actionMap.clear()
    hintAbilityInstance = null
  }

  override fun onClick(v: View?) {
    BATraceImpl.trackBAViewClick(protocol?.actionParam?.bizParam?.trigger?.clk)

    // 点击事件 view入参为同一个，触发类型不通 不进行区分
    executeActionWhenTrigger(protocol?.actionParam?.bizParam?.trigger?.clk, v)
  }

  override fun updateProtocol(newProtocol: BizAssistantProtocol?, view: View?) {
    // Only an equal, non-null protocol is ignored; a null protocol always goes through and leaves
    // the map empty.
    if (newProtocol != null && newProtocol == protocol) {
      return
    }
    protocol = newProtocol
    fillActionMap()

    // Clearing the kept hint ability makes the next trigger ask the handlers for a new one built
    // from the new protocol.
    this.hintAbilityInstance = null
    // Replaying attach reports exposure again and schedules the exposure actions; with a null view
    // only the map is rebuilt.
    view?.let {
      onViewAttachedToWindow(it)
    }
  }

  fun executeActionWhenTrigger(actionTypes: List<String>?, v: View?) {
    if (actionTypes.isNullOrEmpty()) {
      return
    }

    // Once a hint ability is kept, handlers are skipped entirely and only the expandOrCollapse
    // call below runs.
    if (hintAbilityInstance == null) { // 单例
      actionTypes.forEach { actionType ->
        actionMap[actionType]?.let { bizAssistantAction ->
          val actionHandler = ActionHandlerFactory.get(actionType)
          // Reassigned for every matching type in list order; a simple handler keeps the
          // current value.
          hintAbilityInstance = when {
            actionHandler is SimpleActionHandler -> {
              BATraceImpl.trackActionExecute(actionType, bizAssistantAction)
              actionHandler.execute(bizAssistantAction)
              hintAbilityInstance
            }
            actionHandler is ComplexActionHandler -> {
              BATraceImpl.trackActionExecute(actionType, bizAssistantAction)
              actionHandler.execute(bizAssistantAction, context, v)
            }
            else -> {
              null
            }
          }
        }
      }
    }

    // The callback passes the expanded state to the view's alpha change, but only when the view
    // implements IEntryViewAbility.
    hintAbilityInstance?.expandOrCollapse(false) { isExpanded ->
      if (v is IEntryViewAbility) {
        v.changeAlphaSmoothly(isExpanded)
      }
    }
  }
}
