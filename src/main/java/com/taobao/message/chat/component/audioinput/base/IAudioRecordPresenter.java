package com.taobao.message.chat.component.audioinput.base;

import com.taobao.message.container.common.event.BubbleEvent;

/**
 * The presenter of the voice record part: started with its component, it takes the record
 * button's "voice_state_changed" events.
 */
public interface IAudioRecordPresenter {

    void start();

    boolean handleEvent(BubbleEvent<?> bubbleEvent);
}
