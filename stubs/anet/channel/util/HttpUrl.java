/*
 * Replacement for the anet URL: the scheme and host of a parsed URL; null for text that is no URL.
 */
package anet.channel.util;

import java.net.URI;

public class HttpUrl {

    private final String scheme;
    private final String host;

    private HttpUrl(String scheme, String host) {
        this.scheme = scheme;
        this.host = host;
    }

    public static HttpUrl parse(String url) {
        try {
            URI uri = URI.create(url);
            return uri.getHost() == null ? null : new HttpUrl(uri.getScheme(), uri.getHost());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
