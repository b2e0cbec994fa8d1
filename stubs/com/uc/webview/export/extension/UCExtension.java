// Replacement for the UC web engine's extension hook: the system core has none (WebView.getUCExtension
// answers null), so only the type its callers name is here.
package com.uc.webview.export.extension;

public class UCExtension {
}
