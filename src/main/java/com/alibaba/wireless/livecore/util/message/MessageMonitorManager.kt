/*
 * Routes each chat message through the shared analyzer and turns its callbacks into reports. A hit
 * on a feedback type logs a UT event with that message's details. Reaching a type's threshold logs
 * a DLog error, then posts that type's collected comments to a gateway through reportLiveFeedback.
 * The manager is a process-wide singleton, so one analyzer and its counts are shared by every
 * caller of instance.
 */
package com.alibaba.wireless.livecore.util.message

import android.net.TrafficStats
import com.alibaba.wireless.cbukmmcommon.network.MtopUtil
import com.alibaba.wireless.dlog.DLog
import com.alibaba.wireless.livecore.core.LiveDataManager
import com.alibaba.wireless.user.AliMemberHelper
import com.alibaba.wireless.ut.UTLog
import com.alibaba.wireless.util.AppUtil
import com.taobao.taolive.sdk.model.message.ChatMessage
import kotlin.jvm.JvmStatic
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class MessageMonitorManager private constructor() {
    /**
     * Can be reassigned; reportLiveFeedback reads feedbackContent from whichever analyzer is
     * current, so swapping it starts from that analyzer's own counts and lists.
     */
    var messageAnalyzer = MessageAnalyzer.createAnalyzer()

    companion object {
        @JvmStatic
        val instance: MessageMonitorManager
            get() = StaticSingletonHolder.instance
    }

    /**
     * The single instance is built on first access to instance, when this holder object is
     * initialized.
     */
    private object StaticSingletonHolder {
        val instance = MessageMonitorManager()
    }

    fun analyzeMessage(message: ChatMessage) {

        // A new callback is made for each message so that onWarning can capture this message's id,
        // nick and content.
        messageAnalyzer.analyzeMessage(message.mContent, object : MessageAnalyzer.DataCallback {
            override fun onWarning(type: String) {
                val map = hashMapOf<String, Any?>()
                map["feedbackType"] = type
                map["messageId"] = message.mMessageId.toString()
                map["userNick"] = message.mUserNick
                map["content"] = message.mContent
                map["feedId"] = LiveDataManager.getInstance().getTBLiveId()
                map["liveId"] = LiveDataManager.getInstance().get1688LiveId()
                // One event is logged per matching filter, so a message that matches two types
                // logs twice.
                UTLog.pageButtonClickExt(
                    "liveCommentFeedback",
                    map
                )
            }

            override fun onThreshold(type: String) {

                // 上报DLog告警
                val map = hashMapOf<String, String>()
                // Unlike onWarning, the nick and id here belong to the logged-in user, not to the
                // commenter.
                map["warnType"] = type
                map["feedId"] = LiveDataManager.getInstance().getTBLiveId()
                map["liveId"] = LiveDataManager.getInstance().get1688LiveId()
                map["userNick"] = AliMemberHelper.getService().loginId
                map["userId"] = AliMemberHelper.getService().userId
                // This runs inside the analyzer's threshold step, before it clears the type's
                // list, so the report below still sees the collected comments.
                DLog.e("liveCommentFeedBack", "21000", map, null)

                // 这里要反馈给远端了
                reportLiveFeedback(type)
            }

        })
    }

    /**
     * 反馈告警信息到FC
     */
    fun reportLiveFeedback(type: String) {
        var content = StringBuilder()
        // Comments collected for the type are joined with a trailing ";", e.g. ["a", "b"] gives
        // "a;b;". An unknown type gives an empty comment. The analyzer clears the list after this
        // report, so each report holds only the comments since the last one.
        val list = messageAnalyzer.feedbackContent.get(type) ?: emptyList()
        for(item in list) {
            content.append(item).append(";")
        }

        // The body is serialized to a JSON string and sent as the single params value, so the
        // gateway receives JSON nested inside the request map.
        val body = buildJsonObject {
            put("type", type)
            put("comment", content.toString())
            put("userId", AliMemberHelper.getService().userId)
            put("userName", AliMemberHelper.getService().loginId)
            put("liveId", LiveDataManager.getInstance().get1688LiveId())
            put("feedId", LiveDataManager.getInstance().getTBLiveId())
            put("roomId", LiveDataManager.getInstance().getLiveDetailData().liveVideoDO.houseNo)
        }

        val map = mapOf(
            "fcGroup" to "cbu-fc-wireless",
            "fcName" to "livecomment",
            "serviceName" to "LiveCommentFeedbackService",
            "params" to Json.encodeToString<JsonObject>(body)
        )
        // The success and failure handlers are empty, so the result is ignored and nothing is
        // retried.
        MtopUtil.request(
            "mtop.mbox.fc.common.gateway",
            "2.0",
            params = map,
            success = { _, _ -> },
            failure = { _, _ -> }
        )

    }

    private fun getMemoryInfo() {
        //1、获取进程的总内存，虚拟机的最大使用内存
        val mh = Runtime.getRuntime().maxMemory()
        //2、虚拟机当前已分配的内存
        val mt = Runtime.getRuntime().totalMemory()
        //3、用来计算进程中剩余内存大小
        val mf = Runtime.getRuntime().freeMemory()
    }

    private fun getCpuInfo() {
    }

    private fun getNetInfo(): String {
        var oldBytes = 0L
        val oldSpeedTime = 0L
        val uidRxBytes =
            if (TrafficStats.getUidRxBytes(AppUtil.getApplication().applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong()) 0L else TrafficStats.getTotalRxBytes() / 1024 //转为KB
        val nowTimeStamp = System.currentTimeMillis()
        val speed = (uidRxBytes - oldBytes) * 1000 / (nowTimeStamp - oldSpeedTime)
        return java.lang.String.valueOf(speed) + " kb/s"
    }


}
