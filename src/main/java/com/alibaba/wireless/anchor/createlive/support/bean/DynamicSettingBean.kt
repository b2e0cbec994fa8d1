/*
 * Holds one setting entry with nullable display text, icons, a type and a URL, plus nested
 * tracking data that ends in a map of string click arguments.
 */
package com.alibaba.wireless.anchor.createlive.support.bean

import com.alibaba.fastjson.annotation.JSONField

import java.util.HashMap

 open class DynamicSettingBean {

    var title: String? = null
    var icon: String? = null
    var type: String? = null
    var url: String? = null
    var trackInfo: TrackInfo? = null
    var topRightIcon:String? = null


    class TrackInfo{

        var uiTrackInfo: UiTrackInfo? = null
        var expoData: String? = null

        class UiTrackInfo{

            /**
             * fastjson reads and writes this property under the JSON key Workbench_tool_click
             * instead of its Kotlin name.
             */
            @JSONField(name = "Workbench_tool_click")
            var workBenchClick: WorkBenchClick? = null

            class WorkBenchClick{

                var args: HashMap<String, String>? = null
            }
        }
    }
}
