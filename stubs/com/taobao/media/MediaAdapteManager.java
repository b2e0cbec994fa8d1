// Stand-in for the media SDK's adapter registry: the app sets no network adapter, so the network type
// comes from the host (see TBAVNetworkUtils).
package com.taobao.media;

public class MediaAdapteManager {

    public static Object mMediaNetworkUtilsAdapter;
}
