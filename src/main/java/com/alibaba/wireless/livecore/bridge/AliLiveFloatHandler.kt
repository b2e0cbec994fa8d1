/*
 * Handles WindVane JS bridge calls for the live module. execute compares the action name against
 * the string fields and runs the first matching branch, which parses the params string with
 * fastjson. Some branches show or hide a floating mini player on the hosting ShopPhaActivity, or
 * push scroll and gesture flags to the activity or to EnterWPDataCenter. Others look up feed data
 * by id, or drive a HomeTabVideoController that HomeCurrentPageManager finds by id. Replies go
 * back through WVCallBackContext.success as small hand-built JSON strings, and getActivity
 * resolves the hosting Activity from mContext.
 */
package com.alibaba.wireless.livecore.bridge

import android.app.Activity
import android.taobao.windvane.jsbridge.WVCallBackContext

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.livecore.LiveScrollSwitch
import com.alibaba.wireless.util.livecore.EnterWPDataCenter
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager
import com.alibaba.wireless.livecore.core.HomeTabFeedsDataManager
import com.alibaba.wireless.livecore.event.HomeTabVideoController
import com.alibaba.wireless.livecore.event.IMroJsAdaptInterface
import com.alibaba.wireless.livecore.event.RefreshFoundTabEvent
import com.alibaba.wireless.roc.component.page.PageContext
import com.alibaba.wireless.shop.pha.ShopPhaActivity
import com.alibaba.wireless.windvane.AliWvApiPlugin
import com.taobao.taolive.sdk.core.TBLiveRuntime
import com.taobao.taolive.sdk.ui.view.AliVideoViewManager

import de.greenrobot.event.EventBus

class AliLiveFloatHandler : AliWvApiPlugin() {

    /**
     * These vars are the action names that execute matches by string equality, so changing one
     * changes which JS call reaches its branch.
     */
    var openMiniPlay: String = "openMiniPlay"
    var closeMiniPlay: String = "closeMiniPlay"
    var enableGesturePassThrough: String = "enableGesturePassThrough"  //gesture 手势事件
    var enableLiveRoomScroll: String = "enableLiveRoomScroll"
    var enableLiveRoomHorizontalScroll: String = "enableLiveRoomHorizontalScroll"

    //Tab2 数据类型方法
    var getTab2Data: String = "getTab2Data"
    var controlTab2Player: String = "controlTab2Player"
    /**
     * controlTab2Player and weexControlTab2Player share one branch in execute, so both names drive
     * the same player handling.
     */
    var weexControlTab2Player: String = "weexControlTab2Player"
    //获取性能track
    private val performanceTrack: String = "getPerformanceTrack"


    //industrial找货列表
    private val getIndustrailLiveData: String = "getIndustrailLiveData"
    private val controlIndustrailLivePlayer: String = "controlIndustrailLivePlayer"
    private val progressBarFrame: String = "progressBarFrame"
    private val refreshFoundTab: String = "refreshFoundTab"
    private val enableIndustrailLiveScroll: String = "enableIndustrailLiveScroll"


