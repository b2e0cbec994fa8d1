package com.taobao.taolive.sdk.model.message;

/**
 * The live has ended (message type 1004).
 */
public class LiveEndMessage {
}
