/*
 * Turns touches on one text button into record-state events and labels the button for each record
 * status. Touch handling keeps one flag, whether the finger is above the button, and dispatches
 * only on press, on a change of that flag and on release.
 */
package com.taobao.message.chat.component.audioinput.view;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.message.chat.component.audioinput.base.IAudioRecordView;
import com.taobao.message.container.common.component.RuntimeContext;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.mvp.BaseReactView;
import com.taobao.message.container.common.mvp.BaseState;

/**
 * The hold-to-talk button of a chat. Pressing it dispatches "voice_state_changed" with intArg0 0
 * (start), letting go 1 (stop and keep); moving the finger up off the button 3 (letting go will
 * drop it), back onto it 4, and letting go while off it 2 (cancel).
 */
public class AudioRecordView extends BaseReactView<BaseState> implements IAudioRecordView {

    private TextView button;
    /**
     * True while the finger is above the button's top edge; it is reset on each press so that
     * every gesture starts on the button.
     */
    private boolean off;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View createView(RuntimeContext runtimeContext, ViewGroup parent) {
        button = new TextView(runtimeContext.getContext());
        button.setGravity(Gravity.CENTER);
        // This runs after the button exists, because the status setter does nothing while the
        // button is null; it gives the idle label.
        setChatAudioBtnStatus(ChatAudioStatusEnum.NORMAL);
        button.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    off = false;
                    voiceState(0);
                    // Returning true claims the gesture, so the later move and up events reach
                    // this listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Only moving above the top edge counts, meaning y below 0 in the button's own
                    // coordinates; sliding sideways or below still counts as on the button.
                    boolean nowOff = event.getY() < 0;
                    if (nowOff != off) {
                        off = nowOff;
                        voiceState(off ? 3 : 4);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                // A cancelled gesture ends like a release: 1 keeps the recording unless the finger
                // was off the button, in which case it sends 2.
                case MotionEvent.ACTION_CANCEL:
                    voiceState(off ? 2 : 1);
                    return true;
                default:
                    return false;
            }
        });
        return button;
    }

    private void voiceState(int action) {
        BubbleEvent<Object> event = new BubbleEvent<>("voice_state_changed");
        event.intArg0 = action;
        dispatch(event);
    }

    @Override
    public void setChatAudioBtnStatus(ChatAudioStatusEnum status) {
        if (button == null) {
            return;
        }
        switch (status) {
            case RECORD:
                button.setText("松开 发送");
                break;
            case CANCEL:
                button.setText("松开 取消");
                break;
            case UNAVAILABLE:
                button.setText("无法录音");
                break;
            default:
                button.setText("按住 说话");
                break;
        }
    }
}
