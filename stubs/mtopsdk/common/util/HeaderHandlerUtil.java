/*
 * Replacement for mtopsdk's HeaderHandlerUtil: reads one header value from a response's header
 * map, the header name matched without regard to case.
 */
package mtopsdk.common.util;

import java.util.List;
import java.util.Map;

public class HeaderHandlerUtil {

    public static String getSingleHeaderFieldByKey(Map<String, List<String>> headers, String key) {
        if (headers == null || key == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (key.equalsIgnoreCase(entry.getKey()) && entry.getValue() != null && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }
}
