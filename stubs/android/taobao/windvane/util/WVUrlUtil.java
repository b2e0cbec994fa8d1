// Replacement for WindVane's URL helpers: a query parameter of a URL.
package android.taobao.windvane.util;

import android.net.Uri;

public class WVUrlUtil {

    /** The parameter's value, or null when the URL has none (or is not a hierarchical URL). */
    public static String getParamVal(String url, String name) {
        if (url == null || name == null) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (UnsupportedOperationException notHierarchical) {
            return null;
        }
    }
}
