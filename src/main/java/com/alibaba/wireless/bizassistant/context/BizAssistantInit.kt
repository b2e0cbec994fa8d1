/*
 * Process-wide entry point that wires up the assistant once per process. On its first call, init()
 * stores the application and scene and ignores every later call. It then registers DX handlers for
 * that scene and registers an ACCS service. Next it subscribes the shared BizAssistantContext to
 * login events, loading protocols at once if the user is already logged in. Last, it sets up the
 * fatigue configuration.
 */
package com.alibaba.wireless.bizassistant.context

import android.app.Application
import com.alibaba.wireless.bizassistant.event.BizAssistantEventAbility
import com.alibaba.wireless.bizassistant.event.DXBizAssistantEventEventHandler
import com.alibaba.wireless.bizassistant.orange.FatigueSetting
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.cyber.v2.component.ComponentRenderer
import com.alibaba.wireless.user.AliMemberService
import com.taobao.accs.client.GlobalClientInfo
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AI业务助手初始化
 */
object BizAssistantInit {
    private val sInit = AtomicBoolean(false)
    private lateinit var application: Application
    /**
     * This is lateinit, so reading it before init() has run throws.
     */
    lateinit var globalScene: String
        private set

    @JvmStatic
    fun init(context: Application, scene: String) {
        // Only the first call has any effect; a later call with a different scene is ignored.
        if (!sInit.get()) {
            sInit.set(true)
            application = context
            globalScene = scene
            // application and globalScene must be assigned before this line, because the setup
            // steps read both.
            initialize()
        }
    }

    /**
     * 懒加载，使用才初始化
     *
     */
    val globalContext: BizAssistantContext by lazy {
        // The context is created on first access, which normally happens in handleAfterLogin.
        BizAssistantContext()
    }

    /**
     * 分步初始化
     */
    private fun initialize() {
        //初始化Dx event
        initDxEvent()
        //初始化ACCS服务
        registerAccsService()
        //订阅登陆事件，登陆后拉取数据
        handleAfterLogin()
        //初始化orange
        initOrange()
    }

    /**
     * 注册Dx事件处理器和能力
     */
    private fun initDxEvent() {
        //传递scene，驱动事件和当前scene关联
        ComponentRenderer.dxRenderer.register(
            globalScene,
            "default",
            8358981976435175154L,
            DXBizAssistantEventEventHandler()
        )
        // Registers the ability builder under the same scene, key and id as the event handler
        // above.
        ComponentRenderer.dxRenderer.register(
            globalScene,
            "default",
            8358981976435175154L,
            BizAssistantEventAbility.Builder()
        )
    }

    /**
     * 需要服务端下发事件，注册事件回调
     *
     */
    private fun registerAccsService() {
        // Relies on the application stored by init(), so it cannot run before that assignment.
        GlobalClientInfo.getInstance(application).registerService(
            "biz_assistant_protocol_update",
            "com.alibaba.wireless.bizassistant.event.BAProtocolUpdateService"
        )
    }

    /**
     * 订阅登陆事件，登陆后拉取Biz登陆协议
     *
     */
    private fun handleAfterLogin() {
        val memberService: AliMemberService? =
            ServiceManager.get(AliMemberService::class.java)
        // When the user is already logged in, protocols load now. The listener then handles later
        // login and weedout callbacks. If the service is absent, neither step happens.
        if (memberService?.isLogin == true) {
            globalContext.execute()
        }
        memberService?.addLoginListener(globalContext)
    }

    /**
     * 初始化疲劳度orange配置
     *
     */
    private fun initOrange() {
        FatigueSetting.initFatigueOrange()
    }
}
