// Replacement for WindVane's resource request callback: response line, body chunks, end or error.
package android.taobao.windvane.export.network;

import java.util.List;
import java.util.Map;

public class RequestCallback {

    public void onNetworkResponse(int statusCode, Map<String, List<String>> responseHeader) {
    }

    public void onReceiveData(byte[] data) {
    }

    public void onFinish() {
    }

    public void onError(int errorCode, String message) {
    }
}
