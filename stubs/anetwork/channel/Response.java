/*
 * Replacement for the anetwork HTTP response: status code, headers and body.
 */
package anetwork.channel;

import java.util.List;
import java.util.Map;

public interface Response {

    int getStatusCode();

    byte[] getBytedata();

    Map<String, List<String>> getConnHeadFields();
}
