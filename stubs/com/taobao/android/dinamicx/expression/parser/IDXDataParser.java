// Stand-in for the DinamicX renderer's expression function, registered by its hash.
package com.taobao.android.dinamicx.expression.parser;

public interface IDXDataParser {
}
