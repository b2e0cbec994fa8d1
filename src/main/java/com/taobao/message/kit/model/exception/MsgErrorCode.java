package com.taobao.message.kit.model.exception;

/**
 * Codes of the message errors reported through MessageLog.reportRTError (the codes are their own
 * names).
 */
public class MsgErrorCode {

    /**
     * A message of a chat could not be sent.
     */
    public static final String MSG_ERROR_FEED_BACK_ERR = "MSG_ERROR_FEED_BACK_ERR";
}
