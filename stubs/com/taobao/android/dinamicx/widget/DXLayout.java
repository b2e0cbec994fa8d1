// Stand-in for the DinamicX renderer's layout node: a widget node that holds children (see DXWidgetNode).
package com.taobao.android.dinamicx.widget;

public class DXLayout extends DXWidgetNode {
}