    /**
     * @param action:          jsbridge的action
     * @param params:          参数字符串
     * @param wvCallBackContext
     * @return: 返回true时表示当次使用被响应
     */
    override fun execute(action: String, params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        // Branches are tested in order and the first equal name wins. A false result comes from an
        // unknown action, from a video controller that is not found, or from a branch that falls
        // through to the final return.
        if (openMiniPlay == action) {
            val paramsMap: JSONObject? = JSONObject.parseObject(params)
            // memberId must arrive as a JSON string for this cast. The activity must be a
            // ShopPhaActivity, or the safe cast chain does nothing.
            val memberId: String? = paramsMap?.get("memberId") as String?
            if (memberId != null) {
                (getActivity() as ShopPhaActivity?)?.createFloatVideoContainer(memberId)
            }
            return true
        } else if (closeMiniPlay == action) {
            (getActivity() as ShopPhaActivity?)?.hideFloatVideoContainer()
            // After the container is hidden, the runtime's current small video view is destroyed
            // only if it is still playing; a paused view is left in place.
            val videoViewManager: AliVideoViewManager? = TBLiveRuntime.getInstance().getCurVideoViewManager()
            videoViewManager?.let {
                videoViewManager.getTaoVideoView()?.let {
                    if (it.isPlaying()) {
                        videoViewManager.destroySmallVideoView()
                    }
                }
            }
            return true
        } else if (enableGesturePassThrough == action) { //gesture
            var jo: JSONObject? = JSONObject.parseObject(params)
            // The flag is true only when the value equals the string "true". For example,
            // {"enableGesturePassThrough":"true"} gives true, but a JSON boolean true is parsed as
            // a Boolean, not a String, and gives false.
            EnterWPDataCenter.getInstance().putEnableGesturePassThrough("true" == jo?.get(enableGesturePassThrough))
            return true
        } else if (enableLiveRoomScroll == action) { //liveroom scroll
            var jo: JSONObject? = JSONObject.parseObject(params)

            //vertical scroll
            if (jo?.get(enableLiveRoomScroll) != null) {
                if ("true" == jo?.get(enableLiveRoomScroll)) {
                    (getActivity() as LiveScrollSwitch?)?.enableScroll()
                } else {
                    (getActivity() as LiveScrollSwitch?)?.disableScroll()
                }
            }


            if (jo?.get(enableLiveRoomHorizontalScroll) != null) {
                //horizontal scroll
                EnterWPDataCenter.getInstance().putEnableLiveRoomHorizontalScroll("true" == jo?.get(enableLiveRoomHorizontalScroll))
            }
            return true
        } else if (getTab2Data == action) {
            // Without a callback there is nobody to answer, so the lookup is skipped, yet the
            // action still counts as handled.
            if (wvCallBackContext != null) {
                var jo: JSONObject = JSONObject.parseObject(params)

                // Feed data is found by objectId. getSuccessString turns a null result into "{}"
                // and anything else into {"data":...}.
                var data: Any? = HomeTabFeedsDataManager.getInstance().getFeedsDataById(jo?.getString("objectId"))
                wvCallBackContext.success(getSuccessString(data))
            }
            return true
        } else if (controlTab2Player == action || weexControlTab2Player == action) {
            var jo: JSONObject = JSONObject.parseObject(params)
            // When no controller is registered for objectId, execute returns false and no callback
            // is sent.
            var videoController: HomeTabVideoController? = HomeCurrentPageManager.getInstance().getHomeTabVideoControllerById(jo?.getString("objectId"))
            if (videoController == null) {
                return false
            }
            // An absent or unknown action still sends the time status. For example,
            // {"objectId":"a","action":"seek","offsetTime":3000} seeks and then reports the times;
            // a missing offsetTime reads as 0 through getIntValue.
            val actionStr = jo.getString("action")
            if (actionStr != null) {
                when (actionStr) {
                    "play" -> {
                        videoController.startVideo()
                    }
                    "pause" -> {
                        videoController.pauseVideo()
                    }
                    "seek" -> {
                        videoController.seekToTime(jo.getIntValue("offsetTime"), jo.getString("mediaInfo"))
                    }
                    "rate" -> {
                        //倍率
                        val playbackRate = jo.getFloat("playbackRate")
                        videoController.setVideoRate(playbackRate)
                    }
                }
            }
            // The reply is built after the command runs, so the reported current and total times
            // are what the controller gives right after it.
            wvCallBackContext?.success(getVideoTimeStatus(videoController.getCurrentTime(), videoController.getTotalTime()))
            return true
        } else if (performanceTrack == action) {
            // The page is fetched but nothing is sent through the callback.
            HomeCurrentPageManager.getInstance().getCurrentPage()
            return true
        } else if (getIndustrailLiveData == action) {
            if (wvCallBackContext != null) {
                var jo: JSONObject = JSONObject.parseObject(params)
                // This lookup is keyed by contentId instead of objectId and uses the NotNull
                // variant of the feed lookup.
                var data: Any? = HomeTabFeedsDataManager.getInstance().getFeedsDataByIdNotNull(jo?.getString("contentId"))
                wvCallBackContext.success(getSuccessString(data))
            }
            return true
        } else if (controlIndustrailLivePlayer == action) {
            //找货直播中的
            return mroControlPlayer(wvCallBackContext, params)
        } else if (enableIndustrailLiveScroll == action) {
            var jo: JSONObject = JSONObject.parseObject(params)
            // A missing controller returns false. A found controller that does not implement
            // IMroJsAdaptInterface gets no call, but the action still returns true.
            var videoController: HomeTabVideoController? = HomeCurrentPageManager.getInstance().getHomeTabVideoControllerById(jo?.getString("contentId"))
            if (videoController == null) {
                return false
            }
            // getBoolean yields null when enableScroll is absent, and that value is passed on
            // unchanged.
            var enableScroll = jo.getBoolean("enableScroll")
            if (videoController is IMroJsAdaptInterface) {
                (videoController as IMroJsAdaptInterface).enableScroll(enableScroll)
            }
            return true
        } else if (progressBarFrame == action) {

        } else if (refreshFoundTab == action) {
            // The refresh event goes to the default EventBus. This branch has no return of its
            // own, so execute then returns false.
            EventBus.getDefault().post(RefreshFoundTabEvent())
        }
        return false
    }

