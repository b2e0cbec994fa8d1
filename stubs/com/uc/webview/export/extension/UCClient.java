// Replacement for the UC web engine's extension client: callbacks only the UC core gives.
package com.uc.webview.export.extension;

public class UCClient {
}
