package com.taobao.message.chat.component.audiofloat;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taobao.message.container.common.component.AbsComponent;
import com.taobao.message.container.common.event.BubbleEvent;

/**
 * The float shown over the chat while a voice message is recorded: it appears when the recorder is
 * ready, shows the voice level while recording and the recognised text, and goes away when the
 * recording ends. It only watches the record events, it takes none.
 */
public class AudioFloatOpenComponent extends AbsComponent<Object> {

    public static final String NAME = "component.message.chat.audioFloat";

    private TextView floatView;

    @Override
    public View getUIView() {
        if (floatView == null && getRuntimeContext() != null) {
            floatView = new TextView(getRuntimeContext().getContext());
            floatView.setGravity(Gravity.CENTER);
            floatView.setTextColor(Color.WHITE);
            floatView.setBackgroundColor(0xB0000000);
            floatView.setVisibility(View.GONE);
        }
        return floatView;
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        if (event == null || getUIView() == null) {
            return false;
        }
        if (TextUtils.equals(event.name, "event.message.record.startReady")) {
            show("正在录音");
        } else if (TextUtils.equals(event.name, "event.message.record.voicechange")) {
            show("正在录音 " + event.intArg0);
        } else if (TextUtils.equals(event.name, "event.message.record.recognize")) {
            show(event.strArg0);
        } else if (TextUtils.equals(event.name, "event.message.record.finish")
                || TextUtils.equals(event.name, "event.message.record.timeOut")
                || TextUtils.equals(event.name, "event.message.record.startError")
                || TextUtils.equals(event.name, "event.message.record.timeShort")) {
            floatView.setVisibility(View.GONE);
        }
        return false;
    }

    private void show(String text) {
        floatView.setText(text);
        floatView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
