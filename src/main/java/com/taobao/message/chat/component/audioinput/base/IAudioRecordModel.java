package com.taobao.message.chat.component.audioinput.base;

/**
 * The model of the voice record part; the recording itself is kept by the presenter until sent.
 */
public interface IAudioRecordModel {
}
