// Stand-in for the DinamicX renderer's performance record of one render.
package com.taobao.android.dinamicx;

public class DXPerformInfo {
}
