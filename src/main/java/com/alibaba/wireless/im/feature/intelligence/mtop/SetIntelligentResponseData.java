/*
 * Payload of the set-intelligent-service response, holding a single boolean result.
 */
package com.alibaba.wireless.im.feature.intelligence.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SetIntelligentResponseData implements IMTOPDataObject {
    public boolean result;
}
