// Stand-in for the Dinamic (v2) renderer's event handler base; a handler overrides the form its templates
// use. The renderer that calls them is not rebuilt.
package com.taobao.android.dinamic.dinamic;

import android.view.View;

public abstract class AbsDinamicEventHandler {

    /** Called when the handler is bound to a template view, before any event. */
    public void prepareBindEvent(View view, Object expandWidgetNode, Object bindExpandWidgetNode) {
    }

    public void handleEvent(View view, Object eventChainData) {
    }

    public void handleEvent(View view, String event, Object eventData, Object args, Object extraData) {
        handleEvent(view, eventData);
    }
}
