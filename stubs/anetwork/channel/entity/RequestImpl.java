/*
 * Replacement for the anetwork request entity: a URL with redirect and timeout options.
 */
package anetwork.channel.entity;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import anetwork.channel.Request;

public class RequestImpl implements Request {

    private final URL url;
    private boolean followRedirects = true;
    private int connectTimeout;

    public RequestImpl(String url) {
        this.url = toUrl(url == null ? null : URI.create(url));
    }

    public RequestImpl(URI uri) {
        this.url = toUrl(uri);
    }

    private static URL toUrl(URI uri) {
        try {
            return uri == null ? null : uri.toURL();
        } catch (MalformedURLException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public URL getURL() {
        return url;
    }

    @Override
    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    @Override
    public void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }
}
