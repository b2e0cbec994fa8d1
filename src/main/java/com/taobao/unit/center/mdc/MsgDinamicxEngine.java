package com.taobao.unit.center.mdc;

import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The DinamicX widgets of the message cards: the widget node class for each widget type id, which
 * the message card engine builds its nodes from.
 */
public class MsgDinamicxEngine {

    private static final Map<Long, Class<? extends DXWidgetNode>> sWidgets = new ConcurrentHashMap<>();

    public static void registerWidget(long widgetId, Class<? extends DXWidgetNode> widgetClass) {
        sWidgets.put(widgetId, widgetClass);
    }

    public static Class<? extends DXWidgetNode> getWidget(long widgetId) {
        return sWidgets.get(widgetId);
    }
}
