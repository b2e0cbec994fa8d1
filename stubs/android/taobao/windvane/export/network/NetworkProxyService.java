// Replacement for WindVane's resource loader: there is no network here, so a request fails at once (as a
// request without network does), except file:// URLs, which are read from disk.
package android.taobao.windvane.export.network;

import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

public class NetworkProxyService {

    public static final int ERROR_NO_NETWORK = -1;

    public void asyncSend(Request request, RequestCallback callback) {
        String url = request.getUrl();
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri != null && "file".equals(uri.getScheme())) {
            try {
                byte[] data = Files.readAllBytes(new File(uri.getPath()).toPath());
                callback.onNetworkResponse(200, Collections.emptyMap());
                callback.onReceiveData(data);
                callback.onFinish();
            } catch (IOException e) {
                callback.onError(404, e.toString());
            }
            return;
        }
        callback.onError(ERROR_NO_NETWORK, "no network for " + url);
    }

    /** As asyncSend(request, callback), with the callbacks run on handler's thread when one is given. */
    public void asyncSend(final Request request, final RequestCallback callback, Handler handler) {
        if (handler == null) {
            asyncSend(request, callback);
        } else {
            handler.post(() -> asyncSend(request, callback));
        }
    }
}
