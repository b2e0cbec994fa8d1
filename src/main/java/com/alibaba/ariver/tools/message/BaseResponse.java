/*
 * Parses one server JSON message in the constructor into read-only fields: message type, status,
 * device id, app id, error code, error message and data. Subclasses reuse this constructor and add
 * no fields.
 */
package com.alibaba.ariver.tools.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

public class BaseResponse {

    private MessageType messageType;
    private String status;
    private String deviceId;
    private String appId;
    private int errorCode;
    private String errorMessage;
    private JSONObject data;

    static {
        Dog.watch(419, "com.alibaba.ariver:tools");
    }

    public BaseResponse(String serverCloseMessage) {
        JSONObject json = JSON.parseObject(serverCloseMessage);
        // The type comes from the "messageType" field via MessageHelper.
        this.messageType = MessageHelper.parseMessageTypeFrom(json);
        this.status = json.getString("status");
        this.deviceId = json.getString("deviceId");
        this.appId = json.getString("appId");
        // getIntValue yields 0 when errorCode is absent, while the other missing fields are left
        // null.
        this.errorCode = json.getIntValue("errorCode");
        this.errorMessage = json.getString("errorMessage");
        this.data = json.getJSONObject("data");
    }

    public static BaseResponse parseFromMessage(String serverCloseMessage) {
        return new BaseResponse(serverCloseMessage);
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public String getStatus() {
        return status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppId() {
        return appId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public JSONObject getData() {
        return data;
    }
}
