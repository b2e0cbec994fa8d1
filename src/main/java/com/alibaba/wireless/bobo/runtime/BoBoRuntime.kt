/*
 * Routes actions to mission classes that it loads by name through reflection. init stores the
 * context and env and registers a handler, and addBoBoMsg passes messages to RunTimeManager. The
 * handler dispatches only actions whose type and scene match. Each dispatch builds an instance of
 * the scene's class, passing the canvas registered under the mission name, calls the mission
 * method and keeps the instance so that unInit can call its destroy method. unInit also
 * unregisters the handler.
 */
package com.alibaba.wireless.bobo.runtime

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.bobo.config.ActionType
import com.alibaba.wireless.bobo.config.Env
import com.alibaba.wireless.bobo.core.WeakValueHashMap
import com.alibaba.wireless.bobo.core.optString
import com.alibaba.wireless.rehoboam.action.ActionHandlerRegister
import com.alibaba.wireless.rehoboam.action.IActionHandler
import com.alibaba.wireless.rehoboam.runtime.RunTimeManager
import java.lang.reflect.Method
import java.util.WeakHashMap

/**
 * Only one mission instance is held at a time. Each handled action replaces it; the replaced
 * instances keep running their timers and are destroyed by unInit.
 */
object BoBoRuntime {
    private var context: Context? = null
    private var missionInstance: Any? = null
    private var destroyMethod: Method? = null
    private var env: Env? = null

    /**
     * Replaced mission instances with their destroy method, held weakly until unInit.
     */
    private val earlierMissions = WeakHashMap<Any, Method>()

    /**
     * Canvases are held weakly, so a view released elsewhere drops out and the mission receives
     * null.
     */
    private var canvassMap = WeakValueHashMap<String, ViewGroup>()

    fun init(context: Context, env: Env = Env()) {
        this.context = context
        this.env = env

        ActionHandlerRegister.register(handler)
    }

    /**
     * 传入mission系统，供策略core去触发UI执行具体魔盒业务逻辑
     */
    fun addBoBoMsg(powerMsgJson: JSONObject) {
        RunTimeManager.getInstance().addTask(powerMsgJson)
    }

    /**
     * 注册Canvas与Mission Code
     */
    fun registerCanvas(mission: String, canvas: ViewGroup) {
        canvassMap.put(mission, canvas)
    }

    fun updateEnv(env: Env) {
        this.env = env
    }

    /**
     * 清理资源、反注册
     */
    fun unInit() {
        try {
            missionInstance?.apply {
                try {
                    destroyMethod?.invoke(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Each replaced instance that is still reachable is destroyed once, and then the map
            // is emptied.
            for ((mission, destroy) in earlierMissions) {
                try {
                    destroy.invoke(mission)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            earlierMissions.clear()
            context = null
            missionInstance = null
            canvassMap.clear()

            ActionHandlerRegister.unregister(handler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 注册action执行之后的回调
     */
    private val handler = object : IActionHandler {
        override fun getActionName(): String {
            return env?.name ?: ""
        }

        override fun handleAction(jsonObject: JSONObject) {
            try {
                val type = jsonObject.getString("type")
                if (type == ActionType.REVOKE_REMOTE_API.value || type == ActionType.LOCAL_EXECUTE.value || type == ActionType.REMIND.value) {
                    val msg = HashMap<String, Any>()
                    // Copies every top-level field of the action, including type, param and
                    // trackInfo, into the map handed to the mission.
                    for (i in jsonObject) {
                        msg[i.key] = i.value
                    }
                    val scene = jsonObject.optString("scene")
                    val param = jsonObject.getJSONObject("param")
                    val trackInfo = jsonObject.getJSONObject("trackInfo")
                    val mission = param.optString("mission")
                    // For example, scene "Demo" loads class BoBoDemo and calls its no-argument
                    // method named by param.mission.
                    if (scene == env?.scene?.value) {
                        val clazz = Class.forName("com.alibaba.wireless.bobo.runtime.BoBo${scene}")
                        // The mission method is looked up before the current instance is replaced,
                        // so an unknown mission name throws here and the current instance stays in
                        // place.
                        val method = clazz.getDeclaredMethod(mission)
                        missionInstance?.let { old -> destroyMethod?.let { earlierMissions[old] = it } }
                        // Cleared before the new instance is built, so if construction throws, the
                        // old instance is held only in earlierMissions and unInit destroys it
                        // once.
                        missionInstance = null
                        destroyMethod = clazz.getDeclaredMethod("destroy")

                        // The class must declare a public constructor with exactly these six
                        // parameter types.
                        val constructor = clazz.getConstructor(Context::class.java, Env::class.java, JSONObject::class.java,
                                JSONObject::class.java, HashMap::class.java, ViewGroup::class.java)
                        missionInstance = constructor.newInstance(context, env, param, trackInfo, msg, canvassMap.get(mission))
                        missionInstance.apply {
                            // Exceptions from the mission method arrive wrapped by reflection and
                            // are only logged; the new instance stays current.
                            method?.invoke(this)
                        }

                    }
                }
            } catch (e: Exception) {
                Log.d("BOBO", "Exception:${e.message}")
                e.printStackTrace()
            }

        }

        override fun getBizCode(): String {
            return "live"
        }
    }
}
