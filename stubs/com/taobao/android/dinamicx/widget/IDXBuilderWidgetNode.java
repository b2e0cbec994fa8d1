// Stand-in for the DinamicX renderer's widget factory.
package com.taobao.android.dinamicx.widget;

public interface IDXBuilderWidgetNode {

    DXWidgetNode build(Object userContext);
}
