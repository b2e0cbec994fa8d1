/*
 * Opens a report page for the current live room and logs the click. report gathers the live type,
 * the report time and the player position into a small map, appends its JSON and the live id to a
 * fixed page URL ahead of the fragment, navigates there through Nav, then sends a click event with
 * the shared UT arguments. The player position comes from one of two video view managers, chosen
 * by an A/B switch.
 */
package com.alibaba.wireless.livecore.util.handler

import android.net.Uri
import com.alibaba.fastjson.JSON
import com.alibaba.wireless.livecore.common.UTCoreTypes
import com.alibaba.wireless.livecore.core.LiveDataManager
import com.alibaba.wireless.nav.Nav
import com.alibaba.wireless.ut.UTLog
import com.taobao.mediaplay.MediaPlayViewProxy
import com.taobao.taolive.sdk.core.TBLiveRuntime
import com.taobao.taolive.sdk.ui.view.AliVideoViewManager
import com.taobao.taolive.sdk.ui.view.VideoViewManager
import com.taobao.taolive.sdk.utils.abtest.LiveSDKABManager

class LiveReportHandler {
    companion object {

        fun report() {
            // Three entries, matching the initial capacity; the map becomes the extParams value as
            // JSON text.
            val ext = HashMap<String, String>(3)
            ext["liveType"] = "2"
            ext["reportStartTime"] = System.currentTimeMillis().toString()
            ext["liveRecordTime"] = getPlayerCurrentTime().toString()

            // Split off the fragment so the extra query parameters are inserted before it
            val tmpUrl =
                "https://market.m.taobao.com/app/msd/buyer-aqcenter/report.html?from=livePage&bizSource=1688&subjectType=LIVE_1688&traceId=210874cb16399891161598353eb617&spm=a262eq.8259200.kpxnf5k5.0&__track_uuid=2269251068"
                    .split("#").toTypedArray()
            val tmpUrl0 = tmpUrl[0]
            val tmpUrl1 = if (tmpUrl.size > 1) tmpUrl[1] else ""
            // The JSON is appended as is, without URL encoding, e.g.
            // extParams={"liveType":"2",...}; with no fragment in the source URL the result still
            // ends in a bare '#'.
            val url =
                "$tmpUrl0&subjectId=${LiveDataManager.getInstance().get1688LiveId()}&extParams=${
                    JSON.toJSONString(
                        ext
                    )
                }#$tmpUrl1"
            Nav.from(null)
                .to(Uri.parse(url))

            val args = HashMap<String, String>()
            args["action"] = "report"
            args.putAll(UTCoreTypes.getUtArgs())
            UTLog.pageButtonClickExt("Live_LiveRoomReportBtnClick", args)
        }

        /**
         * Returns the current playback position, or 0 when no player view exists. If the upgrade
         * A/B test is not hit, the legacy VideoViewManager view is tried first; when it is absent
         * or the test is hit, the runtime's current AliVideoViewManager is used instead.
         */
        private fun getPlayerCurrentTime(): Long {
            var currTime: Long = 0
            val isABHitUpgrade = LiveSDKABManager.getInstance().hitUpgrade()
            if (!isABHitUpgrade) {
                val proxy: MediaPlayViewProxy? = VideoViewManager.getInstance().taoVideoView
                if (proxy != null) {
                    currTime = proxy?.currentPosition?.toLong() ?: 0
                    return currTime
                }
            }
            val videoViewManager: AliVideoViewManager? =
                TBLiveRuntime.getInstance().getCurVideoViewManager()
            if (videoViewManager != null) {
                val proxy: MediaPlayViewProxy? = videoViewManager?.taoVideoView
                if (proxy != null) {
                    currTime = proxy?.currentPosition?.toLong() ?: 0
                }
            }
            return currTime
        }
    }
}
