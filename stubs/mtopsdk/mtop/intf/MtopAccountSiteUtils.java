/*
 * Replacement for mtopsdk's MtopAccountSiteUtils: which account site an Mtop instance belongs to.
 */
package mtopsdk.mtop.intf;

import java.util.HashMap;
import java.util.Map;

public class MtopAccountSiteUtils {

    private static final Map<String, String> SITES = new HashMap<String, String>();

    public static synchronized void bindInstanceId(String instanceId, String accountSite) {
        SITES.put(instanceId, accountSite);
    }
}
