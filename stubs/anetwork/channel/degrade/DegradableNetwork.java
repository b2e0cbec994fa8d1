/*
 * Stand-in for the anetwork network client. The marketplace backend and its CDN are not rebuilt
 * here, so every request is answered with the no-network response (status -200) without touching
 * the network, and callers take their failure paths; file: URLs are read from disk (status 200,
 * or 404 when the file can't be read).
 */
package anetwork.channel.degrade;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;

public class DegradableNetwork implements Network {

    public static final int ERROR_NO_NETWORK = -200;
    private static final String TAG = "anetwork.Network";

    public DegradableNetwork(Context context) {
    }

    @Override
    public Response syncSend(Request request, Object context) {
        int status = ERROR_NO_NETWORK;
        byte[] data = null;
        if (request != null && request.getURL() != null && "file".equals(request.getURL().getProtocol())) {
            try {
                data = Files.readAllBytes(new File(request.getURL().getPath()).toPath());
                status = 200;
            } catch (IOException e) {
                status = 404;
            }
        } else {
            Log.i(TAG, "no network for " + (request == null ? null : request.getURL()));
        }
        final int statusCode = status;
        final byte[] bytes = data;
        return new Response() {
            @Override
            public int getStatusCode() {
                return statusCode;
            }

            @Override
            public byte[] getBytedata() {
                return bytes;
            }

            @Override
            public Map<String, List<String>> getConnHeadFields() {
                return new HashMap<String, List<String>>();
            }
        };
    }
}
