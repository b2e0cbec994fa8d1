/*
 * Replacement for mtopsdk's network properties of one call (method, headers, ttid), kept by
 * MtopBuilder.
 */
package mtopsdk.mtop.common;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;

public class MtopNetworkProp {

    public MethodEnum method = MethodEnum.GET;
    public Map<String, String> requestHeaders = new HashMap<String, String>();
    public String ttid;
    public boolean useWua;
}
