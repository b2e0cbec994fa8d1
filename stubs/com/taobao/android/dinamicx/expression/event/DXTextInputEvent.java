// Stand-in for the DinamicX renderer's text input event: the event of a template's input field, with
// the text typed so far.
package com.taobao.android.dinamicx.expression.event;

public class DXTextInputEvent extends DXEvent {

    private final CharSequence text;

    public DXTextInputEvent(long eventId, CharSequence text) {
        super(eventId);
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
