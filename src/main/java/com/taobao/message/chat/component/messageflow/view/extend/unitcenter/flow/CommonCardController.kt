/*
 * Turns a growing content string into queued RECEIVE tasks that reveal it a little at a time, and
 * remembers the text already sent.
 */
package com.taobao.message.chat.component.messageflow.view.extend.unitcenter.flow

import com.alibaba.fastjson.JSONObject
import java.util.Queue

class CommonCardController {
	var interval = 10L
	var processedData : String = ""


	fun process(newData: JSONObject, queue: Queue<TaskInfo>){
		val content = newData.getString("content")?: return
		// Content that does not start with the text already sent is queued whole with no delay.
		if (!content.startsWith(processedData)) {
			queue.offer(
				TaskInfo(
					TaskInfo.TaskType.RECEIVE, 0, newData
				)
			)
			processedData = content
			return
		}
		val extra = content.substringAfter(processedData, "")
		val charArray = extra.toCharArray()
		val startData = StringBuilder(processedData)
		var doubleByte =false
		var i = 0
		// If the text sent so far is "ab" and the content is "abcde", the first task carries
		// "abcd" and the next carries "abcde", each with the interval delay. Content equal to the
		// text already sent queues nothing.
		while (i < charArray.size) {
			startData.append(charArray[i])
			// 首次多追加一个字符
			if (i + 1 < charArray.size && !doubleByte) {
				doubleByte = !doubleByte
				startData.append(charArray[++i])
			}
			val data1 = DeepCloneUtils.deepCopyRecursive(newData) as JSONObject
			data1["content"] = startData.toString()
			queue.offer(
				TaskInfo(
					TaskInfo.TaskType.RECEIVE, interval, data1
				)
			)
			i++
		}
		processedData = content
	}
}