    /**
     * Applies the same play, pause, seek and rate handling as the Tab2 branch, but finds the
     * controller by contentId. It returns true only when a controller exists, and then it always
     * sends the time status.
     */
    private fun mroControlPlayer(wvCallBackContext: WVCallBackContext?, params: String?): Boolean {
        var jo: JSONObject = JSONObject.parseObject(params)
        var videoController: HomeTabVideoController? = HomeCurrentPageManager.getInstance().getHomeTabVideoControllerById(jo?.getString("contentId"))
        if (videoController == null) {
            return false
        }
        val actionStr = jo.getString("action")
        if (actionStr != null) {
            when (actionStr) {
                "play" -> {
                    videoController.startVideo()
                }
                "pause" -> {
                    videoController.pauseVideo()
                }
                "seek" -> {
                    videoController.seekToTime(jo.getIntValue("offsetTime"), jo.getString("mediaInfo"))
                }
                "rate" -> {
                    //倍率
                    val playbackRate = jo.getFloat("playbackRate")
                    videoController.setVideoRate(playbackRate)
                }
            }
        }
        wvCallBackContext?.success(getVideoTimeStatus(videoController.getCurrentTime(), videoController.getTotalTime()))
        return true
    }

    /**
     * Resolves the Activity from mContext itself, or from a PageContext's base context when that
     * is an Activity. Any other case gives null, which makes the activity casts in execute do
     * nothing.
     */
    private fun getActivity(): Activity? {
        if (mContext is Activity) {
            return mContext as Activity
        } else if (mContext is PageContext) {
            if ((mContext as PageContext).getBaseContext() is Activity) {
                return (mContext as PageContext).getBaseContext() as Activity?
            }
        }
        return null
    }

    /**
     * For example, a map {"a":1} gives {"data":{"a":1}}, and null data gives "{}".
     */
    private fun getSuccessString(data: Any?): String {
        var stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append("{")
        data?.let {
            stringBuilder.append("\"data\":")
            stringBuilder.append(JSON.toJSONString(data))
        }
        stringBuilder.append('}')
        return stringBuilder.toString()
    }

    /**
     * For example, currentTime 12 and totalTime 60 give
     * {"data":{"currentTime":12,"totalTime":60}}, with the numbers unquoted.
     */
    private fun getVideoTimeStatus(currentTime: Int, totalTime: Int): String {
        return "{" +
                "\"data\":{" +
                "\"currentTime\":" + currentTime +
                ",\"totalTime\":" + totalTime +
                "}" +
                "}"
    }
}
