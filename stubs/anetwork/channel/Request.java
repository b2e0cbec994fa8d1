/*
 * Replacement for the anetwork HTTP request: URL and the connection options a caller sets.
 */
package anetwork.channel;

import java.net.URL;

public interface Request {

    URL getURL();

    void setFollowRedirects(boolean followRedirects);

    void setConnectTimeout(int timeout);
}
