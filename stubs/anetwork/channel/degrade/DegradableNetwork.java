/*
 * Stand-in for the anetwork network client. The marketplace backend and its CDN are not rebuilt
 * here, so every request is answered with the no-network response (status -200) without touching
 * the network, and callers take their failure paths.
 */
package anetwork.channel.degrade;

import android.content.Context;
import android.util.Log;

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
        Log.i(TAG, "no network for " + (request == null ? null : request.getURL()));
        return new Response() {
            @Override
            public int getStatusCode() {
                return ERROR_NO_NETWORK;
            }

            @Override
            public byte[] getBytedata() {
                return null;
            }

            @Override
            public Map<String, List<String>> getConnHeadFields() {
                return new HashMap<String, List<String>>();
            }
        };
    }
}
