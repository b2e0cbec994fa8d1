// Stand-in for the DinamicX renderer's event handler base; preparing the binding needs nothing by default.
package com.taobao.android.dinamicx;

public abstract class DXAbsEventHandler implements IDXEventHandler {

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext runtimeContext) {
    }
}
