package com.taobao.message.chat.component.audioinput.model;

import com.taobao.message.chat.component.audioinput.base.IAudioRecordModel;

/**
 * The model of the voice record part; it keeps nothing of its own.
 */
public class AudioRecordModel implements IAudioRecordModel {
}
