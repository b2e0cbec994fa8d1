// Stand-in for the DinamicX renderer's error report of one render (nothing renders DX templates here).
package com.taobao.android.dinamicx;

public class DXError {
}
