package com.alibaba.ariver.engine.api.bridge.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * The answer a bridge action sends back to the mini-app page, as a JSON object.
 */
public class BridgeResponse {

    private final JSONObject mData;

    public BridgeResponse(JSONObject data) {
        mData = data;
    }

    public JSONObject get() {
        return mData;
    }

    /**
     * A failed action: its error code and message.
     */
    public static class Error extends BridgeResponse {

        public Error(int error, String errorMessage) {
            super(errorJson(error, errorMessage));
        }

        private static JSONObject errorJson(int error, String errorMessage) {
            JSONObject data = new JSONObject();
            data.put("error", error);
            data.put("errorMessage", errorMessage);
            return data;
        }
    }
}
