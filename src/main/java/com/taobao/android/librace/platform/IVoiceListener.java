package com.taobao.android.librace.platform;

/**
 * Listener that MediaChainEngine hands to the native engine for voice events.
 */
public interface IVoiceListener {
}
