package com.taobao.taolive.message_sdk.adapter;

/**
 * A message of the live message channel, as the message SDK hands it on; the live SDK's wrappers
 * add their text and values.
 */
public class TLiveMsg {
}
