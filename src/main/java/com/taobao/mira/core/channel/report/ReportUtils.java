/*
 * Turns ASR and security-detection results held in a MediaIO into a single EventModel, takes the
 * account and live ids from MiraContext, and sends the event as a one-element JSON array through
 * MiraDataReport. Both methods share the same envelope: scene "taobaolivemira", type "1", and an
 * extendJson string specific to the action. Any exception thrown while sending the request is
 * caught and dropped, so a failed report never reaches the caller.
 */
package com.taobao.mira.core.channel.report;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.IMiraCallback;
import com.taobao.mira.core.algorithm.asr.NLSResult;
import com.taobao.mira.core.context.MiraContext;
import com.taobao.mira.core.model.MediaIO;

public class ReportUtils {

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    /**
     * 上报ASR结果
     */
    public static void reportASRResult(MediaIO mediaIO, MiraContext miraContext) {
        if (mediaIO == null) {
            return;
        }
        NLSResult nlsResult = mediaIO.nlsResult;

        EventModel eventModel = new EventModel();
        // Account and live ids stay null when the context has no broadcaster or room info.
        // MiraDataReport then leaves the request ids at 0.
        if (miraContext.getBroadCasterInfo() != null) {
            eventModel.accountId = miraContext.getBroadCasterInfo().accountId;
        }
        eventModel.action = "asr";
        eventModel.subType = "1";
        //liveId
        if (miraContext.getLiveRoomInfo() != null) {
            eventModel.feedId = miraContext.getLiveRoomInfo().liveId;
        }
        eventModel.scene = "taobaolivemira";
        eventModel.type = "1";
        if (mediaIO.audioData != null) {
            eventModel.timestamp = mediaIO.audioData.timestamp + "";
        }
        // The extend fields are serialized to a string first, so extendJson appears as an escaped
        // JSON string inside the outer array.
        JSONObject extendObj = new JSONObject();
        extendObj.put("query", nlsResult.sentence); //识别结果
        extendObj.put("startTime", nlsResult.startTime); //识别结果的开始时间
        extendObj.put("endTime", nlsResult.time); //识别结果的结束时间
        extendObj.put("taskId", nlsResult.taskId); //识别任务Id
        extendObj.put("taskTimestamp", nlsResult.taskTimestamp); //识别任务的时间戳
        extendObj.put("words", nlsResult.words);
        // asrExt is added only when the context holds a non-empty value.
        if (!TextUtils.isEmpty(miraContext.getASRExt())) {
            extendObj.put("asrExt", miraContext.getASRExt());
        }
        eventModel.extendJson = extendObj.toJSONString();

        JSONArray array = new JSONArray();
        array.add(eventModel);
        try {
            // feedId and accountId are passed again so MiraDataReport can set them as the numeric
            // request ids.
            MiraDataReport.report(JSONObject.toJSONString(array), eventModel.feedId, eventModel.accountId);
        } catch (Exception e) {
        }
    }

    /**
     * 上报安全检测结果
     */
    public static void reportSecResult(MediaIO io, MiraContext miraContext) {
        if (io == null) {
            return;
        }
        // subType is left at its default "0" here, unlike the ASR event's "1".
        EventModel eventModel = new EventModel();
        if (miraContext.getBroadCasterInfo() != null) {
            eventModel.accountId = miraContext.getBroadCasterInfo().accountId;
        }
        //liveId
        if (miraContext.getLiveRoomInfo() != null) {
            eventModel.feedId = miraContext.getLiveRoomInfo().liveId;
        }
        eventModel.scene = "taobaolivemira";
        eventModel.type = "1";
        eventModel.action = "security";
        eventModel.extendJson = JSON.toJSONString(io.secModelResult);

        // The timestamp comes from the audio frame for audio security checks and from the video
        // frame for every other type. It stays null when that frame is missing.
        if (io.type == IMiraCallback.Type.SECURITY_AUDIO) {
            if (io.audioData != null) {
                eventModel.timestamp = io.audioData.timestamp + "";
            }
        } else {
            if (io.videoData != null) {
                eventModel.timestamp = io.videoData.timestamp + "";
            }
        }
        JSONArray array = new JSONArray();
        array.add(eventModel);
        try {
            MiraDataReport.report(JSONObject.toJSONString(array), eventModel.feedId, eventModel.accountId);
        } catch (Exception e) {
        }
    }
}
