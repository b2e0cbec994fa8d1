/*
 * Pairs a task kind with a changeable delay and an optional JSON payload for a queue.
 */
package com.taobao.message.chat.component.messageflow.view.extend.unitcenter.flow

import com.alibaba.fastjson.JSONObject

class TaskInfo(type: TaskType, var timeDelay: Long, data: JSONObject?){
	val taskType: TaskType = type
	val updateData: JSONObject? = data

	enum class TaskType{
		RECEIVE, ERROR, FINISH
	}
}
