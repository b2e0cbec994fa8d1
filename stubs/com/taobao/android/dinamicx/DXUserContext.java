// Stand-in for the DinamicX renderer's user context: what the app hands to a rendering and gets back in
// event handlers.
package com.taobao.android.dinamicx;

public class DXUserContext {
}
